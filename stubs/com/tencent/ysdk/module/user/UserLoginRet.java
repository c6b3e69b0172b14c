/* Stand-in for Tencent YSDK (a sign-in and billing service, not rebuilt): only what this project calls. */
package com.tencent.ysdk.module.user;

import java.util.ArrayList;
import java.util.List;

public class UserLoginRet {
    public static final int ACCESS_TOKEN = 1;
    public static final int PAY_TOKEN = 2;
    public static final int REFRESH_TOKEN = 3;

    public int flag;
    public int errorCode;
    public int platform;
    public String open_id;
    public String nick_name;
    public String pf;
    public String pf_key;
    public List<UserToken> token = new ArrayList<UserToken>();

    public String getAccessToken() {
        return tokenOf(ACCESS_TOKEN);
    }

    public String getPayToken() {
        return tokenOf(PAY_TOKEN);
    }

    public String getRefreshToken() {
        return tokenOf(REFRESH_TOKEN);
    }

    private String tokenOf(int type) {
        for (UserToken t : token) {
            if (t.type == type) {
                return t.value;
            }
        }
        return null;
    }
}
