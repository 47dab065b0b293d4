/*
 * Non-cancelable dialog that shows a titled web page, choosing one of five page layouts by
 * SdkSettings.getSdkUi(). The content string given to the constructor is passed to each layout as
 * its URL. All layouts share one CancelListener, a DialogCancelListener bound to this dialog.
 * Views are built in onCreate, so title, content and the UI setting are read when the dialog is
 * first created, and showing pushes the dialog onto DialogStack.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.game.dialog.WebAgreementDialog;
import com.valtavo.msdk.login.callback.CancelListener;
import com.valtavo.msdk.account.dialog.WebLoginLayout;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;

public class WebPageDialog extends Dialog {
    private Activity activity;
    private String title;
    private String content;
    private RelativeLayout container;

    DialogCallback callback;

    /**
     * Created during field initialization with a reference to this, before the constructor body
     * runs, so callback is still null at that moment.
     */
    private CancelListener listener = new DialogCancelListener(this);

    public WebPageDialog(Activity activity, String title, String content, DialogCallback callback) {
        // The theme is resolved by name through AppUtils; this uses xp_NavigateDialog, while
        // MaskConfirmDialog uses xp_Mask_NavigateDialog.
        super(activity, AppUtils.getResourceId(activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        setCancelable(false);
        // The window animation style is also resolved by name through AppUtils, and it is applied
        // after the content view is set.
        getWindow().setWindowAnimations(
                AppUtils.getResourceId(activity, "style", "xp_dialog_animation"));
    }

    @Override
    public void show() {
        // The dialog is pushed onto DialogStack once shown. Exceptions from either call are
        // swallowed, so a failed show returns silently.
        try {
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
        }
    }

    private View createContentView() {
        container = new RelativeLayout(activity);
        // Clickable so touches on empty areas are consumed by the container rather than passing
        // through.
        container.setClickable(true);

        int sdkUi = SdkSettings.getSdkUi();
        // Values 2 to 5 pick a layout and any other value falls back to WebLoginLayout; each
        // branch applies the listener, title and URL in the same order before building the
        // content.
        switch (sdkUi) {
            case 2:
                // Fully qualified because three WebPageView classes from different packages are
                // used in this switch.
                com.valtavo.msdk.custom.game.account.WebPageView view = new com.valtavo.msdk.custom.game.account.WebPageView(activity);
                view.setListener(listener);
                view.setTitle(title);
                view.setUrl(content);
                container.addView(view.buildContent());
                break;
            case 3:
                com.valtavo.msdk.custom.game.mr.WebPageView view2 = new com.valtavo.msdk.custom.game.mr.WebPageView(activity);
                // The mr layout names its setter setCloseListener and case 5 names it
                // setCancelListener, but all branches receive the same listener.
                view2.setCloseListener(listener);
                view2.setTitle(title);
                view2.setUrl(content);
                container.addView(view2.buildContent());
                break;
            case 4:
                com.valtavo.msdk.custom.game.quickgame.WebPageView view3 = new com.valtavo.msdk.custom.game.quickgame.WebPageView(activity);
                view3.setListener(listener);
                view3.setTitle(title);
                view3.setUrl(content);
                container.addView(view3.buildContent());
                break;
            case 5:
                WebAgreementDialog view5 = new WebAgreementDialog(activity);
                view5.setCancelListener(listener);
                view5.setTitle(title);
                view5.setUrl(content);
                container.addView(view5.buildContent());
                break;
            default:
                WebLoginLayout v1 = new WebLoginLayout(activity);
                v1.setListener(listener);
                v1.setTitle(title);
                v1.setUrl(content);
                container.addView(v1.buildContent());
                break;
        }
        return container;
    }

}
