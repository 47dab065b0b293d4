/*
 * Shows a non-cancelable masked confirmation dialog holding a delete-account page chosen by
 * SdkSettings.getSdkUi(). Both page buttons go to a MaskDialogListener, which dismisses this
 * dialog and then calls the matching method on callback.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.login.callback.CancelConfirmListener;
import com.valtavo.msdk.account.dialog.DeleteAccountDialog;

public class MaskLoginDialog extends Dialog {


    private Context context;
    private RelativeLayout container;
    private CancelConfirmListener listener = new MaskDialogListener(this);
    /**
     * MaskDialogListener reads this without a null check, so it must be set.
     */
    DialogCallback callback;

    public MaskLoginDialog(Context context, DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_Mask_NavigateDialog"));
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        // Back presses and outside taps are ignored; the page's cancel and confirm buttons close
        // the dialog.
        setCancelable(false);
        getWindow().setWindowAnimations(AppUtils.getResourceId(context, "style", "xp_dialog_animation"));
    }

    @Override
    public void show() {
        // Shows first, then pushes onto DialogStack; exceptions from either step are swallowed.
        try {
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
        }
    }

    private View buildContent() {

        container = new RelativeLayout(context);
        // Clickable, so taps on the container's empty area are consumed.
        container.setClickable(true);

        int ui = SdkSettings.getSdkUi();
        // Values 2 to 5 select game-specific pages, and any other value selects the account
        // package's DeleteAccountDialog. Pages are local variables here rather than fields, and
        // the listener setter differs per variant.
        switch (ui) {

            case 2:
                com.valtavo.msdk.custom.game.account.DeleteAccountView cqPage = new com.valtavo.msdk.custom.game.account.DeleteAccountView(context);
                cqPage.setCallback(listener);
                // The container receives whatever build() returns, not the page variable itself.
                container.addView(cqPage.build());
                break;

            case 3:
                com.valtavo.msdk.custom.game.mr.DeleteAccountDialog mrPage = new com.valtavo.msdk.custom.game.mr.DeleteAccountDialog(context);
                mrPage.setCallback(listener);
                container.addView(mrPage.build());
                break;

            case 4:
                com.valtavo.msdk.custom.game.quickgame.DeleteAccountView qgPage = new com.valtavo.msdk.custom.game.quickgame.DeleteAccountView(context);
                qgPage.setListener(listener);
                container.addView(qgPage.build());
                break;

            case 5:
                com.valtavo.msdk.custom.game.dialog.DeleteAccountDialog jhPage = new com.valtavo.msdk.custom.game.dialog.DeleteAccountDialog(context);
                jhPage.setConfirmListener(listener);
                container.addView(jhPage.build());
                break;

            default:

                DeleteAccountDialog deleteAccountView = new DeleteAccountDialog(context);
                deleteAccountView.setListener(listener);
                container.addView(deleteAccountView.build());
                break;

        }
        return container;
    }

}
