/* Stand-in for ShareSDK's WeChat handler (outside code, not here): only what this project calls. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
