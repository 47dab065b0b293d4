/*
 * Sends the SDK's account, config, payment and report requests to its server. Each request method
 * builds a parameter map, most starting from SdkSettings' common params plus app_id. It pairs the
 * map with a fixed URL in a RequestInfo and passes it to HttpRequest.send, with a response handler
 * built from this service and what the reply needs: the caller's callback, Handler, activity,
 * submit view or the values sent. Results arrive through those handlers, not return values.
 * Form-fed methods check for empty fields first and show a resource-string message instead of
 * sending. Only downloadBitmap works synchronously and returns its result.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.callback.FinishCallback;
import com.valtavo.msdk.callback.LoginResultCallback;
import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.config.XiPuConfigInfo;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.startobj.util.http.HttpRequest;
import com.valtavo.startobj.util.http.RequestInfo;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class AccountService {
    static final String TAG = "com.valtavo.msdk.f.S";
    /**
     * volatile makes the double-checked locking in getInstance sound; without it another thread
     * could see the reference before the constructor's writes are visible.
     */
    private static volatile AccountService instance;

    public static AccountService getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AccountService.class) {
                if (instance == null) {
                    instance = new AccountService();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the common params plus app_id to the upgrade URL; UpgradeResponseHandler receives the
     * caller's Handler along with the reply.
     */
    public void requestInitConfig(Activity activity, Handler handler) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The common params are copied into a new map, so adding app_id below changes only this
        // copy.
        hashMap.putAll(SdkSettings.getCommonParams(activity));
        hashMap.put("app_id", SdkSettings.getAppId());

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.APP_UPGRADE_URL, hashMap);
        HttpRequest.send(activity, requestInfo, new UpgradeResponseHandler(this, handler));
    }

    /**
     * Same parameters as requestInitConfig, sent to the app-config URL; ConfigCallback also gets
     * the activity.
     */
    public void requestNoticeInfo(Activity activity, Handler handler) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(SdkSettings.getCommonParams(activity));
        hashMap.put("app_id", SdkSettings.getAppId());

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.APP_CONFIG_URL, hashMap);
        HttpRequest.send(activity, requestInfo, new ConfigCallback(this, activity, handler));
    }

    /**
     * Sends only app_id, without the common params, to the privacy-config URL.
     */
    public void requestAppConfig(Activity activity, Handler handler) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_id", SdkSettings.getAppId());

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.PRIVACY_CONFIG_URL, hashMap);
        HttpRequest.send(activity, requestInfo, new PolicyCallback(this, handler));
    }

    /**
     * The media config only carries the Kuaishou switch, so without Kuaishou no request is sent
     * and finishCallback runs at once to start the other media SDKs.
     */
    public void activateMedia(Activity activity, FinishCallback finishCallback) {
        // On this path no network call is made, and the callback runs on the caller's thread
        // before this method returns.
        if (!SdkSettings.isKuaishouEnabled()) {
            finishCallback.onFinish();
            return;
        }

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("app_id", SdkSettings.getAppId());

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.MEDIA_CONFIG_URL, requestParams);
        HttpRequest.send(activity, requestInfo, new MediaConfigCallback(this, finishCallback));
    }

    /**
     * Synchronized on this service. The saved-order record from PrefsStore is checked first, so an
     * order number already in it sends nothing and opens no dialog.
     */
    public synchronized void queryPayOrder(String outTradeNo) {
        Logger.log(TAG, "queryPayOrder");
        if (PrefsStore.getSavedOrder().contains(outTradeNo)) {
            Logger.log(TAG, "outTradeNO is already query");
            return;
        }

        // No activity is passed in, so the dialog and the request both use whichever activity
        // AppUtils.currentActivity holds.
        DialogManager.getInstance().showProgressDialog(AppUtils.currentActivity, false, 0);

        HashMap<String, String> hashMap = new HashMap<>();
        // media_type is the active channel key from SdkSettings; only it and the order number are
        // sent, without the common params.
        hashMap.put("media_type", SdkSettings.getActiveChannelKey());
        hashMap.put("out_trade_no", outTradeNo);
        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.H5PAY_QUERY_ORDER_URL, hashMap);
        Logger.log(TAG, "params: " + requestInfo.getParamString());
        HttpRequest.send(AppUtils.currentActivity, requestInfo, new QueryPayOrderCallback(this, outTradeNo));
    }

    /**
     * The host comes from the xipu.log_url system property, else the built-in default, and the
     * path is appended as is, so a property value must end with a slash. No progress dialog is
     * shown for this report.
     */
    public void reportTradeLog(Activity activity, HashMap<String, String> hashMap) {
        HttpRequest.send(activity, new RequestInfo(System.getProperty("xipu.log_url", "https://rd.sdkvendor.example/") + "uc/uc_trade_log.php", hashMap), new ReportUcCallback(this));
    }

    /**
     * Requests an anonymous account with the common params plus app_id; flag and activity are
     * passed to RandomAccountCallback unchanged.
     */
    public void requestLoginState(Activity activity, boolean flag, LoginResultCallback loginResultCallback) {
        DialogManager.getInstance().showProgressDialog(activity, false, 0);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(SdkSettings.getCommonParams(activity));
        hashMap.put("app_id", SdkSettings.getAppId());

        HttpRequest.send(activity, new RequestInfo(XiPuConfigInfo.ANONYMOUS_ACCOUNT_URL, hashMap), new RandomAccountCallback(this, loginResultCallback, flag, activity));
    }

    /**
     * Username is checked before password, so with both empty only the username message shows. A
     * failed check returns without disabling the view or opening the dialog.
     */
    public void registerWithUsername(Activity activity, String username, String password, View view, boolean flag, SuccessFailureCallback loginResultCallback) {
        if (TextUtils.isEmpty(username)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_register_username_empty")));
        } else if (TextUtils.isEmpty(password)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_password_empty")));
        } else {

            // A null view is allowed; a non-null one is disabled here and also handed to
            // LoginResponseHandler.
            if (view != null) {
                view.setEnabled(false);
            }

            DialogManager.getInstance().showProgressDialog(activity, false, 0);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.putAll(SdkSettings.getCommonParams(activity));
            hashMap.put("app_id", SdkSettings.getAppId());
            // The username is sent trimmed and the password as typed; LoginResponseHandler
            // receives both as given, so the username it holds may still carry spaces.
            hashMap.put("username", username.trim());
            hashMap.put("password", password);

            RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.REGISTER_URL, hashMap);
            // The request goes out on AppUtils.currentActivity while the handler keeps the
            // activity passed in; the two can differ.
            HttpRequest.send(AppUtils.currentActivity, requestInfo, new LoginResponseHandler(this, username, password, activity, loginResultCallback, flag, view));
        }
    }

    /**
     * Unlike registerWithUsername there is no empty check and no trimming: the fields go to the
     * login URL exactly as given.
     */
    public void loginWithPassword(Activity activity, String username, String password, View view, SuccessFailureCallback loginResultCallback) {
        if (view != null) {
            view.setEnabled(false);
        }

        DialogManager.getInstance().showProgressDialog(activity, false, 0);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(SdkSettings.getCommonParams(activity));
        hashMap.put("app_id", SdkSettings.getAppId());
        hashMap.put("username", username);
        hashMap.put("password", password);

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.LOGIN_URL, hashMap);
        HttpRequest.send(AppUtils.currentActivity, requestInfo, new PlainLoginResponseHandler(this, username, password, activity, loginResultCallback, view));
    }

    /**
     * map is added last, so any key it shares with the common params or app_id replaces them; an
     * app_id in map, for example, is the one sent.
     */
    public void loginWithExtraParams(Activity activity, HashMap map, String loginType, View view, SuccessFailureCallback loginResultCallback) {
        if (view != null) {
            view.setEnabled(false);
        }

        DialogManager.getInstance().showProgressDialog(activity, false, 0);

        HashMap hashMap = new HashMap<>();
        hashMap.putAll(SdkSettings.getCommonParams(activity));
        hashMap.put("app_id", SdkSettings.getAppId());
        hashMap.putAll(map);

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.THIRD_LOGIN_URL, hashMap);
        // loginType goes only to TypeLoginResponseHandler; it is not added to the request.
        HttpRequest.send(AppUtils.currentActivity, requestInfo, new TypeLoginResponseHandler(this, loginType, activity, loginResultCallback, view));
    }

    /**
     * The progress dialog opens whatever showLoading is; that flag only goes on to
     * UserModelLoginResponseHandler. The token sent is the model's, not SdkSettings' current one.
     */
    public void validateToken(Activity activity, UserModel userModel, boolean showLoading, SuccessFailureCallback loginResultCallback) {
        DialogManager.getInstance().showProgressDialog(activity, false, 0);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(SdkSettings.getCommonParams(activity));
        hashMap.put("app_id", SdkSettings.getAppId());
        hashMap.put("accesstoken", userModel.getAccessToken());

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.LOGIN_TOKEN_URL, hashMap);
        HttpRequest.send(AppUtils.currentActivity, requestInfo, new UserModelLoginResponseHandler(this, userModel, activity, loginResultCallback, showLoading));
    }

    /**
     * Only the URL's path is compared, so the register log is labelled "register" whichever host
     * serves it (JrttReporter's own or the xipu.log_url setting).
     */
    public void reportActivationLog(Activity activity, HashMap<String, String> params, String url) {
        // endsWith compares the exact tail, so the register path with a query string after it is
        // labelled pay.
        RequestInfo requestInfo = new RequestInfo(url, params);
        // The register log URL reports a registration, any other URL a payment
        String eventName = url.endsWith("/jrtt/jrtt_register_log.php") ? "register" : "pay";
        HttpRequest.send(activity, requestInfo, new ReportJrttCallback(this, eventName));
    }

    /**
     * Same host rule as reportTradeLog: the xipu.log_url property or the default, followed
     * directly by the path.
     */
    public void reportRegisterLog(Activity activity, HashMap<String, String> params) {
        HttpRequest.send(activity, new RequestInfo(System.getProperty("xipu.log_url", "https://rd.sdkvendor.example/") + "gdt/gdt_register_log.php", params), new ReportGdtCallback(this));
    }

    /**
     * The account is named by SdkSettings' current access token rather than the common params.
     * Only emptiness is checked here, not the phone format that sendSmsCode checks.
     */
    public void bindPhone(Activity activity, View view, String phone, String verifyCode, SuccessFailureCallback loginResultCallback) {
        if (TextUtils.isEmpty(phone)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_bind_phone_empty")));
        } else if (TextUtils.isEmpty(verifyCode)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_bind_phone_code_empty")));
        } else {

            if (view != null) {
                view.setEnabled(false);
            }

            DialogManager.getInstance().showProgressDialog(activity, false, 0);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("app_id", SdkSettings.getAppId());
            hashMap.put("platform", SdkSettings.getPlatform());
            hashMap.put("accesstoken", SdkSettings.getAccessToken());
            // The phone is trimmed; the verify code is sent as typed.
            hashMap.put("phone", phone.trim());
            hashMap.put("verify_code", verifyCode);

            RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.BIND_PHONE_URL, hashMap);
            HttpRequest.send(AppUtils.currentActivity, requestInfo, new BindPhoneCallback(this, phone, activity, loginResultCallback, view));
        }
    }

    /**
     * Checks phone, code and new password in that order, then sends them with the common params to
     * the forgot-password URL under the key newpwd.
     */
    public void submitPhone(Activity activity, View view, String phone, String verifyCode, String newPassword, SuccessFailureCallback loginResultCallback) {
        if (TextUtils.isEmpty(phone)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_phone_empty")));
        } else if (TextUtils.isEmpty(verifyCode)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_code_empty")));
        } else if (TextUtils.isEmpty(newPassword)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_password_empty")));
        } else {

            // view is used without a null check here, so callers must pass one; a null view throws
            // before any request is sent.
            view.setEnabled(false);
            DialogManager.getInstance().showProgressDialog(activity, false, 0);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.putAll(SdkSettings.getCommonParams(activity));
            hashMap.put("app_id", SdkSettings.getAppId());
            hashMap.put("verify_code", verifyCode);
            hashMap.put("phone", phone.trim());
            hashMap.put("newpwd", newPassword);

            RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.FORGOT_MODIFY_PWD_URL, hashMap);
            // SaveAccountCallback receives the untrimmed phone and the new password.
            HttpRequest.send(AppUtils.currentActivity, requestInfo, new SaveAccountCallback(this, phone, newPassword, loginResultCallback, activity, view));
        }
    }

    /**
     * The agreement check comes last, so empty fields are reported before a missing agreement.
     */
    public void registerByPhone(Activity activity, String phone, String verifyCode, boolean agreedProtocol, View view, SuccessFailureCallback loginResultCallback) {
        if (TextUtils.isEmpty(phone)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_phone_empty")));
        } else if (TextUtils.isEmpty(verifyCode)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_code_empty")));
        } else if (!agreedProtocol) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_agree_protocol")));
        } else {

            view.setEnabled(false);
            // This call passes true as the dialog's second argument, where most calls in this
            // class pass false.
            DialogManager.getInstance().showProgressDialog(activity, true, 0);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.putAll(SdkSettings.getCommonParams(activity));
            hashMap.put("app_id", SdkSettings.getAppId());
            hashMap.put("verify_code", verifyCode);
            hashMap.put("phone", phone.trim());

            RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.PHONE_LOGIN_URL, hashMap);
            // Posts phone and code, without any password, to the phone-login URL;
            // InitResponseHandler gets the untrimmed phone.
            HttpRequest.send(AppUtils.currentActivity, requestInfo, new InitResponseHandler(this, phone, activity, loginResultCallback, view));
        }
    }

    /**
     * Two checks before sending: not empty, then EmptyChecker's format of 11 digits starting with
     * 1 after trimming. For example, " 12345678901 " passes and is sent as 12345678901, while a
     * 10-digit number shows the invalid-phone message.
     */
    public void sendSmsCode(Activity activity, String phone, SuccessFailureCallback loginResultCallback) {
        if (TextUtils.isEmpty(phone)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_phone_empty")));
        } else if (!EmptyChecker.isPhoneNumber(phone)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_phone_invalid")));
        } else {

            // No view is disabled here, as none is passed in.
            DialogManager.getInstance().showProgressDialog(activity, true, 0);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("app_id", SdkSettings.getAppId());
            hashMap.put("platform", SdkSettings.getPlatform());
            hashMap.put("phone", phone.trim());

            RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.SEND_VERIFY_CODE_URL, hashMap);
            HttpRequest.send(AppUtils.currentActivity, requestInfo, new SimpleResponseHandler(this, loginResultCallback, activity));
        }
    }

    /**
     * The hint strings for the name and ID fields double as the empty-field messages. Neither
     * value is trimmed before sending.
     */
    public void verifyRealName(Activity activity, View view, String realName, String idNo, SuccessFailureCallback loginResultCallback) {
        if (TextUtils.isEmpty(realName)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_hint_name")));
        } else if (TextUtils.isEmpty(idNo)) {
            SdkInitializer.showMessage(activity.getString(AppUtils.getResourceId(activity, "string", "xp_hint_identity_card")));
        } else {

            if (view != null) {
                view.setEnabled(false);
            }

            DialogManager.getInstance().showProgressDialog(activity, false, 0);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("app_id", SdkSettings.getAppId());
            hashMap.put("platform", SdkSettings.getPlatform());
            hashMap.put("accesstoken", SdkSettings.getAccessToken());
            hashMap.put("real_name", realName);
            hashMap.put("identity_no", idNo);

            RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.IDENTITY_URL, hashMap);
            HttpRequest.send(AppUtils.currentActivity, requestInfo, new BindIdentityCallback(this, loginResultCallback, activity, view));
        }
    }

    public void queryRoleInfo(Activity activity, String roleId) {
        // Here the map returned by getCommonParams is filled in directly, not copied as in the
        // earlier methods. No dialog is shown, and the reply goes to JPushReportCallback, which
        // carries no caller callback.
        HashMap<String, String> hashMap = SdkSettings.getCommonParams(activity);
        hashMap.put("app_id", SdkSettings.getAppId());
        hashMap.put("accesstoken", SdkSettings.getAccessToken());
        hashMap.put("rid", roleId);

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.JPUSH_RID_URL, hashMap);
        HttpRequest.send(AppUtils.currentActivity, requestInfo, new JPushReportCallback(this));
    }

    /**
     * Like queryRoleInfo, this fills the common-params map directly; the result reaches the caller
     * through ChooseMdConfigCallback.
     */
    public void requestChooseSdkResult(Activity activity, SuccessFailureCallback loginResultCallback) {
        HashMap<String, String> hashMap = SdkSettings.getCommonParams(activity);
        hashMap.put("app_id", SdkSettings.getAppId());

        RequestInfo requestInfo = new RequestInfo(XiPuConfigInfo.MUDA_URL, hashMap);
        HttpRequest.send(AppUtils.currentActivity, requestInfo, new ChooseMdConfigCallback(this, loginResultCallback));
    }

    /**
     * Synchronized on this service, like queryPayOrder. The caller's map is the whole parameter
     * set, with no common params or app_id added, and the same map object is passed to
     * PayOrderCallback.
     */
    public synchronized void makePayOrder2(Activity activity, HashMap<String, String> hashMap) {
        Logger.log(TAG, "makePayOrder()");
        DialogManager.getInstance().showProgressDialog(activity, false, 0);

        HttpRequest.send(activity, new RequestInfo(XiPuConfigInfo.H5PAY_MAKE_ORDER_URL, hashMap), new PayOrderCallback(this, activity, hashMap));
    }

    /**
     * Blocks the calling thread until the image is read, and returns null on any failure; on
     * Android's main thread the network call throws and is caught, also giving null.
     */
    public Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = null;
            // Any URL containing "http", https ones included, takes this branch. A URL with
            // neither leaves connection null, and the resulting NullPointerException is caught
            // below, giving null.
            if (imageUrl.contains("http")) {
                connection = (HttpURLConnection) url.openConnection();
            } else if (imageUrl.contains("https")) {
                connection = (HttpsURLConnection) url.openConnection();
            }

            connection.setRequestMethod("GET");
            // Only the connect timeout is set, to 6 seconds; reading uses the connection's
            // default.
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            InputStream inputStream = null;
            try {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                // The whole body is buffered in memory before decoding.
                byte[] data = outputStream.toByteArray();
                outputStream.close();
                // decodeByteArray gives null when the bytes are not an image format it can decode,
                // and that null is returned.
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            } finally {
                // The nested finally makes disconnect run even when closing the stream throws.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so bitmap is still null.
        return bitmap;
    }
}
