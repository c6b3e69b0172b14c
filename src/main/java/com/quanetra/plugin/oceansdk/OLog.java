/*
 * Writes info lines under one tag; String.valueOf makes a null message log as the text null.
 */
package com.quanetra.plugin.oceansdk;

import android.util.Log;

public class OLog {
    private static final String TAG = "OceanSDK";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
