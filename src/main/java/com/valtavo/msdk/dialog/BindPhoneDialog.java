/*
 * Shows a non-cancelable bind-phone dialog whose page is one of five layouts, chosen by
 * SdkSettings.getSdkUi(). The page is wired to a LoginListener for code sends, bind requests and
 * the start action. VerifyCodeHelper is bound to the page's send control and fields, and its
 * countdown is cancelled in onStop. After a successful bind, or after the page's start action, the
 * dialog is dismissed and the optional callback gets onConfirm.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.VerifyCodeHelper;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.game.dialog.BindPhoneLayout;
import com.valtavo.msdk.custom.game.quickgame.BindPhonePromptView;
import com.valtavo.msdk.login.callback.InputListener;
import com.valtavo.msdk.account.dialog.BindPhonePanel;

public class BindPhoneDialog extends Dialog {

    Activity activity;
    /**
     * Only the page field for the chosen variant is set; the rest remain null.
     */
    private RelativeLayout container;
    private BindPhonePanel loginView;
    private com.valtavo.msdk.custom.game.account.BindPhoneView cqPage;
    private com.valtavo.msdk.custom.game.mr.BindPhoneView mrPage;
    private BindPhonePromptView qgPage;
    private BindPhoneLayout jhPage;
    /**
     * May be null, because LoginListener and VerifyCallback check it before calling onConfirm.
     */
    DialogCallback callback;
    /**
     * Built during field initialization; LoginListener reads activity and callback only when the
     * page calls it, after the constructor has assigned them.
     */
    private InputListener pageListener = new LoginListener(this);

    public BindPhoneDialog(Activity context, DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.activity = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        // Back presses and outside taps do not cancel it; exits go through the page actions.
        setCancelable(false);
        getWindow().setWindowAnimations(AppUtils.getResourceId(activity, "style", "xp_dialog_animation"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends any running send-code countdown when the dialog stops.
        VerifyCodeHelper.getInstance().cancelCountdown();
    }

    @Override
    public void show() {
        // Registered with DialogStack once shown. Exceptions are dropped silently.
        try {
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
        }
    }

    private View buildContent() {
        container = new RelativeLayout(activity);
        container.setClickable(true);

        int ui = SdkSettings.getSdkUi();
        // Values 2 to 5 pick game-specific pages, and anything else picks the default
        // BindPhonePanel. Each branch passes the same pageListener, though the setter differs per
        // variant: setCallback, setBindListener or setListener.
        switch (ui) {

            case 2:
                cqPage = (com.valtavo.msdk.custom.game.account.BindPhoneView)
                            new com.valtavo.msdk.custom.game.account.BindPhoneView(activity)
                                .setCallback(pageListener).build();
                // Variants 2 and 5 pass getP().getEditView() and getA().getEditView() where the
                // other variants pass the phone and auth-code edit views.
                VerifyCodeHelper.getInstance().bind(activity, cqPage.getSendCode(),
                                cqPage.getP().getEditView(), cqPage.getA().getEditView());
                container.addView(cqPage);
                break;

            case 3:
                mrPage = (com.valtavo.msdk.custom.game.mr.BindPhoneView)
                                new com.valtavo.msdk.custom.game.mr.BindPhoneView(activity)
                                    .setBindListener(pageListener).build();
                // Variants 3 and 4 use the auth-code field's right-hand text as the send control.
                VerifyCodeHelper.getInstance().bind(activity, mrPage.getAuthCodeEdit().getRightText(),
                                mrPage.getPhoneEdit().getEditView(), mrPage.getAuthCodeEdit().getEditView());
                container.addView(mrPage);
                break;

            case 4:
                qgPage = (BindPhonePromptView) new BindPhonePromptView(activity).setListener(pageListener).build();
                VerifyCodeHelper.getInstance().bind(activity, qgPage.getAuthCodeEdit().getRightText()
                        , qgPage.getPhoneEdit().getEditView(), qgPage.getAuthCodeEdit().getEditView());
                container.addView(qgPage);
                break;

            case 5:
                jhPage = (BindPhoneLayout) new BindPhoneLayout(activity).setListener(pageListener).build();
                VerifyCodeHelper.getInstance().bind(activity, jhPage.getSendCode()
                        , jhPage.getP().getEditView(), jhPage.getA().getEditView());
                container.addView(jhPage);
                break;

            default:
                loginView = (BindPhonePanel) new BindPhonePanel(activity).setCallback(pageListener).build();
                VerifyCodeHelper.getInstance().bind(activity, loginView.getSendCode(),
                                loginView.getPhoneEdit().getEditView(), loginView.getAuthCodeEdit().getEditView());
                container.addView(loginView);
                break;
        }

        return container;
    }
}
