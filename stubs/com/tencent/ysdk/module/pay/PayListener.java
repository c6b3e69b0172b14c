/* Stand-in for Tencent YSDK (a sign-in and billing service, not rebuilt): only what this project calls. */
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
