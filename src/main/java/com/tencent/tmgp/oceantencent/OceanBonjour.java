/*
 * Connects the game's account, payment and lifecycle calls to YSDKApi and to an order and
 * verification server reached through SDKTool. Initialization waits for the privacy agreement
 * callback. It then reads sdk_server, starts YSDKApi and registers the login, crash and
 * anti-addiction listeners. Login shows a dialog where the player picks WX or QQ. The login
 * callback records the token, passes it through notify for the server exchange and copies session
 * fields into userInfo. Payment fetches an order, then offers a balance dialog or calls
 * YSDKApi.recharge, and each success path ends in onPaySucc, which has the server verify before
 * the game is told.
 */
package com.tencent.tmgp.oceantencent;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tmgp.gnsbt.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;
import com.tencent.ysdk.module.user.WakeupRet;
import com.quanetra.antmandev.UnityPlayerActivity;
import com.quanetra.plugin.nativeutils.PermissionManager;
import com.quanetra.plugin.nativeutils.SystemUtil;
import com.quanetra.plugin.oceansdk.BaseBonjour;
import com.quanetra.plugin.oceansdk.OData;
import com.quanetra.plugin.oceansdk.OLog;
import com.quanetra.plugin.utils.SDKTool;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton adapter over the BaseBonjour base type, whose inherited fields appActivity,
 * appContext, userInfo, platformData, notify and isFirstLaunch carry the activity, stored user
 * data and the channel back to the game.
 */
public class OceanBonjour extends BaseBonjour {
    /**
     * The constants are compared directly with UserLoginRet.platform and passed to loginByType, so
     * they must keep the same numeric values as the login record's platform field.
     */
    private class LoginType {
        public static final int QQ = 1;
        public static final int WX = 2;
    }

    /**
     * The holder class is initialized by the JVM only on first access, so the single instance is
     * created lazily and exactly once even under concurrent calls.
     */
    public static OceanBonjour Instance() {
        return OceanBonjourHolder.instance;
    }
    /**
     * Requested through checkPermission both after initialization and on every login request.
     */
    private final String PERMISSION_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    /**
     * Built once in initAccountTypeDlg inside the agreement callback, and null until then; shown
     * and hidden only through the two runnables below.
     */
    private Dialog accountTypeDlg;
    /**
     * Rebuilt for each order that takes the balance path, so it always refers to the dialog of the
     * latest such order.
     */
    private Dialog prepayDlg;
    /**
     * Stays -1 until a successful login, is set from the login record's platform, and is written
     * into the token JSON; a platform matching neither constant leaves the previous value.
     */
    private int curLoginType = -1;
    /**
     * Set only inside the agreement callback of sdkInit; every server URL (order, logout, upload,
     * heartbeat, verify, login, customer service) is derived from it.
     */
    private String sdk_server;

    private static class OceanBonjourHolder {
        static final OceanBonjour instance = new OceanBonjour();
    }

    /**
     * Nothing here runs until the player accepts the privacy agreement, so the dialog, server
     * address, YSDK and listeners all exist only after OnPrivacyAgreed fires.
     */
    public void sdkInit() {
        // 该接口包含了隐私政策同意检测，检测通过后方可调用SDK初始化及登录
        SDKTool.showAgreement(appActivity, UnityPlayerActivity.FLOW_GAME_ID, UnityPlayerActivity.FLOW_APP_KEY, new SDKTool.AgreementCallback() {
            @Override
            public void OnPrivacyAgreed() {
                Log.i("--flow", "OnPrivacyAgreed");
                // Must run before sdkLogin can show the picker, since the show runnable uses
                // accountTypeDlg directly.
                initAccountTypeDlg();
                sdk_server = platformData.GetData("sdk_server");
                YSDKApi.init(true);
                onInitFinishCommon(true);
                notify.init();
                // Registered right after init and before any login is started, so OnLoginNotify
                // receives every login result.
                YSDKApi.setUserListener(userListener);

                // 设置腾讯bugly崩溃日志上报
                YSDKApi.setBuglyListener(buglyListener);

                //设置防沉迷回调
                YSDKApi.setAntiAddictListener(new AntiAddictListener() {
                    @Override
                    // 设置防沉迷登录限制回调
                    public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
                        // Only results with ret 0 carry an instruction to act on; any other ret is
                        // dropped without a toast or report.
                        if (antiAddictRet.ret == 0) {
                            executeInstruction(antiAddictRet);
                        }
                    }

                    @Override
                    // 设置防沉迷在线限制回调
                    public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
                        if (antiAddictRet.ret == 0) {
                            executeInstruction(antiAddictRet);
                        }
                    }
                });
                // Reports event 1 "initsdk" to the server, with the channel id from platformData
                // and the fixed sub-channel id.
                checkPermission();
                SDKTool.uploadEvent(1, "initsdk", isFirstLaunch, UnityPlayerActivity.FLOW_GAME_ID, SDKTool.getApkPackageVersion(appActivity),
                        SDKTool.getDeviceID(appActivity), null, platformData.GetData("channel_id"), sdkGetSubChannelID(), UnityPlayerActivity.FLOW_APP_KEY);
            }
        });
    }

    /**
     * Builds an order request from userInfo and the game's pay data, asks the server for order
     * details, then picks between paying from the stored balance and a full recharge.
     */
    public void sdkPay(OData.PayInfoData data) {
        Log.i("--flow _in_pay data", data.DataToString());
        OData.BaseData pbd_getPayInfo = new OData.BaseData();
        pbd_getPayInfo.SetData("user_token", userInfo.GetData("user_token"));
        pbd_getPayInfo.SetData("user_id", userInfo.GetData("user_id"));
        pbd_getPayInfo.SetData("game_id", UnityPlayerActivity.FLOW_GAME_ID);
        pbd_getPayInfo.SetData("product_id", data.GetData("product_id"));
        // The same literal "8" is sent as pay_type when the payment is verified in onPaySucc.
        pbd_getPayInfo.SetData("pay_channel_type", "8");
        pbd_getPayInfo.SetData("extra", data.GetData("extra"));
        // An empty or missing pay_url falls back to the order URL derived from sdk_server; the
        // same empty-check fallback applies to flow_app_key on the next field.
        pbd_getPayInfo.SetData("pay_url",
                TextUtils.isEmpty(data.GetData("pay_url")) ? SDKTool.getUrlOrder(sdk_server) : data.GetData("pay_url"));
        pbd_getPayInfo.SetData("flow_app_key",
                TextUtils.isEmpty(data.GetData("flow_app_key")) ? UnityPlayerActivity.FLOW_APP_KEY: data.GetData("flow_app_key"));

        OData.BaseData spec = new OData.BaseData();
        // getLoginRecord fills this empty record in place and returns the platform, so spec
        // carries the tokens of the current login.
        UserLoginRet ret = new UserLoginRet();
        spec.SetInt("platform", YSDKApi.getLoginRecord(ret));
        spec.SetData("openId", ret.open_id);
        spec.SetData("nick_name", ret.nick_name);
        spec.SetData("access_token", ret.getAccessToken());
        spec.SetData("payToken", ret.getPayToken());
        spec.SetData("pf", ret.pf);
        spec.SetData("pf_key", ret.pf_key);
        spec.SetData("notify_url", data.GetData("pay_call_back_url"));
        // The spec fields are serialized to a string and nested inside the request as a single
        // value.
        pbd_getPayInfo.SetData("flow_spec_param", spec.DataToString());

        SDKTool.getPayInfo(pbd_getPayInfo, new SDKTool.payCallback() {
            public void getPayInfoSucc(String response) {
                Log.i("--flowsdk payinfo", response);
                // These stay null when the reply cannot be parsed, which the coin_cost check below
                // relies on.
                String sdk_order_id = null;
                String product_id = null;
                String coin_cost = null;
                String coin_balance = null;
                try {
                    JSONObject jsonObjectData = new JSONObject(response);
                    sdk_order_id = jsonObjectData.getJSONObject("data").get("order_id").toString();
                    product_id = jsonObjectData.getJSONObject("data").get("product_id").toString();
                    coin_balance = jsonObjectData.getJSONObject("data").getJSONObject("channel").getJSONObject("tencent")
                            .get("coin_balance").toString();
                    coin_cost = jsonObjectData.getJSONObject("data").getJSONObject("channel").getJSONObject("tencent")
                                .get("coin_cost").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    notify.payFail(e.getMessage());
                }
                // If the order reply lacks data.channel.tencent.coin_cost, or fails to parse,
                // neither payment path runs and the game has been told of the failure.
                if (coin_cost != null) {
                    final OData.BaseData payData = new OData.BaseData();
                    payData.SetData("sdk_order_id", sdk_order_id);
                    payData.SetData("real_price", coin_cost);
                    payData.SetData("product_id", product_id);
                    // 判断是否需要预充值
                    if (Integer.parseInt(coin_balance) >= Integer.parseInt(coin_cost)) {
                        payData.SetData("saved_balance", coin_balance);
                        payData.SetData("pay_base_value", coin_cost);
                        // The pay-info callback thread needs its own Looper before a Dialog can be
                        // built on it. Looper.loop() then blocks this thread until the dialog is
                        // dismissed. Looper.prepare() throws if the thread already has a Looper,
                        // so this path relies on the callback arriving on a thread without one.
                        Looper.prepare();
                        initPrepayDlg(payData);
                        prepayDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface dialog) {
                                Looper.myLooper().quit();
                            }
                        });
                        Looper.loop();
                    } else {
                        doSDKPay(payData);
                    }
                }
            }

            @Override
            public void getPayInfoFail(String code, String msg) {
                notify.payFail(msg);
            }
        });
    }

    /**
     * Calls YSDKApi.recharge for the order's price and maps the pay result to onPaySucc, payCancel
     * or payFail; the order and product ids are captured for the success path.
     */
    public void doSDKPay(OData.BaseData data) {
        // Uses "1" as zone id when the data has no pay_zone_id.
        String zoneId = data.GetData("pay_zone_id", "1");
        String real_price = data.GetData("real_price");
        final String sdk_order_id = data.GetData("sdk_order_id");
        final String product_id = data.GetData("product_id");

        // The drawable is decoded and re-encoded as PNG bytes because recharge takes the image as
        // a byte array.
        Bitmap bmp = BitmapFactory.decodeResource(appActivity.getResources(), R.drawable.sample_yuanbao);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bmpData = baos.toByteArray();
        String extErrorMessage = "ysdkExt";
        YSDKApi.recharge(zoneId, real_price, false, bmpData, extErrorMessage, new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {
                // 支付完成回调
                if (ret.ret == 0) {
                    // Only payState 0 goes on to server verification; 1 reports a cancel, 2 and -1
                    // report failure, and any other value sends nothing to the game.
                    switch (ret.payState) {
                        case 0:
                            onPaySucc(sdk_order_id, product_id);
                            Log.i("--flow pay info", "金额："+ ret.realSaveNum + "渠道：" + ret.payChannel
                                    + "发货状态：" + ret.provideState + "业务类型：" + ret.extendInfo);
                            break;
                        case 1:
                            notify.payCancel(null);
                            break;
                        case 2:
                            notify.payFail(ret.msg);
                            break;
                        case -1:
                            // 未知
                            notify.payFail(ret.msg);
                            break;
                    }
                } else {
                    // For non-zero ret, flag 4001 becomes a cancel and every other flag, including
                    // -1 and unlisted ones, becomes a failure with ret.msg.
                    switch (ret.flag) {
                        case 4001:
                            // 用户取消支付
                            notify.payCancel(null);
                            break;
                        case 4002:
                            // 支付失败
                            notify.payFail(ret.msg);
                            break;
                        case -1:
                            //其他
                            notify.payFail(ret.msg);
                            break;
                        default:
                            notify.payFail(ret.msg);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The argument is ignored; the player's choice in the picker dialog starts the real login, and
     * event 4 "showlogin" is reported at the same time.
     */
    public void sdkLogin(OData.BaseData data) {
        setAccountTypeDlgVisible(true);
        checkPermission();
        SDKTool.uploadEvent(4, "showlogin", isFirstLaunch, UnityPlayerActivity.FLOW_GAME_ID, SDKTool.getApkPackageVersion(appActivity),
                SDKTool.getDeviceID(appActivity), null, platformData.GetData("channel_id"), sdkGetSubChannelID(), UnityPlayerActivity.FLOW_APP_KEY);
    }

    /**
     * Logging out first clears any previous YSDK session; a type that is neither WX nor QQ only
     * logs out.
     */
    private void loginByType(int type) {
        YSDKApi.logout();
        if (LoginType.WX == type) {
            YSDKApi.login(ePlatform.WX);
        } else if (LoginType.QQ == type) {
            YSDKApi.login(ePlatform.QQ);
        }
    }

    /**
     * Switching is a full logout followed by the picker, so the game sees logout and then a fresh
     * login result.
     */
    @Override
    public void sdkSwitchAccount() {
        sdkLogout();
        sdkLogin(null);
    }

    /**
     * Behaves exactly like the no-argument form; info is not used.
     */
    @Override
    public void sdkSwitchAccount(String info) {
        sdkLogout();
        sdkLogin(null);
    }

    @Override
    public boolean sdkIsSupportAccountSwitch() {
        return true;
    }

    /**
     * The heartbeat stops and the server logout uses the current user_id and user_token before the
     * YSDK session ends and the base class and game are told.
     */
    @Override
    public void sdkLogout() {
        SDKTool.stopHeartBeat();
        SDKTool.logout(UnityPlayerActivity.FLOW_APP_KEY, UnityPlayerActivity.FLOW_GAME_ID, userInfo.GetData("user_id"),
                userInfo.GetData("user_token"), SDKTool.getUrlLogout(sdk_server));
        YSDKApi.logout();
        onLogoutCommon(true);
        notify.logout();
        Log.i("--flow", "succ");
    }

    public void sdkExit() {
        SystemUtil.showExitConfirm(appActivity);
    }

    public void sdkReportCrash(String paramString) {
    }

    /**
     * Uploads role data with an event id chosen by type: "createRole" sends 1, "enterGame" sends 2
     * and starts the heartbeat, "showExit" sends 3, and other types upload nothing; type must not
     * be null.
     */
    public void sdkSendPlayerInfo(String type) {
        OData.BaseData bd = new OData.BaseData();
        bd.SetData("user_token", userInfo.GetData("user_token"));
        bd.SetData("role_id", userInfo.GetData("role_id"));
        bd.SetData("role_name", userInfo.GetData("role_name"));
        bd.SetData("user_id", userInfo.GetData("user_id"));
        bd.SetData("server_id", userInfo.GetData("server_id"));
        bd.SetData("role_level", userInfo.GetData("role_level"));
        bd.SetData("app_key", UnityPlayerActivity.FLOW_APP_KEY);
        bd.SetData("game_id", UnityPlayerActivity.FLOW_GAME_ID);
        bd.SetData("verifyurl", SDKTool.getUrlUpload(sdk_server));

        // 进入游戏时通知防沉迷游戏开始
        if (type.equals("enterGame")) {
            bd.SetData("event_id", "2");
            SDKTool.uploadInfo(bd);
            // The heartbeat runs only after entering the game and is stopped in sdkLogout.
            SDKTool.startHeartBeat(UnityPlayerActivity.FLOW_APP_KEY, UnityPlayerActivity.FLOW_GAME_ID, 
                userInfo.GetData("user_id"), userInfo.GetData("user_token"), SDKTool.getUrlHeartBeat(sdk_server));
            // Tells YSDK's anti-addiction module that play time starts now, which drives the
            // time-limit callbacks set in sdkInit.
            YSDKApi.setAntiAddictGameStart();
        } else if (type.equals("createRole")) {
            bd.SetData("event_id", "1");
            SDKTool.uploadInfo(bd);
        } else if (type.equals("showExit")) {
            bd.SetData("event_id", "3");
            SDKTool.uploadInfo(bd);
        }
    }

    public void sdkSendPlayerInfoJson(String paramString) {
    }

    public void sdkShowToolBar() {
    }

    public void sdkHideToolBar() {
    }

    public void sdkShowPersonCenter() {
    }

    public void sdkHidePersonCenter() {
    }

    public void sdkGetProductsInfo(OData.BaseData bd) {
    }

    /**
     * Sent as the sub-channel id in every uploadEvent call in this class.
     */
    public String sdkGetSubChannelID() {
        return "tencent";
    }

    public void sdkOnStart() {
    }

    /**
     * Each lifecycle hook below forwards the activity or intent to the matching YSDKApi call.
     */
    public void sdkOnRestart() {
        YSDKApi.onRestart(appActivity);
    }

    /**
     * The agreement check runs again on every resume, but this callback only logs, so
     * initialization still happens only through sdkInit.
     */
    public void sdkOnResume() {
        YSDKApi.onResume(appActivity);
        // 该接口包含了隐私政策同意检测，检测通过后方可调用SDK初始化及登录
        SDKTool.showAgreement(appActivity, UnityPlayerActivity.FLOW_GAME_ID, UnityPlayerActivity.FLOW_APP_KEY, new SDKTool.AgreementCallback() {
            @Override
            public void OnPrivacyAgreed() {
                Log.i("--flow", "showAgreement in sdkOnResume");
            }
        });
    }

    public void sdkOnPause() {
        YSDKApi.onPause(appActivity);
    }

    public void sdkOnNewIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
    }

    public void sdkOnActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    public void sdkReportBuriedPoint(String paramString) {
    }

    public void sdkOnStop() {
        YSDKApi.onStop(appActivity);
    }

    public void sdkOnDestroy() {
        YSDKApi.onDestroy(appActivity);
    }

    public void sdkShare(OData.BaseData bd) {
    }

    public void sdkInvite(OData.BaseData bd) {
    }

    public void sdkUpgradeGuest(OData.BaseData bd) {
    }

    public void sdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Copies the login's session fields into userInfo; QQ stores the pay token as openkey and WX
     * the access token, while any other platform leaves the session fields as they were.
     */
    public void sdkSavedBalance(UserLoginRet ret) {
        userInfo.SetData("tencent_open_id", ret.open_id);
        userInfo.SetData("app_id", platformData.GetData("app_id"));
        userInfo.SetData("pf", ret.pf);
        userInfo.SetData("pfkey", ret.pf_key);
        if (ret.platform == LoginType.QQ) {
            userInfo.SetData("session_id", "openid");
            userInfo.SetData("session_type", "kp_actoken");
            userInfo.SetData("openkey", ret.getPayToken());
        } else if (ret.platform == LoginType.WX) {
            userInfo.SetData("session_id", "hy_gameid");
            userInfo.SetData("session_type", "wc_actoken");
            userInfo.SetData("openkey", ret.getAccessToken());
        }
        OLog.i(userInfo.DataToString());
    }

    private void checkPermission() {
        PermissionManager.requestPermission(appActivity, PERMISSION_PHONE_STATE);
    }

    /**
     * Each button hides the dialog first; WX and QQ then start that login, while close and back
     * only hide it and send the game no result.
     */
    private void initAccountTypeDlg() {
        accountTypeDlg = new Dialog(appContext);
        accountTypeDlg.setContentView(R.layout.select_account_type);
        accountTypeDlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageButton wxBtn = accountTypeDlg.findViewById(R.id.btn_acctype_wx);
        ImageButton qqBtn = accountTypeDlg.findViewById(R.id.btn_acctype_qq);
        ImageView closeBtn = accountTypeDlg.findViewById(R.id.btn_acctype_close);
        ImageView backBtn = accountTypeDlg.findViewById(R.id.back_btn);

        wxBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setAccountTypeDlgVisible(false);
                loginByType(LoginType.WX);
            }
        });

        qqBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setAccountTypeDlgVisible(false);
                loginByType(LoginType.QQ);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setAccountTypeDlgVisible(false);
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setAccountTypeDlgVisible(false);
            }
        });
    }

    /**
     * runOnUiThread runs the runnable at once on the UI thread or posts it there otherwise, so
     * callers on any thread can toggle the dialog.
     */
    private void setAccountTypeDlgVisible(boolean visible) {
        Runnable runnable = visible ? runnableShowAccountType : runnableHideAccountType;
        appActivity.runOnUiThread(runnable);
    }

    /**
     * Shows the order price and stored balance with two choices: recharge through doSDKPay, or
     * treat the balance as paid and go straight to onPaySucc. Either click dismisses the dialog,
     * which ends the Looper started in sdkPay.
     */
    private void initPrepayDlg(OData.BaseData payData) {
        prepayDlg = new Dialog(appContext);
        prepayDlg.setContentView(R.layout.midas_prepay);
        prepayDlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button otherPayWay = prepayDlg.findViewById(R.id.other_pay_way);
        Button balancePay = prepayDlg.findViewById(R.id.balance_pay);
        TextView showPrice = prepayDlg.findViewById(R.id.show_price);
        TextView priceDesc = prepayDlg.findViewById(R.id.price_desc);
        TextView savedBalance = prepayDlg.findViewById(R.id.saved_balance);

        // Amounts are divided by 10.0 for display, e.g. a pay_base_value of 60 shows "6.0￥"; both
        // values must parse as integers.
        String priceStr = Integer.parseInt(payData.GetData("pay_base_value"))/10.0 + "￥";
        String balanceStr = Integer.parseInt(payData.GetData("saved_balance"))/10.0 + "￥";
        showPrice.setText(priceStr);
        priceDesc.setText(String.format("注：将扣除%s应用宝余额进行充值", priceStr));
        savedBalance.setText(String.format("应用宝余额%s",balanceStr));
        otherPayWay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                doSDKPay(payData);
                prepayDlg.dismiss();
            }
        });
        balancePay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String orderId = payData.GetData("sdk_order_id");
                String productId = payData.GetData("product_id");
                onPaySucc(orderId, productId);
                prepayDlg.dismiss();
            }
        });
        prepayDlg.show();
    }

    /**
     * Gathers the current login record into an extra JSON string and asks the server to verify the
     * order; the game hears paySucc or payFail only from the server's answer.
     */
    private void onPaySucc(final String orderID, final String productID) {
        UserLoginRet ret = new UserLoginRet();

        OData.BaseData pbd_detail = new OData.BaseData();
        pbd_detail.SetInt("platform", YSDKApi.getLoginRecord(ret));
        pbd_detail.SetData("openId", ret.open_id);
        pbd_detail.SetData("nick_name", ret.nick_name);
        pbd_detail.SetData("access_token", ret.getAccessToken());
        pbd_detail.SetData("flag", String.valueOf(ret.flag));
        pbd_detail.SetData("errorCode", String.valueOf(ret.errorCode));
        pbd_detail.SetData("payToken", ret.getPayToken());
        pbd_detail.SetData("pf", ret.pf);
        pbd_detail.SetData("pf_key", ret.pf_key);
        pbd_detail.SetData("refreshToken", ret.getRefreshToken());

        Log.i("--flow login info", ret.toString());

        OData.BaseData pbd_data = new OData.BaseData();
        pbd_data.SetData("user_token", userInfo.GetData("user_token"));
        pbd_data.SetData("user_id", userInfo.GetData("user_id"));
        pbd_data.SetData("pay_type", "8");
        pbd_data.SetData("extra", pbd_detail.DataToString());
        pbd_data.SetData("app_key", UnityPlayerActivity.FLOW_APP_KEY);
        pbd_data.SetData("game_id", UnityPlayerActivity.FLOW_GAME_ID);
        pbd_data.SetData("verifyurl", SDKTool.getUrlVerifyReceipt(sdk_server));
        pbd_data.SetData("sdk_order_id", orderID);

        SDKTool.notifySDKPaySucc(pbd_data, new SDKTool.NetCallback(){
            @Override
            public void onReceive(boolean success, String message, String response) {
                String code = null;
                String msg = message;
                try {
                    JSONObject jsonObjectData = new JSONObject(response);
                    // Falls back to the network callback's message when the reply has no msg
                    // field.
                    msg = jsonObjectData.optString("msg", message);
                    code = jsonObjectData.get("code").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // paySucc is sent only when the server returns code "0". Any other reply, or a
                // reply that is not JSON, sends payFail. Comparing against the literal avoids a
                // null dereference when parsing failed.
                if ("0".equals(code)) {
                    notify.paySucc(orderID, productID);
                } else {
                    notify.payFail(msg);
                }
            }
        });
    }

    /**
     * Type 1 shows the instruction text and reports it executed; type 2 also logs the player out
     * before reporting; other types are ignored and not reported.
     */
    private void executeInstruction(AntiAddictRet antiAddictRet) {
        switch (antiAddictRet.type) {
            case 1:
                Toast.makeText(appContext, antiAddictRet.content, Toast.LENGTH_LONG).show();
                // 上报指令已执行
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                break;
            case 2:
                Toast.makeText(appContext, antiAddictRet.content, Toast.LENGTH_LONG).show();
                // 登出游戏
                sdkLogout();
                // 上报指令已执行
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                break;
        }

    }

    /**
     * Login results arrive here after a WX or QQ choice in the picker.
     */
    private UserListener userListener = new UserListener() {

        @Override
        public void OnRelationNotify(UserRelationRet userRelationRet) {
        }

        @Override
        public void OnLoginNotify(UserLoginRet userLoginRet) {
            // Flag 0 is success and 1001 becomes loginCancel; each other listed flag becomes
            // loginFail with its own message, and unlisted flags send nothing to the game.
            switch (userLoginRet.flag) {
                case 3100:
                    // 需要重新登录
                    int size = userLoginRet.token.size();
                    if (size == 0) {
                        Log.i("--flow-login token----", "tokenMsg length = 0");
                    } else {
                        for (int i = 0; i < size; i++) {
                            UserToken token = userLoginRet.token.get(i);
                            Log.i("--flow-login token1----", String.valueOf(token.type));
                            Log.i("--flow-login token2----", String.valueOf(token.value));
                            Log.i("--flow-login token3----", String.valueOf(token.expiration));
                            Log.i("--flow-login token----", "token " + i + " end");
                        }
                    }
                    notify.loginFail("token invalid");
                    break;
                case 3101:
                    Log.i("--flow-login realname", "not certification");
                    notify.loginFail("not register with real name");
                    break;
                case 2000:
                    Log.i("--flow-wx login----", "wx not install");
                    notify.loginFail("wx not install");
                    break;
                case 2001:
                    Log.i("--flow-wx login----", "version low error");
                    notify.loginFail("wx version low");
                    break;
                case 2002:
                    Log.i("--flow-wx login----", "cancel");
                    notify.loginFail("wx user cancel");
                    break;
                case 2003:
                    Log.i("--flow-wx login----", "user refuse");
                    notify.loginFail("user refuse");
                    break;
                case 2004:
                    Log.i("--flow-wx login----", "fail");
                    notify.loginFail("wx login fail");
                    break;
                case 1002:
                    Log.i("--flow-qq login----", "fail");
                    notify.loginFail("qq login fail");
                    break;
                case 1004:
                    Log.i("--flow-qq login----", "qq not install");
                    notify.loginFail("qq not install");
                    break;
                case 1005:
                    Log.i("--flow-qq login----", "version low error");
                    notify.loginFail("qq version low");
                    break;
                case 1001:
                    Log.i("--flow-qq login----", "cancel");
                    notify.loginCancel();
                    break;
                case 1003:
                    Log.i("--flow-qq login----", "net error");
                    notify.loginFail("qq net error");
                    break;
                case 0:
                    // Marks the base class as logged in, then stores the open id and access token
                    // before the server exchange.
                    updateLoginState(true);
                    String openID = userLoginRet.open_id;
                    String token = userLoginRet.getAccessToken();

                    OLog.i(String.format("--flow login--uid: %s, token:%s", openID, token));
                    recordToken(openID, token);
                    OData.BaseData opt = new OData.BaseData();
                    if (userLoginRet.platform == LoginType.QQ) {
                        curLoginType = LoginType.QQ;
                        opt.SetData("tencent_type", "qq");
                    } else if (userLoginRet.platform == LoginType.WX) {
                        curLoginType = LoginType.WX;
                        opt.SetData("tencent_type", "wx");
                    }
                    // With openId "abc", token "t" and a QQ login this yields
                    // "openId":"abc","access_token":"t","platform":1.
                    String jsonData = String
                            .format("\"openId\":\"%s\",\"access_token\":\"%s\",\"platform\":%s", openID, token, curLoginType);
                    notify.sendTokenSDK(SDKTool.getUrlLogin(sdk_server), UnityPlayerActivity.FLOW_GAME_ID, UnityPlayerActivity.FLOW_APP_KEY,
                            jsonData, opt);
                    // Runs after sendTokenSDK, copying session fields from the same login record
                    // into userInfo.
                    sdkSavedBalance(userLoginRet);
                    break;
            }
        }

        @Override
        public void OnWakeupNotify(WakeupRet wakeupRet) {
        }
    };

    /**
     * Attaches a timestamped message and an empty data block to each crash report.
     */
    private BuglyListener buglyListener = new BuglyListener() {
        @Override
        public String OnCrashExtMessageNotify() {
            final Date date = new Date();
            // A new formatter is made per call, so no SimpleDateFormat is shared between threads.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "Crush msg :  Crush time : " + dateFormat.format(date);
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            return new byte[0];
        }
    };

    /**
     * Both runnables assume initAccountTypeDlg has already run.
     */
    private Runnable runnableShowAccountType = new Runnable() {
        @Override
        public void run() {
            accountTypeDlg.show();
        }};

    private Runnable runnableHideAccountType = new Runnable() {
        @Override
        public void run() {
            accountTypeDlg.cancel();
        }};

    /**
     * Opens the customer service page in a web view, with a URL built from sdk_server and the
     * stored user token and id; the version argument plays no part.
     */
    public void customerService(String version) {
        String uid = userInfo.GetData("user_id");
        String utk = userInfo.GetData("user_token");
        String customUrl = SDKTool.getCustomerService(sdk_server, utk, uid);
        SDKTool.showWebview(appActivity, customUrl, uid, UnityPlayerActivity.FLOW_GAME_ID, UnityPlayerActivity.FLOW_APP_KEY);
    }

}
