/*
 * Turns the init response into SDK state and reports the outcome. onSuccess parses the response
 * string and reads the JSON payload in its second entry. Key by key, it hands each present value
 * to an SdkSettings setter, and the device id to PrefsStore. It then calls the callback's
 * onSuccess, or onFailure if anything threw. onError and onCodeError2 show a server-error toast
 * and report failure, and onFinished closes the progress dialog and enables the view passed in.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.model.AnnouncementModel;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.msdk.model.MarqueeModel;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.model.VipcertificationModel;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack;
import com.valtavo.startobj.util.http.SOServertReturnErrorException;

import java.util.ArrayList;
import java.util.List;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

/**
 * Applies the init response to SdkSettings and PrefsStore, then reports to the callback. The
 * callback may be null, but the view must not be, since onFinished uses it.
 */
class InitResponseHandler implements SOCallBack.ResultCallback<String> {
    final AccountService manager;
    /**
     * Replaces the username on any user model parsed from the response.
     */
    final String username;
    final Activity activity;
    final SuccessFailureCallback callback;
    final View view;

    InitResponseHandler(AccountService manager, String username, Activity activity, SuccessFailureCallback callback, View view) {
        this.manager = manager;
        this.username = username;
        this.activity = activity;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            String[] responseData = ResponseParser.parse(responseString);
            // An empty parse result reports failure and returns.
            if (responseData.length == 0) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }

            // Index 1 holds the JSON payload, so a parse result with exactly one entry throws
            // ArrayIndexOutOfBoundsException here and ends in the catch, which reports failure.
            SafeJsonObject safeJsonObject = new SafeJsonObject(responseData[1]);
            UserModel user = JSON.parseObject(safeJsonObject.optNonEmptyString("userentity"), UserModel.class);
            // The model is applied only when parsing produced one, and the name given to the
            // constructor wins over any name in the payload; the user list is saved after the
            // current user is set.
            if (user != null) {
                user.setUsername(username);
                SdkSettings.setCurrentUser(user);
                SdkSettings.saveUserList(activity);
            }

            if (safeJsonObject.has("center")) {
                List ballMenuList = JSON.parseArray(safeJsonObject.optNonEmptyString("center"), BallMenuModel.class);
                // A missing, null or empty menu list leaves the previously stored menu untouched.
                if (ballMenuList != null && ballMenuList.size() > 0) {
                    SdkSettings.setBallMenuList(ballMenuList);
                }
            }

            if (safeJsonObject.has("notification")) {
                SdkSettings.setAnnouncement(JSON.parseObject(safeJsonObject.optNonEmptyString("notification"), AnnouncementModel.class));
            }

            if (safeJsonObject.has("vip_certification")) {
                SdkSettings.setVipCertification(JSON.parseObject(safeJsonObject.optNonEmptyString("vip_certification"), VipcertificationModel.class));
            }

            if (safeJsonObject.has("popup_list")) {
                List vipCertificationList = JSON.parseArray(safeJsonObject.optNonEmptyString("popup_list"), VipcertificationModel.class);
                // Unlike the menu list, an empty popup_list clears the stored list with a new
                // empty one rather than keeping the old value.
                if (vipCertificationList != null && vipCertificationList.size() > 0) {
                    SdkSettings.setVipCertificationList(vipCertificationList);
                    Logger.debug(AccountService.TAG, "get popup_list");
                } else {
                    SdkSettings.setVipCertificationList(new ArrayList());
                    Logger.debug(AccountService.TAG, "get popup_list null");
                }
            }

            if (safeJsonObject.has("game_announce_config")) {
                List marqueeList = JSON.parseArray(safeJsonObject.optNonEmptyString("game_announce_config"), MarqueeModel.class);
                // Only the first entry is used: a list of three configs stores just the one at
                // index 0, and an empty list resets the marquee to null.
                if (marqueeList != null && marqueeList.size() > 0) {
                    SdkSettings.setMarquee((MarqueeModel) marqueeList.get(0));
                    Log.d(AppUtils.TAG, "get marquee config");
                } else {
                    SdkSettings.setMarquee((MarqueeModel) null);
                }
            }

            // Each of these five keys is stored as its raw string through the setter shown, and
            // only when the key is present; absent keys keep their earlier values.
            if (safeJsonObject.has("need_identity")) {
                SdkSettings.setGameVersion(safeJsonObject.optNonEmptyString("need_identity"));
            }

            if (safeJsonObject.has("force_identity")) {
                SdkSettings.setServerUrl(safeJsonObject.optNonEmptyString("force_identity"));
            }

            if (safeJsonObject.has("identity_status")) {
                SdkSettings.setAppVersion(safeJsonObject.optNonEmptyString("identity_status"));
            }

            if (safeJsonObject.has("needbind")) {
                SdkSettings.setEngineVersion(safeJsonObject.optNonEmptyString("needbind"));
            }

            if (safeJsonObject.has("show_identity")) {
                SdkSettings.setUiType(safeJsonObject.optNonEmptyString("show_identity"));
            }

            // The device id from the server is written only when none is stored yet, so an
            // existing id is never replaced; it is stored against AppUtils.currentActivity rather
            // than this handler's activity.
            if (TextUtils.isEmpty(PrefsStore.getDeviceId()) && safeJsonObject.has("device_id")) {
                PrefsStore.setDeviceId(AppUtils.currentActivity, safeJsonObject.optNonEmptyString("device_id"));
            }

        } catch (Exception e) {
            // Settings applied before the failing step stay in place. A server-reported error
            // shows its own message, while any other exception shows the localized server-error
            // text with the message in parentheses.
            Logger.error(AccountService.TAG, e.toString());
            if (e instanceof SOServertReturnErrorException) {
                SdkInitializer.showToast(e.getMessage());
            } else {
                SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
            }
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
            // Returning here keeps the callback from getting onSuccess after onFailure.
            return;
        }

        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        // Transport errors get the same toast format as unexpected exceptions in onSuccess.
        SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + throwable.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException codeErrorException) {
        SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + codeErrorException.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onFinished() {
        DialogManager.getInstance().dismissProgressDialog();
        view.setEnabled(true);
    }
}
