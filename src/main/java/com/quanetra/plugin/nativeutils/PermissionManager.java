/*
 * Asks the user for one runtime permission per request, only while the activity lacks it; the
 * answer returns through the activity's onRequestPermissionsResult with request code 1.
 */
package com.quanetra.plugin.nativeutils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionManager {
    public static final int REQUEST_CODE = 1;

    /** Asks for the permission when it is not granted yet. */
    public static void requestPermission(Activity activity, String permission) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
        }
    }
}
