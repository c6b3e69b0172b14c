/*
 * Runs the game's side of a first start against a local SdkServer on port 8600: the activity is
 * created, the consent prompt from sdkInit is accepted, and WeChat is picked from the account
 * chooser. Nothing is asserted; the run only waits for the game's messages.
 */
package com.quanetra.antmandev;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.tencent.tmgp.gnsbt.R;
import com.tencent.tmgp.oceantencent.OceanBonjour;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdkserver.SdkServer;

/**
 * The game's part, as an example (not a test): start, init with consent, and a WeChat login. The
 * UnityPlayer stand-in prints each message that the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginExample {
    @Test
    public void initAndLogin() throws Exception {
        SdkServer server = new SdkServer(8600, UnityPlayerActivity.FLOW_GAME_ID);
        try {
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
            OceanBonjour.Instance().sdkInit();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs whatever the consent click queued on the main thread before login is
            // asked for.
            shadowOf(Looper.getMainLooper()).idle();
            OceanBonjour.Instance().sdkLogin(null);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_acctype_wx).performClick();
            // Waits up to 100 × 100 ms, about ten seconds, for two messages, since the login reply
            // arrives from a network thread.
            for (int i = 0; i < 100 && UnityPlayer.messages.size() < 2; i++) {
                Thread.sleep(100);
            }
        } finally {
            // Stopping in finally frees port 8600 even when a step throws, so the next run can
            // bind it.
            server.stop();
        }
    }
}
