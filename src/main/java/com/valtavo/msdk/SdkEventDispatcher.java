/*
 * Serves as the request callback for the SDK. onSuccess reads an activation reply and stores the
 * channel and device id, and onFailure reads an identity reply into an AuthenticationModel. send
 * routes role events to the KS, JRTT or UC reporter by target and tag. Both reply methods parse
 * the JSON at objects[1], and any exception, such as a short array or a missing key, is caught and
 * logged.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.JrttReporter;
import com.valtavo.msdk.account.KsReporter;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.UcReporter;
import com.valtavo.msdk.model.AuthenticationModel;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.msdk.request.callback.RequestCallback;

import base.lib.core.util.log.Logger;

import org.json.JSONObject;

/**
 * 处理 SDK 激活、实名绑定回调，并将角色事件上报到各渠道
 */
class SdkEventDispatcher implements RequestCallback {

    final XiPuSdkBase sdk;

    SdkEventDispatcher(XiPuSdkBase sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onSuccess(String[] objects) {
        try {
            JSONObject object = new JSONObject(objects[1]);
            // Steps run in order, so if device_id is missing the channel is already stored but the
            // device id and activation mark are not.
            SdkSettings.setChannel(object.getString("channel"));
            PrefsStore.getInstance().setDeviceId(AppUtils.currentActivity, object.getString("device_id"));
            PrefsStore.markActivated(AppUtils.currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(XiPuSdkBase.TAG, "onSDKActivate() Exception: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(String[] objects) {
        try {
            JSONObject object = new JSONObject(objects[1]);
            // identity_status must read as an int and birth as a string; if either read fails, no
            // AuthenticationModel is stored.
            SdkSettings.setAuthentication(new AuthenticationModel(
                    object.getInt("identity_status"), object.getString("birth")));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(XiPuSdkBase.TAG, "onSDKUserBindID() Exception: " + e.getMessage());
        }
    }

    @Override
    public void send(String target, RequestModel model) {

        // Unknown targets and tags fall through with no report, while a null target or tag throws
        // NullPointerException from the string switch.
        switch (target) {
            case "report_ks":
                /**
                 * 上报到快手
                 */
                switch (model.getTag()) {
                    case "createRole":
                        // The KS reporter takes only the role name from the params, not the whole
                        // model.
                        KsReporter.getInstance().reportCreateRole(model.getParams().get("role_name"));
                        break;
                    case "upgradeRole":
                        // role_level must parse as a decimal int, so "12" gives 12; a missing or
                        // non-numeric value throws NumberFormatException out of send, since
                        // nothing here catches it.
                        KsReporter.getInstance().reportUpgradeRole(Integer.parseInt(model.getParams().get("role_level")));
                        break;
                }
                break;
            case "report_jrtt":
                /**
                 * 上报到头条
                 */
                switch (model.getTag()) {
                    case "createRole":
                        JrttReporter.getInstance().reportCreateRole(model);
                        break;
                    case "loginRole":
                        JrttReporter.getInstance().reportLoginRole(model);
                        break;
                    case "upgradeRole":
                        JrttReporter.getInstance().reportUpgradeRole(model);
                        break;
                }
                break;
            case "report_uc":
                /**
                 * 上报到UC
                 */
                switch (model.getTag()) {
                    case "createRole":
                        UcReporter.getInstance().reportCreateRole(model);
                        break;
                    case "loginRole":
                        UcReporter.getInstance().reportLoginRole(model);
                        break;
                    case "upgradeRole":
                        UcReporter.getInstance().reportUpgradeRole(model);
                        break;
                }

                break;
        }
    }
}
