/*
 * Checks both WeChat entry activities, WXEntryActivity and SSDKWXEntryActivity, against the same
 * expectations by looping over them in each test. A message request must reopen
 * UnityPlayerActivity, a show request carrying a WXAppExtendObject must toast its extInfo, and
 * every other request, null ones included, must start nothing and toast nothing.
 */
package com.quanetra.plugin.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.quanetra.antmandev.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** WeChat calls both entry activities with its requests. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final List<Class<? extends WechatHandlerActivity>> ENTRIES =
            Arrays.asList(WXEntryActivity.class, SSDKWXEntryActivity.class);

    private static WXMediaMessage message(Object mediaObject) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = mediaObject;
        return msg;
    }

    @Test
    public void getMessageReopensTheAppAndShowMessageShowsItsExtInfo() {
        for (Class<? extends WechatHandlerActivity> entry : ENTRIES) {
            WechatHandlerActivity activity = Robolectric.buildActivity(entry).setup().get();
            activity.onGetMessageFromWXReq(message(null));
            // getNextStartedActivity consumes the intent, so each entry's check sees only what
            // that entry started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());

            WXAppExtendObject ext = new WXAppExtendObject();
            // The class name makes each entry's toast text unique, e.g. "room=42 WXEntryActivity",
            // so the second entry cannot pass on the first entry's toast.
            ext.extInfo = "room=42 " + entry.getSimpleName();
            activity.onShowMessageFromWXReq(message(ext));
            assertEquals(ext.extInfo, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void otherMessagesAreIgnored() {
        for (Class<? extends WechatHandlerActivity> entry : ENTRIES) {
            WechatHandlerActivity activity = Robolectric.buildActivity(entry).setup().get();
            activity.onGetMessageFromWXReq(null);
            // A null request must start nothing, not even the game.
            assertNull(shadowOf(activity).getNextStartedActivity());
            activity.onShowMessageFromWXReq(null);
            activity.onShowMessageFromWXReq(message(null));
            // A String media object is no extension object, so it must not toast either.
            activity.onShowMessageFromWXReq(message("text"));
        }
        // Counted after both loops, so no request of either entry may have toasted.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
