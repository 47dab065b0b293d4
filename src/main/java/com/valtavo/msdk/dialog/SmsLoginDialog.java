/*
 * Hosts a phone-number and verification-code input panel in a non-cancelable dialog, with the
 * panel type chosen by SdkSettings.getSdkUi(). buildContentView creates one of five views and
 * wires it to the shared PhoneInputListener. It then binds the VerifyCodeHelper singleton to that
 * view's send-code control, phone field and code field. The helper's countdown is cancelled in
 * onStop and in release, which also clears whichever input views were built.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.callback.DialogInputCallback;
import com.valtavo.msdk.custom.game.account.ForgetPasswordView;
import com.valtavo.msdk.custom.game.dialog.ForgetPwdDialog;
import com.valtavo.msdk.custom.game.mr.ResetPasswordView;
import com.valtavo.msdk.custom.game.quickgame.BindPhoneView;
import com.valtavo.msdk.account.dialog.LoginDialog;
import com.valtavo.msdk.login.callback.PayListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.VerifyCodeHelper;

public class SmsLoginDialog extends Dialog {
    Activity activity;
    /**
     * Package-visible, as are the view fields, so classes in this package can reach them.
     */
    DialogInputCallback callback;
    private RelativeLayout container;
    private PayListener viewListener = new PhoneInputListener(this);
    /**
     * buildContentView assigns only the field that matches the current UI style; the others stay
     * null.
     */
    LoginDialog smsView;
    ForgetPasswordView phoneView;
    ResetPasswordView authView;
    BindPhoneView keyView;
    ForgetPwdDialog resetView;

    public SmsLoginDialog(final Activity activity, final DialogInputCallback callback) {
        super(activity, AppUtils.getResourceId(activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());

        setCancelable(false);

        int styleId = AppUtils.getResourceId(activity, "style", "xp_dialog_animation");
        getWindow().setWindowAnimations(styleId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared code countdown once the dialog stops, so it does not keep running for a
        // hidden panel.
        VerifyCodeHelper.getInstance().cancelCountdown();
    }

    @Override
    public void show() {
        try {
            // Pushed before super.show(); every exception from either call is swallowed.
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {
        }
    }

    private View buildContentView() {
        container = new RelativeLayout(activity);
        container.setClickable(true);

        //根据平台提供的样式生成
        switch (SdkSettings.getSdkUi()) {
            default:  //普通
                smsView = (LoginDialog) new LoginDialog(activity)
                        .setListener(viewListener).rebuild();
                VerifyCodeHelper.getInstance().bind(activity, smsView.getSendCode(),
                        smsView.getPhoneEdit().getEditView(), smsView.getAuthCodeEdit().getEditView());
                container.addView(smsView);
                break;
            case 2:
                phoneView = (ForgetPasswordView) new ForgetPasswordView(activity)
                        .setListener(viewListener).rebuild();
                VerifyCodeHelper.getInstance().bind(activity, phoneView.getSendCode(),
                        phoneView.getPhoneEdit().getEditView(), phoneView.getAuthCodeEdit().getEditView());
                container.addView(phoneView);
                break;
            case 3:
                authView = (ResetPasswordView) new ResetPasswordView(activity)
                        .setSubmitListener(viewListener).rebuild();
                // In this style and the next, the code field's right-side text is bound as the
                // send-code control instead of getSendCode().
                VerifyCodeHelper.getInstance().bind(activity, authView.getAuthCodeEdit().getRightText(),
                        authView.getPhoneEdit().getEditView(), authView.getAuthCodeEdit().getEditView());
                container.addView(authView);
                break;
            case 4:
                keyView = (BindPhoneView) new BindPhoneView(activity)
                        .setCallback(viewListener).rebuild();
                VerifyCodeHelper.getInstance().bind(activity, keyView.getAuthCodeEdit().getRightText(),
                        keyView.getPhoneEdit().getEditView(), keyView.getAuthCodeEdit().getEditView());
                container.addView(keyView);
                break;
            case 5:
                resetView = (ForgetPwdDialog) new ForgetPwdDialog(activity)
                        .setListener(viewListener).rebuild();
                VerifyCodeHelper.getInstance().bind(activity, resetView.getSendCode(),
                        resetView.getPhoneEdit().getEditView(), resetView.getAuthCodeEdit().getEditView());
                container.addView(resetView);
                break;
        }

        return container;
    }

    /**
     * Cancels the countdown first, then clears each built view, with ForgetPwdDialog using
     * clearEdits instead of clearInputs. The null checks skip views that were never built.
     */
    public void release() {
        VerifyCodeHelper.getInstance().cancelCountdown();
        if (smsView != null) {
            smsView.clearInputs();
        }

        if (phoneView != null) {
            phoneView.clearInputs();
        }
        if (authView != null) {
            authView.clearInputs();
        }
        if (keyView != null) {
            keyView.clearInputs();
        }
        if (resetView != null) {
            resetView.clearEdits();
        }
    }
}
