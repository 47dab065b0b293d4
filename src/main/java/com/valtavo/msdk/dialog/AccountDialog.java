/*
 * Shows a non-cancelable phone login dialog whose page is one of five layouts, chosen by
 * SdkSettings.getSdkUi(). The page's actions go to an AccountListener. The page's send-code
 * control and its phone and code fields are handed to VerifyCodeHelper, whose countdown is
 * cancelled in onStop. loginWithAccount hides this dialog and opens DialogManager's simple dialog
 * with a ReopenCallback, so cancelling that dialog shows this one again.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.VerifyCodeHelper;
import com.valtavo.msdk.login.callback.MultiActionListener;
import com.valtavo.msdk.account.dialog.PhoneLoginView;

public class AccountDialog extends Dialog {

    /**
     * Only the page field for the variant picked in buildContent is assigned; the other four stay
     * null.
     */
    private RelativeLayout container;
    Activity activity;
    private PhoneLoginView loginView;
    private com.valtavo.msdk.custom.game.account.PhoneLoginView cqPage;
    private com.valtavo.msdk.custom.game.mr.PhoneLoginView mrPage;
    private com.valtavo.msdk.custom.game.quickgame.PhoneLoginView qgPage;
    private com.valtavo.msdk.custom.game.dialog.PhoneLoginView jhPage;

    /**
     * Created while this dialog is being constructed, before activity is set; AccountListener
     * reads dialog.activity only when a callback fires, and by then it is assigned.
     */
    private MultiActionListener accountListener = new AccountListener(this);

    public AccountDialog(Activity context) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        // Back presses and outside taps do not cancel, so leaving the dialog goes through the page
        // actions handled by AccountListener.
        setCancelable(false);
        getWindow().setWindowAnimations(AppUtils.getResourceId(activity, "style", "xp_dialog_animation"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown started after a successful code send, so it does not keep running
        // once this dialog stops.
        VerifyCodeHelper.getInstance().cancelCountdown();
    }

    @Override
    public void show() {
        try {
            // Pushes onto DialogStack before showing, the reverse of BindPhoneDialog; an exception
            // from either step is swallowed and nothing is reported.
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {
        }
    }

    private View buildContent() {
        container = new RelativeLayout(activity);
        container.setClickable(true);

        int ui = SdkSettings.getSdkUi();
        // Values 2 to 5 select the game-specific page classes, and any other value uses the
        // account package's PhoneLoginView. Each branch casts the built page back to its own class
        // so its getters can reach the send control and the edit fields.
        switch (ui) {
            case 2:
                cqPage = (com.valtavo.msdk.custom.game.account.PhoneLoginView)
                                new com.valtavo.msdk.custom.game.account.PhoneLoginView(activity)
                                    .setListener(accountListener).build();
                VerifyCodeHelper.getInstance().bind(activity, cqPage.getSendCode(),
                                cqPage.getPhoneEdit().getEditView(), cqPage.getAuthCodeEdit().getEditView());
                container.addView(cqPage);
                break;

            case 3:
                mrPage = (com.valtavo.msdk.custom.game.mr.PhoneLoginView)
                                new com.valtavo.msdk.custom.game.mr.PhoneLoginView(activity)
                                    .setListener(accountListener).build();
                // Variants 3 and 4 use the auth-code field's right-hand text as the send-code
                // control instead of a getSendCode view.
                VerifyCodeHelper.getInstance().bind(activity, mrPage.getAuthCodeEdit().getRightText(),
                        mrPage.getPhoneEdit().getEditView(), mrPage.getAuthCodeEdit().getEditView());
                container.addView(mrPage);
                break;

            case 4:
                // This variant registers the listener through setLoginListener instead of
                // setListener.
                qgPage = (com.valtavo.msdk.custom.game.quickgame.PhoneLoginView)new com.valtavo.msdk.custom.game.quickgame.PhoneLoginView(activity).setLoginListener(accountListener).build();
                VerifyCodeHelper.getInstance().bind(activity, qgPage.getAuthCodeEdit().getRightText(),
                        qgPage.getPhoneEdit().getEditView(), qgPage.getAuthCodeEdit().getEditView());
                container.addView(qgPage);
                break;

            case 5:
                jhPage = (com.valtavo.msdk.custom.game.dialog.PhoneLoginView)new com.valtavo.msdk.custom.game.dialog.PhoneLoginView(activity).setListener(accountListener).build();
                VerifyCodeHelper.getInstance().bind(activity, jhPage.getSendCode(),
                                jhPage.getPhoneEdit().getEditView(), jhPage.getAuthCodeEdit().getEditView());
                container.addView(jhPage);
                break;

            default:
                loginView = (PhoneLoginView) new PhoneLoginView(activity).setListener(accountListener).build();
                VerifyCodeHelper.getInstance().bind(activity, loginView.getSendCode(),
                                loginView.getPhoneEdit().getEditView(), loginView.getAuthCodeEdit().getEditView());
                container.addView(loginView);
                break;
        }
        return container;
    }

    final void loginWithAccount(String username, String password) {
        // hide keeps the dialog and its page in place rather than dismissing them, so
        // ReopenCallback can show the same instance again.
        this.hide();
        DialogManager.getInstance().showSimpleDialog(this.activity, username, password, new ReopenCallback(this));
    }
}
