/* Stand-in for Tencent YSDK (a sign-in and billing service, not rebuilt): only what this project calls. */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int type;
    public String content;
}
