/*
 * Builds a non-cancelable login dialog whose content is one of five login view variants, chosen by
 * SdkSettings.getSdkUi(). All variants report to one LoginActionListener. login checks both fields
 * and hands them to AccountService with a LoginResultCallback, which dismisses the dialog and
 * refreshes the saved accounts on success. showRegisterDialog and showThirdPartyLogin dismiss this
 * dialog before opening another flow. AccountChooserCallback or ThirdPartyLoginCallback then shows
 * it again when that flow returns.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.game.account.LoginView;
import com.valtavo.msdk.custom.game.dialog.AccountLoginView;
import com.valtavo.msdk.login.callback.PopupListener;
import com.valtavo.msdk.account.dialog.AccountLoginLayout;

public class LoginDialog extends Dialog {
    private RelativeLayout rootLayout;
    private SmsLoginDialog registerDialog;
    Activity activity;
    /**
     * Package-visible, like cqView and activity, so the callback classes can refill or refresh
     * these views.
     */
    AccountLoginLayout loginView;
    LoginView cqView;
    private com.valtavo.msdk.custom.game.mr.LoginView mrView;
    private com.valtavo.msdk.custom.game.quickgame.AccountLoginView qgView;
    private AccountLoginView jhView;
    /**
     * One listener serves every login view variant, so each variant drives the same dialog
     * methods.
     */
    private PopupListener listener = new LoginActionListener(this);

    public LoginDialog(Activity activity) {
        super(activity,
                AppUtils.getResourceId((Context) activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // Back does not close the dialog; only the listener paths dismiss it.
        setCancelable(false);
        getWindow()
                .setWindowAnimations(AppUtils.getResourceId((Context) this.activity, "style", "xp_dialog_animation"));
    }

    @Override
    public void show() {
        try {
            // Pushed onto DialogStack once shown. Exceptions from show or push are swallowed.
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {

        }
    }

    private View buildContentView() {
        this.rootLayout = new RelativeLayout(this.activity);
        this.rootLayout.setClickable(true);
        // Only the branch taken assigns its view field, so after onCreate exactly one of the five
        // view fields is non-null. Any value other than 2 to 5 uses the default
        // AccountLoginLayout.
        switch (SdkSettings.getSdkUi()) {
            case 2:
                this.cqView = (LoginView) new LoginView(this.activity)
                        .setLoginCallback(this.listener)
                        .buildContent();
                this.rootLayout.addView(this.cqView);
                break;
            case 3:
                com.valtavo.msdk.custom.game.mr.LoginView mrLoginView = new com.valtavo.msdk.custom.game.mr.LoginView(this.activity);
                mrLoginView.setListener(this.listener);
                this.mrView = (com.valtavo.msdk.custom.game.mr.LoginView) mrLoginView.buildContent();
                this.rootLayout.addView(this.mrView);
                break;
            case 4:
                com.valtavo.msdk.custom.game.quickgame.AccountLoginView qgLoginView = new com.valtavo.msdk.custom.game.quickgame.AccountLoginView(this.activity);
                qgLoginView.setLoginListener(this.listener);
                this.qgView = (com.valtavo.msdk.custom.game.quickgame.AccountLoginView) qgLoginView.buildContent();
                this.rootLayout.addView(this.qgView);
                break;
            case 5:
                this.jhView = (AccountLoginView) new AccountLoginView(this.activity)
                        .setCallback(this.listener)
                        .buildContent();
                this.rootLayout.addView(this.jhView);
                break;
            default:
                this.loginView = (AccountLoginLayout) new AccountLoginLayout(this.activity)
                        .setListener(this.listener)
                        .buildContent();
                this.rootLayout.addView(this.loginView);
                break;
        }
        return this.rootLayout;
    }

    /**
     * Dismisses first so that only the register dialog is visible. The register dialog is created
     * once, and release is called on it before each later show.
     */
    final void showRegisterDialog() {
        dismiss();
        if (this.registerDialog == null) {
            this.registerDialog = new SmsLoginDialog(this.activity, new AccountChooserCallback(this));
        } else {
            this.registerDialog.release();
        }
        this.registerDialog.show();
    }

    final void showThirdPartyLogin() {
        dismiss();
        // ThirdPartyLoginCallback shows this dialog again if the third-party flow is cancelled.
        DialogManager.getInstance().showLoginDialog(this.activity, new ThirdPartyLoginCallback(this));
    }

    /**
     * Every variant is null-checked, because only the one built in onCreate exists; before
     * onCreate, nothing happens.
     */
    public void refreshViews() {
        if (this.loginView != null) {
            this.loginView.resetInputs();
        }

        if (this.cqView != null) {
            this.cqView.reset();
        }

        if (this.mrView != null) {
            this.mrView.clearInputs();
        }

        if (this.qgView != null) {
            this.qgView.clearFields();
        }
        if (this.jhView != null) {
            this.jhView.reset();
        }
    }

    final void login(View view, String username, String password) {
        // TextUtils.isEmpty treats null and "" alike. The username is checked first, so when both
        // fields are empty only the username toast appears and no request is sent.
        if (TextUtils.isEmpty(username)) {
            base.lib.core.util.message.SdkInitializer.showToast(
                    this.activity.getString(AppUtils.getResourceId((Context) this.activity, "string", "xp_tip_username_empty")));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            base.lib.core.util.message.SdkInitializer.showToast(
                    this.activity.getString(AppUtils.getResourceId((Context) this.activity, "string", "xp_tip_password_empty")));
            return;
        }
        // On success LoginResultCallback dismisses the dialog; on failure the dialog stays open
        // with its input.
        AccountService.getInstance()
                .loginWithPassword(this.activity, username, password, view, new LoginResultCallback(this));
    }

}
