/*
 * Receives WeChat callbacks through WechatHandlerActivity: an app-message request reopens this app
 * by its launcher intent, and a shown message whose media object is app extend info has its
 * extInfo text displayed in a short toast.
 */
package com.quanetra.plugin.sharesdk;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class SSDKWXEntryActivity extends WechatHandlerActivity{

	/**
	 * 处理微信发出的向第三方应用请求app message
	 * <p>
	 * 这里仅仅只是打开自己而已
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null) {
			Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}
	}

	/**
	 * 处理微信向第三方应用发起的消息，附带应用扩展信息时以Toast显示
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		try {
			if (msg != null) {
				if (msg.mediaObject != null) {
					// Only app extend info is shown; a null message, a null media object or any
					// other media object type is ignored.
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
