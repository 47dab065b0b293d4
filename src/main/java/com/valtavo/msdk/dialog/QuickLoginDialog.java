/*
 * Non-cancelable quick-login dialog that shows QuickLoginLayout, or LastUserLoginPanel when the
 * SDK UI value is 5, with both reporting to LoginOptionListener. Picking a saved user dismisses
 * the dialog and calls loginWithToken, which validates the user's access token through
 * AccountService. A missing token or a failed validation goes to showLoginPage, which chooses the
 * next login screen from settings.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.game.dialog.LastUserLoginPanel;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.callback.UserListener;
import com.valtavo.msdk.account.dialog.QuickLoginLayout;

public class QuickLoginDialog extends Dialog {

    /**
     * Package-private so the listeners can open other dialogs on the same activity.
     */
    Activity activity;

    private RelativeLayout container;

    private UserListener listener = new LoginOptionListener(this);

    public QuickLoginDialog(Activity activity) {
        super(activity, AppUtils.getResourceId(activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
    }

    /**
     * Replaces the content with a newly built panel; the old container is emptied first, when one
     * exists.
     */
    public void refresh() {
        if (container != null) {
            container.removeAllViews();
        }
        setContentView(buildContent());
    }

    private View buildContent() {
        this.container = new RelativeLayout(this.activity);
        container.setClickable(true);
        if (SdkSettings.getSdkUi() != 5) {
            QuickLoginLayout login = new QuickLoginLayout(activity);
            login.setLoginCallback(listener);
            container.addView(login.getView());
        } else {
            LastUserLoginPanel panel = new LastUserLoginPanel(activity);
            panel.setListener(listener);
            container.addView(panel.getView());
        }

        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        setCancelable(false);
        getWindow().setWindowAnimations(
                AppUtils.getResourceId(activity, "style", "xp_dialog_animation"));
    }

    @Override
    public void show() {
        // Pushes onto DialogStack before showing; unlike the other dialogs here, a failure prints
        // its stack trace instead of being dropped silently.
        try {
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks run in order: a phone-only app config opens the custom dialog; otherwise, if saved
     * users exist, the last one decides; with no saved users, the game flag picks the custom
     * dialog and its absence picks the permission dialog.
     */
    void showLoginPage(Activity activity) {

        if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isOnlyShowPhoneLogin()) {
            DialogManager.getInstance().showCustomDialog(activity);
        } else if (SdkSettings.getUserList().size() > 0) {

            // Takes the last entry, e.g. index 2 of a three-user list; a stored password leads to
            // the loading dialog and an empty one to the custom dialog.
            UserModel model = SdkSettings.getUserList().get(SdkSettings.getUserList().size() - 1);
            if (!TextUtils.isEmpty(model.getPassword())) {
                DialogManager.getInstance().showLoadingDialog(activity);
            } else {
                DialogManager.getInstance().showCustomDialog(activity);
            }

        } else {
            if (SdkSettings.isGameFlag()) {
                DialogManager.getInstance().showCustomDialog(activity);
            } else {
                DialogManager.getInstance().showPermissionDialog(activity);
            }
        }
    }

    /**
     * A null user or an empty access token skips validation and goes straight to showLoginPage;
     * the listener has already dismissed the dialog by then.
     */
    void loginWithToken(UserModel user) {
        if (user == null || TextUtils.isEmpty(user.getAccessToken())) {
            showLoginPage(activity);
            return;
        }
        AccountService.getInstance().validateToken(activity, user, true, new LoginResultListener(this));
    }
}
