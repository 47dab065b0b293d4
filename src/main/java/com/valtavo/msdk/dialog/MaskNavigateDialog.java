/*
 * Shows a MaskNavigateView in a full-screen, left-aligned, undimmed dialog with the navigate
 * animation. The view's close action dismisses the dialog through a MaskCloseListener.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.custom.view.MaskNavigateView;

public class MaskNavigateDialog extends Dialog {
    private Activity activity;

    public MaskNavigateDialog(Activity activity) {
        super(activity, AppUtils.getResourceId(activity, "style", "xp_Mask_NavigateDialog"));
        this.activity = activity;
    }

    private View buildContent() {
        MaskNavigateView view = new MaskNavigateView(activity);
        // The MaskCloseListener built from this dialog dismisses it in onClose.
        view.setCloseListener(new MaskCloseListener(this));
        return view.build();
    }

    private void initWindow() {
        getWindow().setWindowAnimations(AppUtils.getResourceId(activity, "style", "xp_navigate_animation"));
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.LEFT);
        // A dim amount of zero leaves the content behind the dialog undarkened.
        getWindow().setDimAmount(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        initWindow();
    }

    @Override
    public void show() {
        try {
            // Pushed onto DialogStack before super.show(); an exception from either step is
            // swallowed.
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {
        }
    }
}
