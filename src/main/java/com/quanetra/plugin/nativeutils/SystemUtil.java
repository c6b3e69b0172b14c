/*
 * Shows the exit prompt, whose confirm button finishes the activity and then kills the app's own
 * process; cancel only closes the prompt.
 */
package com.quanetra.plugin.nativeutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

public class SystemUtil {
    /** Confirming ends the game; cancelling keeps it. */
    public static void showExitConfirm(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        // finish alone would leave the process and its threads running; the kill
                        // ends them, so nothing after this line runs.
                        Process.killProcess(Process.myPid());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
