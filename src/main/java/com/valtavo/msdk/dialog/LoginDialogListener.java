/*
 * Routes the seven click actions of a LoginNavigateDialog to login flows. The QQ, WeChat and
 * TapTap logins each pass a callback that holds this listener, and those callbacks post a
 * successful result to the XiPuSDK handler. QQ and WeChat are gated by the login_way config and
 * show a progress dialog before starting; when the config disallows them, only a toast appears.
 * The first, sixth and seventh buttons dismiss this dialog and open another DialogManager dialog
 * instead.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.d.a.qq.QqAdapter;
import com.valtavo.msdk.d.a.taptap.TaptapAdapter;
import com.valtavo.msdk.sdk.wechat.WechatSdkBridge;
import com.valtavo.msdk.login.callback.ClickActionsListener;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.SdkSettings;

import base.lib.core.util.message.SdkInitializer;

class LoginDialogListener implements ClickActionsListener {
    final LoginNavigateDialog dialog;

    LoginDialogListener(final LoginNavigateDialog loginDialog) {
        dialog = loginDialog;
    }

    @Override
    public void onFirstClick(View view) {
        dialog.dismiss();
        // The platform name is set before showCustomDialog is called; onSeventhClick opens the
        // same dialog without setting it.
        DialogManager.setPlatformName("page_select_login");
        DialogManager.getInstance().showCustomDialog(dialog.activity);
    }

    @Override
    public void onSecondClick(View view) {
        if (SdkSettings.getConfig().getLogin_way().isQq()) {
            DialogManager.getInstance().showProgressDialog(dialog.activity, false, 0L);
            // The progress dialog shown above is dismissed by QqLoginCallback on both success and
            // failure.
            QqAdapter.getInstance().login(new QqLoginCallback(this));
        } else {
            SdkInitializer.showToast("暂不支持QQ登录");
        }
    }

    @Override
    public void onThirdClick(View view) {
        if (SdkSettings.getConfig().getLogin_way().isWechat()) {
            DialogManager.getInstance().showProgressDialog(dialog.activity, false, 0L);
            // As with QQ, WechatLoginCallback dismisses the progress dialog in both outcomes.
            WechatSdkBridge.getInstance().login(new WechatLoginCallback(this));
        } else {
            SdkInitializer.showToast("暂不支持微信登录");
        }
    }

    @Override
    public void onFourthClick(View view) {
        // One-key login is handled by the dialog itself.
        dialog.onOneKeyLogin(view);
    }

    @Override
    public void onFifthClick(View view) {
        // Unlike QQ and WeChat, TapTap has no login_way check and no progress dialog.
        TaptapAdapter.getInstance().loginWithActivity(dialog.activity, new TaptapLoginCallback(this));
    }

    @Override
    public void onSixthClick(View view) {
        dialog.dismiss();
        DialogManager.getInstance().showLoadingDialog(dialog.activity);
    }

    @Override
    public void onSeventhClick(View view) {
        dialog.dismiss();
        DialogManager.getInstance().showCustomDialog(dialog.activity);
    }
}
