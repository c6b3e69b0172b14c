/*
 * Turns each channel result into a UnitySendMessage call to the game object named OceanSDK, one
 * method name per outcome. sendTokenSDK posts the channel token to the SDK server through
 * SDKTool.post and, on the reply, writes the server's user_id and user_token into the shared
 * BaseBonjour's userInfo before telling the game. That reply handler runs on the post's own
 * background thread, so these notices can reach Unity from off the main thread.
 */
package com.quanetra.plugin.oceansdk;

import com.quanetra.plugin.utils.SDKTool;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the game each result through Unity, and logs the player in to the SDK server.
 */
public class ONotify {
    private static final String GAME_OBJECT = "OceanSDK";

    private final BaseBonjour bonjour;

    public ONotify(BaseBonjour bonjour) {
        this.bonjour = bonjour;
    }

    private void send(String method, String msg) {
        OLog.i("notify " + method + ": " + msg);
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, msg == null ? "" : msg);
    }

    public void init() {
        send("OnInit", "");
    }

    private void loginSucc(String userInfo) {
        send("OnLoginSucc", userInfo);
    }

    public void loginFail(String msg) {
        send("OnLoginFail", msg);
    }

    public void loginCancel() {
        send("OnLoginCancel", "");
    }

    public void paySucc(String orderId, String productId) {
        OData.BaseData bd = new OData.BaseData();
        bd.SetData("order_id", orderId);
        bd.SetData("product_id", productId);
        // A null id drops its field, so a missing order id sends only {"product_id":...}.
        send("OnPaySucc", bd.DataToString());
    }

    public void payFail(String msg) {
        send("OnPayFail", msg);
    }

    public void payCancel(String msg) {
        send("OnPayCancel", msg);
    }

    public void logout() {
        send("OnLogout", "");
    }

    /**
     * Logs the player in to the SDK server with the channel's token. jsonData is the token's JSON
     * members without their braces; opt carries the channel's own fields. The server's user_id
     * and user_token are kept in userInfo.
     */
    public void sendTokenSDK(String url, String gameId, String appKey, String jsonData, OData.BaseData opt) {
        opt.SetData("game_id", gameId);
        opt.SetData("app_key", appKey);
        opt.SetData("token", "{" + jsonData + "}");
        SDKTool.post(url, opt, new SDKTool.NetCallback() {
            @Override
            public void onReceive(boolean success, String message, String response) {
                try {
                    JSONObject reply = new JSONObject(response);
                    // A missing code reads as -1, so only an explicit 0 counts as a login.
                    if (reply.optInt("code", -1) == 0) {
                        JSONObject data = reply.getJSONObject("data");
                        bonjour.userInfo.SetData("user_id", data.getString("user_id"));
                        bonjour.userInfo.SetData("user_token", data.getString("user_token"));
                        // The game gets the whole userInfo as JSON, with the fields just written
                        // and any role fields set before.
                        loginSucc(bonjour.userInfo.DataToString());
                    } else {
                        loginFail(reply.optString("msg"));
                    }
                } catch (JSONException e) {
                    // An empty or non-JSON body, or data lacking user_id or user_token, ends here;
                    // message is then the HTTP status text or the exception text from
                    // SDKTool.post.
                    loginFail(message);
                }
            }
        });
    }
}
