/*
 * Non-cancelable confirm/cancel dialog whose body is picked from five layouts by
 * SdkSettings.getSdkUi(). Every layout gets the same NavigateClickListener, which forwards the
 * user's choice to the DialogCallback given to the constructor, passing this dialog as the
 * DialogInterface. The content is built in onCreate, so the UI setting is read when the dialog is
 * first created, not at construction. Showing the dialog also records it on DialogStack.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.game.account.ExitConfirmView;
import com.valtavo.msdk.custom.game.mr.TipsView;
import com.valtavo.msdk.custom.game.quickgame.ExitView;
import com.valtavo.msdk.login.callback.DialogChoiceListener;
import com.valtavo.msdk.account.dialog.ExitDialog;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;

public class MaskConfirmDialog extends Dialog {
    private Context context;
    private RelativeLayout container;
    /**
     * Package-visible so NavigateClickListener can reach it; that listener calls it without a null
     * check, so it has to be non-null before either button is pressed.
     */
    DialogCallback callback;
    /**
     * Created during field initialization with a reference to this, before the constructor body
     * sets callback; it reads callback only when a button is pressed.
     */
    private DialogChoiceListener listener = new NavigateClickListener(this);

    public MaskConfirmDialog(Context context, DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_Mask_NavigateDialog"));
        this.context = context;
        this.callback = callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        // Back press and outside touches do not cancel the dialog; only the button callbacks react
        // to the user.
        setCancelable(false);
    }

    @Override
    public void show() {
        // The dialog is pushed onto DialogStack once shown. Exceptions from either call are
        // swallowed.
        try {
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
        }
    }

    private View createContentView() {
        container = new RelativeLayout(context);
        // Clickable so touches on empty areas are consumed by the container rather than passing
        // through.
        container.setClickable(true);

        int sdkUi = SdkSettings.getSdkUi();
        // Values 2 to 5 select a specific layout; any other value, including 0 or 1, falls back to
        // the account ExitDialog.
        switch (sdkUi) {
            case 2:
                ExitConfirmView view = new ExitConfirmView(context);
                view.setConfirmListener(listener);
                container.addView(view.buildContent());
                break;
            case 3:
                TipsView view2 = new TipsView(context);
                view2.setCallback(listener);
                view2.setContentGravity(Gravity.CENTER);
                // Only this layout takes its title, button texts and message from string resources
                // here; the other layouts get no text from this class.
                view2.setTitleText(context.getString(AppUtils.getResourceId(context, "string", "xp_dialog_tip")));
                view2.setCancelText(context.getString(AppUtils.getResourceId(context, "string", "xp_cancel")));
                view2.setConfirmText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
                view2.setContent(context.getString(AppUtils.getResourceId(context, "string", "xp_is_exit")));
                container.addView(view2.buildContent());
                break;
            case 4:
                ExitView view3 = new ExitView(context);
                view3.setListener(listener);
                container.addView(view3.buildContent());
                break;
            case 5:
                // Fully qualified because the account ExitDialog is already imported under the
                // same simple name.
                com.valtavo.msdk.custom.game.dialog.ExitDialog view5 = new com.valtavo.msdk.custom.game.dialog.ExitDialog(context);
                view5.setConfirmListener(listener);
                container.addView(view5.buildContent());
                break;
            default:
                ExitDialog v1 = new ExitDialog(context);
                v1.setListener(listener);
                container.addView(v1.buildContent());
                break;
        }
        return container;
    }

}
