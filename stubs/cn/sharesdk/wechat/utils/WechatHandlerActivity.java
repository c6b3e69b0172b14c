/* Stand-in for ShareSDK's WeChat handler (outside code, not here): only what this project calls. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/** WeChat, the host, calls these two handlers with the message it sends. */
public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
