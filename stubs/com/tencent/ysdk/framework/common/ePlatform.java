/* Stand-in for Tencent YSDK (a sign-in and billing service, not rebuilt): only what this project calls. */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2);

    public final int val;

    ePlatform(int val) {
        this.val = val;
    }
}
