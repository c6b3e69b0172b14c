/*
 * Collects the static helpers the channels use to reach the SDK server and the player. Every
 * request goes through post, which form-encodes a BaseData on a new thread and hands status and
 * body to a callback on that thread; getPayInfo, logout, uploadInfo, the heartbeat and uploadEvent
 * are thin wrappers around it. The heartbeat keeps one timer in static state, replaced on each
 * start. The consent prompt shares the preferences file oceansdk with BaseBonjour and stores only
 * an agreement.
 */
package com.quanetra.plugin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanetra.plugin.oceansdk.OData;
import com.quanetra.plugin.oceansdk.OLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The SDK server's URLs and requests, the privacy consent, and device facts.
 */
public class SDKTool {
    /** Where events go: the SDK server on this machine. */
    private static final String EVENT_SERVER = "http://127.0.0.1:8600";
    /**
     * One minute in milliseconds, the heartbeat timer's period.
     */
    private static final long HEART_BEAT_PERIOD = 60 * 1000;
    private static final String PREFS = "oceansdk";

    /**
     * The one running heartbeat timer, or null; only touched under the class lock of
     * startHeartBeat and stopHeartBeat.
     */
    private static Timer heartBeat;

    public interface AgreementCallback {
        void OnPrivacyAgreed();
    }

    public interface payCallback {
        void getPayInfoSucc(String response);

        void getPayInfoFail(String code, String msg);
    }

    public interface NetCallback {
        void onReceive(boolean success, String message, String response);
    }

    public static String getUrlLogin(String server) {
        return server + "/sdk/login";
    }

    public static String getUrlLogout(String server) {
        return server + "/sdk/logout";
    }

    public static String getUrlHeartBeat(String server) {
        return server + "/sdk/heartbeat";
    }

    public static String getUrlUpload(String server) {
        return server + "/sdk/role";
    }

    public static String getUrlOrder(String server) {
        return server + "/sdk/order";
    }

    public static String getUrlVerifyReceipt(String server) {
        return server + "/sdk/verify";
    }

    public static String getCustomerService(String server, String userToken, String userId) {
        // Token and id are percent-encoded, so a token holding + or & cannot split the query.
        return server + "/sdk/service?user_token=" + Uri.encode(userToken) + "&user_id=" + Uri.encode(userId);
    }

    /**
     * Posts data's fields, form-encoded, on a thread of its own, and calls back on that thread. The
     * response is never null: it is empty when the server could not be reached.
     */
    public static void post(final String url, final OData.BaseData data, final NetCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String message;
                String response = "";
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Ten seconds each for connecting and reading, so a dead server fails the call
                    // rather than holding the thread without limit.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(formOf(data).getBytes("UTF-8"));
                    }
                    int status = conn.getResponseCode();
                    // Statuses of 400 and above carry their body on the error stream, where
                    // getInputStream would throw instead.
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    response = read(in);
                    // Only exactly 200 counts as success; a 201 still returns its body, but with
                    // success false.
                    success = status == HttpURLConnection.HTTP_OK;
                    message = conn.getResponseMessage();
                } catch (IOException | JSONException e) {
                    message = e.toString();
                }
                OLog.i("post " + url + ": " + message + " " + response);
                if (callback != null) {
                    callback.onReceive(success, message, response);
                }
            }
        }).start();
    }

    private static String formOf(OData.BaseData data) throws JSONException, IOException {
        // Reparsing the JSON text gives a private snapshot to iterate while other threads may
        // still change data.
        JSONObject fields = new JSONObject(data.DataToString());
        StringBuilder form = new StringBuilder();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields.getString(key), "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops when read returns -1 at the end of the stream; the buffer is never empty, so a
        // read does not return 0 early.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /** Makes the order: getPayInfoSucc with the reply on code 0, else getPayInfoFail. */
    public static void getPayInfo(OData.BaseData data, final payCallback callback) {
        // The order URL travels inside data, so pay_url is also sent to the server as a form
        // field.
        post(data.GetData("pay_url"), data, new NetCallback() {
            @Override
            public void onReceive(boolean success, String message, String response) {
                try {
                    JSONObject reply = new JSONObject(response);
                    String code = reply.optString("code");
                    // Comparing text accepts a code sent as the number 0 or the string "0"; a
                    // missing code reads as empty and fails with code "".
                    if ("0".equals(code)) {
                        callback.getPayInfoSucc(response);
                    } else {
                        callback.getPayInfoFail(code, reply.optString("msg"));
                    }
                } catch (JSONException e) {
                    // An unreadable reply, including the empty body of an unreachable server,
                    // fails with code -1 and the HTTP or exception message.
                    callback.getPayInfoFail("-1", message);
                }
            }
        });
    }

    public static void notifySDKPaySucc(OData.BaseData data, NetCallback callback) {
        // The target comes from data's verifyurl field, as in uploadInfo, so the caller picks the
        // endpoint by setting it.
        post(data.GetData("verifyurl"), data, callback);
    }

    public static void uploadInfo(OData.BaseData data) {
        post(data.GetData("verifyurl"), data, null);
    }

    private static OData.BaseData userData(String appKey, String gameId, String userId, String userToken) {
        OData.BaseData bd = new OData.BaseData();
        bd.SetData("app_key", appKey);
        bd.SetData("game_id", gameId);
        bd.SetData("user_id", userId);
        // A null token removes the field, which is how uploadEvent leaves user_token out.
        bd.SetData("user_token", userToken);
        return bd;
    }

    public static void logout(String appKey, String gameId, String userId, String userToken, String url) {
        post(url, userData(appKey, gameId, userId, userToken), null);
    }

    /** Beats at once, then every minute until stopHeartBeat. */
    public static synchronized void startHeartBeat(String appKey, String gameId, String userId, String userToken,
                                                   final String url) {
        // Stopping first keeps at most one timer, so a second start replaces the first instead of
        // doubling the beats.
        stopHeartBeat();
        // Built once, so every beat sends the same ids and token; a new session needs a new start.
        final OData.BaseData bd = userData(appKey, gameId, userId, userToken);
        heartBeat = new Timer(true);
        heartBeat.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each beat starts its own post thread, so a slow server never delays the timer's
                // schedule.
                post(url, bd, null);
            }
        }, 0, HEART_BEAT_PERIOD);
    }

    public static synchronized void stopHeartBeat() {
        if (heartBeat != null) {
            // A cancelled Timer cannot be reused, so the field is cleared and the next start
            // builds a new one.
            heartBeat.cancel();
            heartBeat = null;
        }
    }

    public static void uploadEvent(int eventId, String eventName, boolean isFirstLaunch, String gameId, String version,
                                   String deviceId, String userId, String channelId, String subChannelId,
                                   String appKey) {
        OData.BaseData bd = userData(appKey, gameId, userId, null);
        // The int reaches the form as text, e.g. 2 becomes event_id=2; the first-launch flag below
        // goes as 1 or 0.
        bd.SetInt("event_id", eventId);
        bd.SetData("event_name", eventName);
        bd.SetData("is_first_launch", isFirstLaunch ? "1" : "0");
        bd.SetData("version", version);
        bd.SetData("device_id", deviceId);
        bd.SetData("channel_id", channelId);
        bd.SetData("sub_channel_id", subChannelId);
        // Events always go to the fixed EVENT_SERVER, not to a server URL passed in as for the
        // other requests.
        post(EVENT_SERVER + "/sdk/event", bd, null);
    }

    /**
     * The privacy consent: calls back at once when the player has agreed before, otherwise asks.
     * Refusing closes the dialog and calls nothing.
     */
    public static void showAgreement(Activity activity, String gameId, String appKey, final AgreementCallback callback) {
        final SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Only an agreement is stored; a refusal saves nothing, so the next call asks again.
        if (sp.getBoolean("privacy_agreed", false)) {
            callback.OnPrivacyAgreed();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您在使用前仔细阅读并同意《用户协议》与《隐私政策》。我们会收集设备标识用于账号登录、"
                        + "支付与防沉迷，不会用于其他用途。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before the callback runs, so a call made from inside the callback
                        // already skips the prompt.
                        sp.edit().putBoolean("privacy_agreed", true).apply();
                        callback.OnPrivacyAgreed();
                    }
                })
                .setNegativeButton("拒绝", null)
                .show();
    }

    public static String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getApkPackageVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version when the package lookup fails, so callers never see the exception.
            return "";
        }
    }

    public static void showWebview(Activity activity, String url, String userId, String gameId, String appKey) {
        WebView webView = new WebView(activity);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        Dialog dialog = new Dialog(activity);
        // The WebView is the dialog's whole content, which is how the tests find it as the content
        // view's first child.
        dialog.setContentView(webView);
        dialog.show();
    }
}
