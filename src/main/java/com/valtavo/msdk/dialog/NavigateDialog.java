/*
 * Shows a non-cancelable dialog holding an identity-binding view chosen by SdkSettings.getSdkUi():
 * values 2 to 5 pick one of four variants, and any other value picks the default BindIdentityView.
 * Every variant gets the same ShareClickListener, made with this dialog, as its listener. The
 * dialog keeps the caller's DialogCallback beside the activity in package-visible fields. show
 * registers the dialog with DialogStack before displaying it.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.login.callback.ShareResultListener;
import com.valtavo.msdk.account.dialog.BindIdentityView;

public class NavigateDialog extends Dialog {
    Activity activity;
    /**
     * Package-visible, like activity, so other classes in this package that hold the dialog can
     * reach it.
     */
    DialogCallback callback;
    private RelativeLayout rootLayout;
    private ShareResultListener listener = new ShareClickListener(this);

    public NavigateDialog(Activity activity, DialogCallback callback) {
        super(activity,
                AppUtils.getResourceId((Context) activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // Back does not close this dialog.
        setCancelable(false);
        getWindow()
                .setWindowAnimations(AppUtils.getResourceId((Context) this.activity, "style", "xp_dialog_animation"));
    }

    @Override
    public void show() {
        try {
            // Registered with DialogStack before it is displayed; any exception from either call
            // is swallowed, so show never throws.
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {

        }
    }

    private View buildContentView() {
        this.rootLayout = new RelativeLayout(this.activity);
        this.rootLayout.setClickable(true);
        // Each variant is built, given the shared listener, and its buildContent result added to
        // the root; no field keeps the view, so the dialog cannot reset it later.
        switch (SdkSettings.getSdkUi()) {
            case 2:
                com.valtavo.msdk.custom.game.account.BindIdentityView cqView = new com.valtavo.msdk.custom.game.account.BindIdentityView(this.activity);
                cqView.setListener(this.listener);
                this.rootLayout.addView(cqView.buildContent());
                break;
            case 3:
                com.valtavo.msdk.custom.game.mr.IdentityBindView mrView = new com.valtavo.msdk.custom.game.mr.IdentityBindView(this.activity);
                mrView.setSubmitListener(this.listener);
                this.rootLayout.addView(mrView.buildContent());
                break;
            case 4:
                com.valtavo.msdk.custom.game.quickgame.BindIdentityView qgView = new com.valtavo.msdk.custom.game.quickgame.BindIdentityView(this.activity);
                qgView.setCallback(this.listener);
                this.rootLayout.addView(qgView.buildContent());
                break;
            case 5:
                com.valtavo.msdk.custom.game.dialog.IdentityBindView jhView = new com.valtavo.msdk.custom.game.dialog.IdentityBindView(this.activity);
                jhView.setListener(this.listener);
                this.rootLayout.addView(jhView.buildContent());
                break;
            default:
                BindIdentityView defaultView = new BindIdentityView(this.activity);
                defaultView.setCallback(this.listener);
                this.rootLayout.addView(defaultView.buildContent());
                break;
        }
        return this.rootLayout;
    }

}
