/*
 * Stand-in for Tencent YSDK (a sign-in and billing service, not rebuilt): only what this project
 * calls. login() signs in at once for the platform asked; recharge() answers unpaid unless a test's
 * own call sets nextPayRet. The listeners, the anti-addiction reports and the game-start call are
 * kept so tests can send notices and see what was reported. Lifecycle calls are taken and do nothing.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class YSDKApi {
    private static final String DEVICE = UUID.randomUUID().toString().substring(0, 8);

    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static AntiAddictListener antiAddictListener;
    public static final List<AntiAddictRet> antiAddictReports = new ArrayList<AntiAddictRet>();
    public static boolean gameStarted;
    /** The answer to the next recharge; null answers unpaid. */
    public static PayRet nextPayRet;

    private static UserLoginRet record;

    /**
     * Nothing is set up and autoLogin is ignored, unlike YSDK, whose init readies the SDK.
     */
    public static void init(boolean autoLogin) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void login(ePlatform platform) {
        long expiration = System.currentTimeMillis() / 1000 + 7200;
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val;
        ret.open_id = platform.name() + DEVICE;
        ret.nick_name = "player";
        ret.pf = "desktop_m_" + platform.name().toLowerCase();
        ret.pf_key = UUID.randomUUID().toString();
        ret.token.add(new UserToken(UserLoginRet.ACCESS_TOKEN, UUID.randomUUID().toString(), expiration));
        ret.token.add(new UserToken(UserLoginRet.PAY_TOKEN, UUID.randomUUID().toString(), expiration));
        ret.token.add(new UserToken(UserLoginRet.REFRESH_TOKEN, UUID.randomUUID().toString(), expiration));
        record = ret;
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    public static void logout() {
        record = null;
    }

    /** Fills ret from the current login and returns its platform, 0 when nobody is logged in. */
    public static int getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            return 0;
        }
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.nick_name = record.nick_name;
        ret.pf = record.pf;
        ret.pf_key = record.pf_key;
        ret.token.addAll(record.token);
        return record.platform;
    }

    /**
     * Only the listener is used; the other arguments are ignored, unlike YSDK, which opens a
     * payment for them.
     */
    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
                                String ysdkExt, PayListener listener) {
        PayRet ret = nextPayRet;
        nextPayRet = null;
        if (ret == null) {
            ret = new PayRet();
            ret.ret = 1;
            ret.flag = 4002;
            ret.msg = "unpaid";
        }
        listener.OnPayNotify(ret);
    }

    /**
     * The timestamp is ignored and nothing is sent, unlike YSDK, which reports it to its servers.
     */
    public static void reportAntiAddictExecute(AntiAddictRet ret, long timestamp) {
        antiAddictReports.add(ret);
    }

    public static void setAntiAddictGameStart() {
        gameStarted = true;
    }

    /**
     * Empty here, unlike YSDK, which reads QQ or WeChat launch intents and may call
     * OnWakeupNotify.
     */
    public static void handleIntent(Intent intent) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
