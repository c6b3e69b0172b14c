/*
 * Keeps the state every channel shares and the steps common to all of them: sdkSetActivity stores
 * the activity, copies the manifest's meta-data into platformData and reads the first-launch flag.
 * Login stores the channel tokens in userInfo, and logout drops the server session from it.
 * ONotify is built with this object, so its login replies write into this same userInfo. Each
 * channel supplies its own account switching and logout.
 */
package com.quanetra.plugin.oceansdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * What every channel shares: the game's activity, the platform settings from the manifest, the
 * player's data and the notices to the game.
 */
public abstract class BaseBonjour {
    /**
     * Same preferences file as SDKTool's, which keeps the privacy consent there under another key.
     */
    private static final String PREFS = "oceansdk";

    protected Activity appActivity;
    /** The activity itself, as dialogs need one. */
    protected Context appContext;
    /** The manifest's meta-data: sdk_server, channel_id, app_id. */
    protected OData.BaseData platformData = new OData.BaseData();
    /** The game fills the role fields; the login fills the rest. */
    public OData.UserInfoData userInfo = new OData.UserInfoData();
    protected ONotify notify = new ONotify(this);
    /** True on the app's first start only. */
    protected boolean isFirstLaunch;

    /** The launcher activity hands itself over in onCreate. */
    public void sdkSetActivity(Activity activity) {
        appActivity = activity;
        appContext = activity;
        try {
            Bundle meta = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String key : meta.keySet()) {
                // Every value is stored as text, so a numeric channel_id of 8 reads back as "8".
                platformData.SetData(key, String.valueOf(meta.get(key)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            OLog.i("no platform settings: " + e.getMessage());
        }
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        isFirstLaunch = sp.getBoolean("first_launch", true);
        // The flag is written false right after reading, so only the first call in the app's data
        // sees true; an activity created later reads false.
        sp.edit().putBoolean("first_launch", false).apply();
    }

    public void onInitFinishCommon(boolean succ) {
        OLog.i("init finished: " + succ);
    }

    public void updateLoginState(boolean login) {
        OLog.i("login state: " + login);
    }

    /** Keeps the channel's open id and token. */
    public void recordToken(String openId, String token) {
        userInfo.SetData("open_id", openId);
        userInfo.SetData("token", token);
    }

    /** Drops the session. */
    public void onLogoutCommon(boolean succ) {
        userInfo.SetData("user_id", null);
        userInfo.SetData("user_token", null);
        // Setting null removes user_id and user_token; open_id, the channel token and the game's
        // role fields stay.
        updateLoginState(false);
        OLog.i("logout: " + succ);
    }

    public abstract void sdkSwitchAccount();

    public abstract void sdkSwitchAccount(String info);

    public abstract boolean sdkIsSupportAccountSwitch();

    public abstract void sdkLogout();
}
