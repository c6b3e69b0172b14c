/*
 * Forwards every lifecycle step, new intent, activity result and permission answer of the game's
 * launcher activity to the channel object from OceanBonjour.Instance(), always after the
 * platform's own handler has run. onCreate hands the activity over first, so the channel has its
 * activity, manifest settings and first-launch flag before any later callback reaches it.
 */
package com.quanetra.antmandev;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tmgp.oceantencent.OceanBonjour;

/**
 * The game's launcher activity: hands itself to the channel and forwards its lifecycle.
 */
public class UnityPlayerActivity extends Activity {
    /**
     * Public so the tests can start their SDK server with it and expect it as game_id in the event
     * requests.
     */
    public static final String FLOW_GAME_ID = "1087";
    public static final String FLOW_APP_KEY = "5f55e8ec4c9db8c95bb57a87f126d459";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OceanBonjour.Instance().sdkSetActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OceanBonjour.Instance().sdkOnStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        OceanBonjour.Instance().sdkOnRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OceanBonjour.Instance().sdkOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OceanBonjour.Instance().sdkOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        OceanBonjour.Instance().sdkOnStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OceanBonjour.Instance().sdkOnDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OceanBonjour.Instance().sdkOnNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OceanBonjour.Instance().sdkOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Receives the answer to PermissionManager.requestPermission, whose request code is 1; the
        // activity is passed along with it.
        OceanBonjour.Instance().sdkOnRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
