/*
 * Decides at startup how to sign the last user back in. When PrefsStore reports a saved MDMD
 * account, it shows a tip dialog whose confirm button, through LoginRetryDialogListener, leads to
 * the login view. Otherwise it resumes the last login by its type through QQ, WeChat, TapTap or a
 * token check. Each handler keeps this runnable as owner to reach sdk and activity, and each
 * failure path falls back to showLoginView.
 */
package com.valtavo.msdk;

import android.app.Activity;
import android.view.Gravity;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.CountDownManager;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.d.a.qq.QqAdapter;
import com.valtavo.msdk.d.a.taptap.TaptapAdapter;
import com.valtavo.msdk.sdk.wechat.WechatSdkBridge;
import com.valtavo.msdk.dialog.DialogHost;

import base.lib.common.util.check.EmptyChecker;

/**
 * 自动登录
 */
class AutoLoginRunnable implements Runnable {
    final XiPuSdkBase sdk;
    final Activity activity;

    AutoLoginRunnable(XiPuSdkBase sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void run() {
        UserModel lastLoginUser = PrefsStore.getLastLoginUser();
        if (PrefsStore.isMdmdAccountSaved()) {
            DialogHost.Builder builder = new DialogHost.Builder(activity);
            builder.setTitle(activity.getString(AppUtils.getResourceId(activity, "string", "xp_dialog_tip")));
            builder.setMessage(PrefsStore.getMdConfig().getTxt2());
            builder.setGravity(Gravity.CENTER_VERTICAL);
            builder.setConfirmText(activity.getString(AppUtils.getResourceId(activity, "string", "xp_confirm")));
            builder.setListener(new LoginRetryDialogListener(this));
            DialogHost logOutTipCommonDialog = builder.build();
            logOutTipCommonDialog.show();
            // The countdown runs only when there is a last user with a non-empty username; with
            // none, the dialog simply waits for confirm.
            if (lastLoginUser != null && !EmptyChecker.isEmpty(lastLoginUser.getUsername())) {
                CountDownManager.getInstance().scheduleCountDown(logOutTipCommonDialog, 9000, 1);
                CountDownManager.getInstance().startTimer();
            }
        } else {
            // No stored user means there is nothing to resume, so the full login view is shown.
            if (lastLoginUser == null) {/*需要显示登录界面*/
                sdk.showLoginView(activity);
            } else {
                // Types other than qq, wx and taptap are checked by token on the server side; a
                // null type would throw NullPointerException from the string switch.
                switch (lastLoginUser.getType()) {
                    case "qq":
                        QqAdapter.getInstance().login(new QqLoginHandler(this));
                        break;
                    case "wx":
                        WechatSdkBridge.getInstance().login(new WechatLoginHandler(this));
                        break;
                    case "taptap":
                        TaptapAdapter.getInstance().checkLogin(new TapTapLoginHandler(this));
                        break;
                    default:
                        AccountService.getInstance().validateToken(activity,
                                lastLoginUser, true, new LoginCheckCallback(this));
                        break;
                }
            }
        }
    }
}
