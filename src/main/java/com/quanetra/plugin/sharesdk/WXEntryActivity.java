/*
 * Handles WeChat callbacks in the same way as SSDKWXEntryActivity: a non-null request message
 * relaunches the app, and app extend info in a shown message becomes a short toast.
 */
package com.quanetra.plugin.sharesdk;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 *  处理微信回调的入口Activity
 */
public class WXEntryActivity extends WechatHandlerActivity{

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// A null message starts nothing.
		if (msg != null) {
			Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Exceptions while reading the message are printed and swallowed rather than leaving the
		// callback.
		try {
			if (msg != null) {
				if (msg.mediaObject != null) {
					if (msg.mediaObject instanceof WXAppExtendObject) {//消息附带应用扩展信息
						WXAppExtendObject appExtendObject = (WXAppExtendObject) msg.mediaObject;
						Toast.makeText(this, appExtendObject.extInfo, Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
