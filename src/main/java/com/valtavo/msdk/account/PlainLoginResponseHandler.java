/*
 * Handles a username-and-password login reply by splitting the raw text with ResponseParser and
 * reading its second part as JSON. The user entity gets the typed credentials and becomes the
 * current user before the user list is saved, and optional blocks such as the ball menu,
 * announcement, popups and marquee are copied into SdkSettings, with the device id going to
 * PrefsStore. Every error path shows a toast before calling the optional callback's onFailure.
 * onFinished closes the progress dialog and re-enables the clicked view.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.model.AnnouncementModel;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.msdk.model.MarqueeModel;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.model.VipcertificationModel;
import com.valtavo.startobj.util.http.SOCallBack;
import com.valtavo.startobj.util.http.SOServertReturnErrorException;
import com.valtavo.startobj.util.http.ResponseParser;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per request; unlike LoginResponseHandler it has no switch to silence error toasts
 * and does no screenshot step.
 */
class PlainLoginResponseHandler implements SOCallBack.ResultCallback<String> {
    final AccountService owner;
    final String username;
    final String password;
    /**
     * Holds the entity parsed from userentity, or null when the reply has none.
     */
    private UserModel user;
    final Activity activity;
    final SuccessFailureCallback callback;
    final View view;

    PlainLoginResponseHandler(AccountService accountService, String username, String password,
                              Activity activity, SuccessFailureCallback callback, View clickedView) {
        owner = accountService;
        this.username = username;
        this.password = password;
        this.activity = activity;
        this.callback = callback;
        this.view = clickedView;
    }

    @Override
    public void onSuccess(String result) {
        try {
            String[] response = ResponseParser.parse(result);
            // An empty parse result skips all storage but still falls through to
            // callback.onSuccess below.
            if (response.length != 0) {
                SafeJsonObject json = new SafeJsonObject(response[1]);
                user = JSON.parseObject(json.optNonEmptyString("userentity"), UserModel.class);
                // The parsed entity receives the username and password the player entered,
                // overwriting whatever those fields held after parsing.
                if (user != null) {
                    user.setUsername(username);
                    user.setPassword(password);
                    SdkSettings.setCurrentUser(user);
                    SdkSettings.saveUserList(AppUtils.currentActivity);
                }
                // Every block is guarded by has(), so absent keys leave earlier settings alone; a
                // present but empty menu list is also ignored.
                if (json.has("center")) {
                    List<BallMenuModel> ballMenuList = JSON.parseArray(json.optNonEmptyString("center"), BallMenuModel.class);
                    if (ballMenuList != null && ballMenuList.size() > 0) {
                        SdkSettings.setBallMenuList(ballMenuList);
                    }
                }
                if (json.has("notification")) {
                    AnnouncementModel announcement = JSON.parseObject(json.optNonEmptyString("notification"), AnnouncementModel.class);
                    SdkSettings.setAnnouncement(announcement);
                }
                if (json.has("vip_certification")) {
                    SdkSettings.setVipCertification(JSON.parseObject(json.optNonEmptyString("vip_certification"), VipcertificationModel.class));
                }
                // A present popup_list that is empty or does not parse resets the stored list to
                // an empty ArrayList, not null.
                if (json.has("popup_list")) {
                    List<VipcertificationModel> models = JSON.parseArray(json.optNonEmptyString("popup_list"), VipcertificationModel.class);
                    if (models != null && models.size() > 0) {
                        SdkSettings.setVipCertificationList(models);
                        Logger.debug(AccountService.TAG, "get popup_list");
                    } else {
                        SdkSettings.setVipCertificationList(new ArrayList<VipcertificationModel>());
                        Logger.debug(AccountService.TAG, "get popup_list null");
                    }
                }
                if (json.has("game_announce_config")) {
                    List<MarqueeModel> models = JSON.parseArray(json.optNonEmptyString("game_announce_config"), MarqueeModel.class);
                    // For an array like [a, b] only a is stored; an empty array sets the marquee
                    // to null.
                    if (models != null && models.size() > 0) {
                        SdkSettings.setMarquee(models.get(0));
                        Logger.debug(AccountService.TAG, "get marquee config");
                    } else {
                        SdkSettings.setMarquee(null);
                    }
                }
                // Each of these five string values is handed to its SdkSettings setter as is, and
                // only when its key is present.
                if (json.has("need_identity")) {
                    SdkSettings.setGameVersion(json.optNonEmptyString("need_identity"));
                }
                if (json.has("force_identity")) {
                    SdkSettings.setServerUrl(json.optNonEmptyString("force_identity"));
                }
                if (json.has("identity_status")) {
                    SdkSettings.setAppVersion(json.optNonEmptyString("identity_status"));
                }
                if (json.has("needbind")) {
                    SdkSettings.setEngineVersion(json.optNonEmptyString("needbind"));
                }
                if (json.has("show_identity")) {
                    SdkSettings.setUiType(json.optNonEmptyString("show_identity"));
                }
                // The first device id stored is kept; a later reply's device_id is read only while
                // the stored id is empty.
                if (TextUtils.isEmpty(PrefsStore.getDeviceId())) {
                    if (json.has("device_id")) {
                        PrefsStore.setDeviceId(activity, json.optNonEmptyString("device_id"));
                    }
                }
            }
            // Also reached after an empty parse, so the caller sees success even when nothing was
            // stored.
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            Logger.error(AccountService.TAG, e.toString());
            // Server errors show their own message; other exceptions show the tip string found by
            // resource name plus the message in parentheses, e.g. "<tip>(timeout)".
            if (e instanceof SOServertReturnErrorException) {
                SdkInitializer.showToast(e.getMessage());
            } else {
                SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
            }
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // The boolean argument is not read, and the toast is shown whatever the error.
        SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + throwable.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException e) {
        SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onFinished() {
        // Closes the dialog held by DialogManager, then unlocks the view only if one was given.
        DialogManager.getInstance().dismissProgressDialog();
        if (view != null)
            view.setEnabled(true);
    }
}
