/*
 * Drives the channel as the game does: each test starts a local SdkServer on port 8600, creates
 * UnityPlayerActivity and calls OceanBonjour.Instance(), then checks the messages in
 * UnityPlayer.messages, the requests the server recorded and the YSDKApi state. YSDKApi's and
 * UnityPlayer's fields are static, so start resets them before each test. Results arrive from post
 * threads, so await and serverGot poll for up to 100 rounds of 50 ms instead of checking once.
 */
package com.tencent.tmgp.oceantencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanetra.antmandev.UnityPlayerActivity;
import com.quanetra.plugin.oceansdk.OData;
import com.tencent.tmgp.gnsbt.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import sdkserver.SdkServer;

/** The jobs as the game runs them: UnityPlayerActivity starts, the game calls OceanBonjour.Instance(). */
@RunWith(RobolectricTestRunner.class)
public class OceanBonjourTest {
    private SdkServer server;
    private OceanBonjour bonjour;
    private UnityPlayerActivity activity;

    @After
    public void stopServer() {
        // Frees the port after every test, failing ones included, since the next test binds 8600
        // again.
        server.stop();
    }

    @Before
    public void start() throws Exception {
        server = new SdkServer(8600, UnityPlayerActivity.FLOW_GAME_ID);
        // Static YSDKApi login, listeners, reports and game flag would otherwise carry over from
        // the previous test.
        YSDKApi.logout();
        YSDKApi.setUserListener(null);
        YSDKApi.antiAddictReports.clear();
        YSDKApi.gameStarted = false;
        UnityPlayer.messages.clear();
        // setup runs onCreate through onResume, so sdkSetActivity has run before any test body.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        bonjour = OceanBonjour.Instance();
        // A fresh userInfo keeps session and role fields of an earlier test out of this one.
        bonjour.userInfo = new OData.UserInfoData();
    }

    // ---- the jobs ----

    @Test
    public void startReadsSettingsAndFirstLaunchAndRechecksConsentOnResume() {
        // The consent prompt is already up after start, before sdkInit is called.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        init();
        Map<String, String> event = serverGot("/sdk/event", "event_name", "initsdk");
        // channel_id comes from the manifest's meta-data, and is_first_launch is 1 for this first
        // activity.
        assertEquals("8", event.get("channel_id"));
        assertEquals("1", event.get("is_first_launch"));
        assertEquals(UnityPlayerActivity.FLOW_GAME_ID, event.get("game_id"));

        // A second activity reads the first-launch flag the first one cleared, so the later
        // showlogin event carries 0.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        bonjour.sdkLogin(null);
        assertEquals("0", serverGot("/sdk/event", "event_name", "showlogin").get("is_first_launch"));
    }

    @Test
    public void initOnConsentSetsUpYsdkAndTellsTheGame() {
        init();
        assertEquals("", await("OnInit"));
        assertNotNull(YSDKApi.userListener);
        // The last runtime permission requested during init.
        assertEquals("android.permission.READ_PHONE_STATE",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        serverGot("/sdk/event", "event_name", "initsdk");
    }

    @Test
    public void wxLoginLogsInToTheServerAndSavesTheSession() {
        init();
        bonjour.sdkLogin(null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        serverGot("/sdk/event", "event_name", "showlogin");
        chooser.findViewById(R.id.btn_acctype_wx).performClick();
        assertFalse(chooser.isShowing());

        String user = await("OnLoginSucc");
        String userId = bonjour.userInfo.GetData("user_id");
        // OnLoginSucc carries userInfo as JSON, so the user_id the server returned must appear in
        // it.
        assertTrue(user, user.contains("\"user_id\":\"" + userId + "\""));
        Map<String, String> sent = serverGot("/sdk/login", "tencent_type", "wx");
        // The token field is jsonData wrapped in braces, so its last member closes the object:
        // ...,"platform":2}.
        assertTrue(sent.get("token"), sent.get("token").endsWith(",\"platform\":2}"));
        assertEquals("wc_actoken", bonjour.userInfo.GetData("session_type"));
    }

    @Test
    public void switchAccountInBothFormsLogsOutAndShowsTheChooser() {
        login(R.id.btn_acctype_wx);
        assertTrue(bonjour.sdkIsSupportAccountSwitch());
        bonjour.sdkSwitchAccount();
        await("OnLogout");
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // Closing hides the chooser, so the second switch can be seen to show it again.
        chooser.findViewById(R.id.btn_acctype_close).performClick();

        // Cleared so the next await finds the second OnLogout, not the first.
        UnityPlayer.messages.clear();
        bonjour.sdkSwitchAccount("info");
        await("OnLogout");
        // The same chooser object is shown again rather than a new dialog.
        assertTrue(chooser.isShowing());
    }

    @Test
    public void logoutEndsTheServerAndYsdkSessions() {
        login(R.id.btn_acctype_wx);
        String userId = bonjour.userInfo.GetData("user_id");
        String token = bonjour.userInfo.GetData("user_token");
        bonjour.sdkLogout();
        assertEquals("", await("OnLogout"));
        assertEquals(token, serverGot("/sdk/logout", "user_id", userId).get("user_token"));
        // The same record value as when no login was made, as in closeAndBackOnlyHideTheChooser.
        assertEquals(0, YSDKApi.getLoginRecord(new UserLoginRet()));
        // onLogoutCommon removed the server token from userInfo.
        assertNull(bonjour.userInfo.GetData("user_token"));
    }

    @Test
    public void payRechargesAndVerifiesTheOrder() {
        login(R.id.btn_acctype_wx);
        // Zero ret, flag and payState: the case taken here as a completed recharge.
        YSDKApi.nextPayRet = payRet(0, 0, 0);
        pay("gem_60");
        String paid = await("OnPaySucc");
        Map<String, String> order = serverGot("/sdk/order", "product_id", "gem_60");
        assertEquals("cp-order-1", order.get("extra"));
        // The verify request's sdk_order_id must be the order id the game is told in OnPaySucc.
        String orderId = serverGot("/sdk/verify", "pay_type", "8").get("sdk_order_id");
        assertTrue(paid, paid.contains("\"order_id\":\"" + orderId + "\""));
    }

    @Test
    public void playerInfoUploadsTheRoleWithItsEvent() {
        login(R.id.btn_acctype_wx);
        String userId = bonjour.userInfo.GetData("user_id");
        bonjour.userInfo.SetData("role_id", "r1");
        bonjour.userInfo.SetData("role_name", "海王");
        bonjour.sdkSendPlayerInfo("createRole");
        // createRole, enterGame and showExit upload the role with event ids 1, 2 and 3.
        assertEquals("海王", serverGot("/sdk/role", "event_id", "1").get("role_name"));
        bonjour.sdkSendPlayerInfo("enterGame");
        assertEquals("r1", serverGot("/sdk/role", "event_id", "2").get("role_id"));
        // enterGame also starts the heartbeat for this user and marks YSDK's game as started.
        serverGot("/sdk/heartbeat", "user_id", userId);
        assertTrue(YSDKApi.gameStarted);
        bonjour.sdkSendPlayerInfo("showExit");
        serverGot("/sdk/role", "event_id", "3");
        bonjour.sdkLogout();
    }

    @Test
    public void antiAddictionNoticesShowReportAndLogOut() {
        login(R.id.btn_acctype_wx);
        AntiAddictRet notice = notice(0, 1, "今日游戏时间已用完");
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice);
        assertEquals("今日游戏时间已用完", ShadowToast.getTextOfLatestToast());
        // A time-limit notice with ret 0 and type 1 toasts its content and is reported, but does
        // not log out.
        assertEquals(notice, YSDKApi.antiAddictReports.get(0));
        assertNull(told("OnLogout"));

        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(0, 2, "请下线休息"));
        // Type 2 logs the player out and is reported too.
        assertEquals("", await("OnLogout"));
        assertEquals(2, YSDKApi.antiAddictReports.size());

        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 3, "其他"));
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(1, 1, "失败"));
        // Type 3, or any ret other than 0, is neither reported nor toasted: reports and toasts
        // both stay at 2.
        assertEquals(2, YSDKApi.antiAddictReports.size());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void crashExtrasGiveTheTimeAndNoData() {
        init();
        // The crash text has an empty message and a time in yyyy-MM-dd HH:mm:ss form.
        assertTrue(YSDKApi.buglyListener.OnCrashExtMessageNotify()
                .matches("Crush msg :  Crush time : \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(0, YSDKApi.buglyListener.OnCrashExtDataNotify().length);
    }

    @Test
    public void exitConfirmEndsTheGameAndCancelKeepsIt() {
        bonjour.sdkExit();
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        bonjour.sdkExit();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void customerServiceOpensTheServerPageForThisUser() throws Exception {
        login(R.id.btn_acctype_wx);
        String userId = bonjour.userInfo.GetData("user_id");
        bonjour.customerService("1.0");
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        String url = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.contains("user_token=" + bonjour.userInfo.GetData("user_token")));
        // Fetching the URL from the server checks that its token and id open this user's page.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("用户 " + userId));
        }
    }

    // ---- the branches the jobs rest on ----

    @Test
    public void consentRefusedInitsNothingAndConsentGivenSkipsTheDialog() {
        bonjour.sdkInit();
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        assertNull(YSDKApi.userListener);
        // Refusing sets nothing up and tells the game nothing.
        assertNull(told("OnInit"));

        init();
        UnityPlayer.messages.clear();
        Dialog last = ShadowDialog.getLatestDialog();
        bonjour.sdkInit();
        // With consent stored, sdkInit shows no new dialog and inits at once.
        assertEquals(last, ShadowDialog.getLatestDialog());
        await("OnInit");
    }

    @Test
    public void qqLoginKeepsThePayTokenAsOpenkey() {
        login(R.id.btn_acctype_qq);
        serverGot("/sdk/login", "tencent_type", "qq");
        UserLoginRet ret = new UserLoginRet();
        assertEquals(1, YSDKApi.getLoginRecord(ret));
        // For QQ the login record's pay token is kept as openkey, and the session type differs
        // from WeChat's.
        assertEquals(ret.getPayToken(), bonjour.userInfo.GetData("openkey"));
        assertEquals("kp_actoken", bonjour.userInfo.GetData("session_type"));
    }

    @Test
    public void loginFlagsGiveTheirNotices() {
        init();
        // flags and texts are parallel: flags[i] must give texts[i] through OnLoginFail, e.g. 2002
        // gives "wx user cancel".
        int[] flags = {3100, 3101, 2000, 2001, 2002, 2003, 2004, 1002, 1004, 1005, 1003};
        String[] texts = {"token invalid", "not register with real name", "wx not install", "wx version low",
                "wx user cancel", "user refuse", "wx login fail", "qq login fail", "qq not install", "qq version low",
                "qq net error"};
        UserLoginRet ret = new UserLoginRet();
        for (int i = 0; i < flags.length; i++) {
            // told returns the first match, so the list is cleared before each flag.
            UnityPlayer.messages.clear();
            ret.flag = flags[i];
            YSDKApi.userListener.OnLoginNotify(ret);
            assertEquals(texts[i], told("OnLoginFail"));
        }
        UnityPlayer.messages.clear();
        // 1001 alone is a cancel: an empty OnLoginCancel and no failure.
        ret.flag = 1001;
        YSDKApi.userListener.OnLoginNotify(ret);
        assertEquals("", told("OnLoginCancel"));
        assertNull(told("OnLoginFail"));
    }

    @Test
    public void closeAndBackOnlyHideTheChooser() {
        init();
        for (int button : new int[]{R.id.btn_acctype_close, R.id.back_btn}) {
            bonjour.sdkLogin(null);
            Dialog chooser = ShadowDialog.getLatestDialog();
            chooser.findViewById(button).performClick();
            assertFalse(chooser.isShowing());
        }
        // Neither button logged in to YSDK.
        assertEquals(0, YSDKApi.getLoginRecord(new UserLoginRet()));
    }

    @Test
    public void rechargeResultsGiveTheirNotices() {
        login(R.id.btn_acctype_wx);
        // Each (ret, flag, payState) pairs with methods[i]; e.g. payRet(1, 4001, 0) cancels while
        // payRet(0, 0, 2) fails.
        PayRet[] rets = {payRet(0, 0, 1), payRet(0, 0, 2), payRet(0, 0, -1), payRet(1, 4001, 0),
                payRet(1, 4002, 0), payRet(1, -1, 0), payRet(1, 5000, 0)};
        String[] methods = {"OnPayCancel", "OnPayFail", "OnPayFail", "OnPayCancel", "OnPayFail", "OnPayFail",
                "OnPayFail"};
        for (int i = 0; i < rets.length; i++) {
            UnityPlayer.messages.clear();
            YSDKApi.nextPayRet = rets[i];
            pay("gem_60");
            String told = await(methods[i]);
            // Failures carry the PayRet msg, such as "msg 0/0/2"; cancels carry an empty string.
            assertEquals(methods[i].equals("OnPayFail") ? rets[i].msg : "", told);
        }
    }

    @Test
    public void savedBalanceCoveringTheCostOffersBalancePay() {
        login(R.id.btn_acctype_wx);
        // With this balance set on the server, paying gem_60 opens the prepay dialog.
        server.setBalance(bonjour.userInfo.GetData("user_id"), 100);
        pay("gem_60");
        Dialog prepay = prepayDialog(null);
        assertEquals("6.0￥", ((TextView) prepay.findViewById(R.id.show_price)).getText().toString());
        assertEquals("应用宝余额10.0￥", ((TextView) prepay.findViewById(R.id.saved_balance)).getText().toString());
        prepay.findViewById(R.id.other_pay_way).performClick();
        // Choosing another way to pay from the prepay dialog fails the payment with unpaid.
        assertEquals("unpaid", await("OnPayFail"));

        pay("gem_60");
        // Passing the first dialog makes prepayDialog wait for the new one.
        prepayDialog(prepay).findViewById(R.id.balance_pay).performClick();
        await("OnPaySucc");
        for (int i = 0; i < 100 && prepayLoopRuns(); i++) {
            sleep();
        }
        // The thread that showed the prepay dialog must leave its loop after paying; up to 100 ×
        // 50 ms are allowed.
        assertFalse("the order callback's thread still loops", prepayLoopRuns());
    }

    @Test
    public void orderRefusedOrUnreadableOrVerifyRefusedGivesPayFail() {
        login(R.id.btn_acctype_wx);
        pay("gem_0");
        // The server refuses gem_0, and its msg reaches the game.
        assertEquals("unknown product", await("OnPayFail"));
        UnityPlayer.messages.clear();
        OData.PayInfoData noChannel = new OData.PayInfoData();
        noChannel.SetData("product_id", "gem_60");
        // pay_url points at the event endpoint, whose reply is not an order, so the payment must
        // fail.
        noChannel.SetData("pay_url", "http://127.0.0.1:8600/sdk/event");
        bonjour.sdkPay(noChannel);
        await("OnPayFail");

        server.setBalance(bonjour.userInfo.GetData("user_id"), 100);
        pay("gem_60");
        View balancePay = prepayDialog(null).findViewById(R.id.balance_pay);
        balancePay.performClick();
        await("OnPaySucc");
        UnityPlayer.messages.clear();
        balancePay.performClick();
        // Paying the same order again is refused by verify with unknown order and gives no second
        // OnPaySucc.
        assertEquals("unknown order", await("OnPayFail"));
        assertNull(told("OnPaySucc"));
    }

    private static AntiAddictRet notice(int ret, int type, String content) {
        AntiAddictRet r = new AntiAddictRet();
        r.ret = ret;
        r.type = type;
        r.content = content;
        return r;
    }

    // ---- helpers ----

    private void clickAlert(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs what the click queued on the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() {
        bonjour.sdkInit();
        // Accepts the consent prompt that sdkInit shows on a fresh start.
        clickAlert(DialogInterface.BUTTON_POSITIVE);
    }

    private String login(int button) {
        init();
        bonjour.sdkLogin(null);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Returns the OnLoginSucc message, userInfo as JSON.
        return await("OnLoginSucc");
    }

    /** The message the game was told through method, waited for. */
    private String await(String method) {
        for (int i = 0; i < 100; i++) {
            String found = told(method);
            if (found != null) {
                return found;
            }
            // Idling runs notices queued on the main thread and sleeping lets post threads finish;
            // 100 rounds of 50 ms allow about five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        throw new AssertionError("the game was not told " + method + "; told " + toldMethods());
    }

    private String told(String method) {
        // Locked while reading, as other threads may add messages meanwhile.
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                // m[1] holds the method and m[2] the message; the first match wins.
                if (m[1].equals(method)) {
                    return m[2];
                }
            }
        }
        return null;
    }

    private String toldMethods() {
        StringBuilder sb = new StringBuilder();
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                sb.append(m[1]).append(' ');
            }
        }
        return sb.toString();
    }

    /** The request that the server received on path with that field, waited for. */
    private Map<String, String> serverGot(String path, String key, String value) {
        for (int i = 0; i < 100; i++) {
            // Polls about five seconds, as the channel posts from its own threads.
            for (Map<String, String> r : server.received(path)) {
                if (value.equals(r.get(key))) {
                    return r;
                }
            }
            sleep();
        }
        throw new AssertionError("the server got no " + path + " with " + key + "=" + value);
    }

    /** Whether a thread still loops in OceanBonjour's order callback. */
    private static boolean prepayLoopRuns() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            String frames = Arrays.toString(stack);
            // A thread running Looper.loop inside an OceanBonjour inner class is the order
            // callback's loop.
            if (frames.contains("android.os.Looper.loop") && frames.contains("OceanBonjour$")) {
                return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    private static PayRet payRet(int ret, int flag, int payState) {
        PayRet r = new PayRet();
        r.ret = ret;
        r.flag = flag;
        r.payState = payState;
        // msg spells out the three inputs, e.g. payRet(1, 4002, 0) gives "msg 1/4002/0", so
        // assertions can tell the cases apart.
        r.msg = "msg " + ret + "/" + flag + "/" + payState;
        return r;
    }

    private void pay(String productId) {
        OData.PayInfoData data = new OData.PayInfoData();
        data.SetData("product_id", productId);
        // The game's own order reference, which the order request must pass through.
        data.SetData("extra", "cp-order-1");
        bonjour.sdkPay(data);
    }

    /** The new prepay dialog, shown on the order callback's own thread. */
    private Dialog prepayDialog(Dialog previous) {
        for (int i = 0; i < 100; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog other than previous that has a balance_pay view is the new prepay dialog.
            if (d != previous && d.findViewById(R.id.balance_pay) != null) {
                return d;
            }
            sleep();
        }
        throw new AssertionError("no prepay dialog");
    }
}
