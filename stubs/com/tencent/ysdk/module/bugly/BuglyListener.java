/* Stand-in for Tencent YSDK (a sign-in and billing service, not rebuilt): only what this project calls. */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
