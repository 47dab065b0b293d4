/*
 * Non-cancelable dialog that hosts one registration form inside a clickable RelativeLayout, with
 * the form picked by SdkSettings.getSdkUi(). Each form reports to one RegisterActionListener. That
 * listener registers through AccountService, hides this dialog while a follow-up dialog is shown,
 * and on success confirms through callback and dismisses. show() records the dialog in DialogStack
 * before displaying it, and releaseViews() resets whichever form was created.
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
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.game.dialog.OneKeyRegisterView;
import com.valtavo.msdk.login.callback.LoginListener;

public class GameViewDialog extends Dialog {

    /**
     * Read by RegisterActionListener to start its AccountService and DialogManager calls.
     */
    Activity activity;

    /**
     * Must be non-null if the form can cancel, since RegisterActionListener.onCancel calls it
     * unchecked; ActionResultListener.onSuccess skips it when null.
     */
    DialogCallback callback;

    private RelativeLayout container;

    /**
     * Each buildContent call sets only one of these five form fields; the rest stay null, and
     * releaseViews relies on that.
     */
    private com.valtavo.msdk.account.dialog.RegisterView primaryView;
    private com.valtavo.msdk.custom.game.account.RegisterView secondaryView;
    private com.valtavo.msdk.custom.game.mr.RegisterView tertiaryView;
    private com.valtavo.msdk.custom.game.quickgame.RegisterView quaternaryView;
    private OneKeyRegisterView quinaryView;
    /**
     * One shared listener for whichever form is built; it holds this dialog so its callbacks can
     * hide, re-show or dismiss it.
     */
    private LoginListener actionListener = new RegisterActionListener(this);

    public GameViewDialog(Activity context, DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.activity = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        // Back presses and outside taps cannot close the dialog, so closing goes through the
        // form's listener instead.
        setCancelable(false);
        getWindow().setWindowAnimations(
                AppUtils.getResourceId(activity, "style", "xp_dialog_animation"));
    }

    /**
     * The push onto DialogStack happens before super.show(), so it is kept even if showing then
     * throws; any exception is swallowed and the call returns normally.
     */
    @Override
    public void show() {
        try{
            DialogStack.getInstance().push(this);
            super.show();
        }catch (Exception exception){

        }

    }

    private View buildContent() {
        this.container = new RelativeLayout(this.activity);
        container.setClickable(true);
        // Values 2 to 5 pick their own form type; any other value, including 0, uses the account
        // RegisterView.
        int layoutId = SdkSettings.getSdkUi();
        switch (layoutId) {
            case 2:
                secondaryView = new com.valtavo.msdk.custom.game.account.RegisterView(activity);
                secondaryView.setListener(actionListener);
                // The cast assumes build() returns the same form type; the field then holds the
                // view that is added to the container.
                secondaryView = (com.valtavo.msdk.custom.game.account.RegisterView) secondaryView.build();
                container.addView(secondaryView);
                break;
            case 3:
                tertiaryView = new com.valtavo.msdk.custom.game.mr.RegisterView(activity);
                tertiaryView.setListener(actionListener);
                tertiaryView = (com.valtavo.msdk.custom.game.mr.RegisterView) tertiaryView.build();
                container.addView(tertiaryView);
                break;
            case 4:
                quaternaryView = new com.valtavo.msdk.custom.game.quickgame.RegisterView(activity);
                // The quickgame and default forms take the listener through setCallback rather
                // than setListener.
                quaternaryView.setCallback(actionListener);
                quaternaryView = (com.valtavo.msdk.custom.game.quickgame.RegisterView) quaternaryView.build();
                container.addView(quaternaryView);
                break;
            case 5:
                quinaryView = new OneKeyRegisterView(this.activity);
                quinaryView.setListener(actionListener);
                quinaryView = (OneKeyRegisterView) quinaryView.build();
                container.addView(quinaryView);
                break;
            default:
                primaryView = new com.valtavo.msdk.account.dialog.RegisterView(activity);
                primaryView.setCallback(actionListener);
                primaryView = (com.valtavo.msdk.account.dialog.RegisterView) primaryView.build();
                container.addView(primaryView);
        }

        return container;
    }

    /**
     * Each form type has its own reset method; the null checks skip forms that were never built.
     */
    public void releaseViews() {
        if (primaryView != null) {
            primaryView.reset();
        }
        if (secondaryView != null) {
            secondaryView.reset();
        }
        if (tertiaryView != null) {
            tertiaryView.reset();
        }
        if (quaternaryView != null) {
            quaternaryView.resetForm();
        }
        if (quinaryView != null) { quinaryView.resetState(); }
    }
}
