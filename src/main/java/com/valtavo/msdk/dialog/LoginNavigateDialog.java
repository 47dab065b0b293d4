/*
 * Presents the game's startup login screen as a non-cancelable dialog whose content depends on the
 * SDK UI style setting. onCreate builds a container holding one login view chosen by
 * SdkSettings.getSdkUi(), wires every variant to the same LoginDialogListener, and applies the
 * dialog animation style. onOneKeyLogin handles a one-key login request. It shows a hint when
 * saved credentials exist; otherwise it dismisses this dialog and opens the regular login dialog
 * through DialogManager. show registers the dialog on DialogStack before displaying it.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.custom.game.account.QuickLoginView;
import com.valtavo.msdk.custom.game.dialog.SelectLoginDialog;
import com.valtavo.msdk.custom.game.mr.LoginOptionView;
import com.valtavo.msdk.custom.game.quickgame.LoginView;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.account.dialog.LoginPanel;
import com.valtavo.msdk.login.callback.ClickActionsListener;
import com.valtavo.msdk.login.ui.LoginTypeSelectView;
import com.valtavo.msdk.login.ui.LoginTypeSelector;
import com.valtavo.msdk.login.ui.OneKeyLoginView;
import com.valtavo.msdk.login.ui.PhoneLoginSelectView;
import com.valtavo.msdk.login.ui.ThirdLoginSelectView;
import com.valtavo.msdk.login.ui.WxLoginView;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;

import base.lib.core.util.message.SdkInitializer;

/**
 * 游戏启动登录对话框
 *
 */
public class LoginNavigateDialog extends Dialog {
    static final String TAG = "com.valtavo.msdk.a.b.qa";
    Activity activity;
    private RelativeLayout container;
    /**
     * A single listener instance, created with this dialog, is shared by whichever login view gets
     * built, so every style reports actions the same way.
     */
    private ClickActionsListener loginListener = new LoginDialogListener(this);

    public LoginNavigateDialog(final Activity activity) {
        super(activity, AppUtils.getResourceId(activity, "style", "xp_NavigateDialog"));

        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());

        // The back key cannot dismiss the dialog, so leaving it depends on the login views'
        // actions.
        setCancelable(false);

        // The animation style is looked up by resource name at run time.
        int styleId = AppUtils.getResourceId(activity, "style", "xp_dialog_animation");
        getWindow().setWindowAnimations(styleId);
    }

    @Override
    public void show() {
        try {
            // The push comes before super.show(); an exception from either call is printed and not
            // rethrown.
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View buildContentView() {
        container = new RelativeLayout(activity);
        // Clickable so that touches not handled by the login view are consumed by the container.
        container.setClickable(true);

        //根据平台提供的样式生成
        switch (SdkSettings.getSdkUi()) {
            default: { //普通
                LoginPanel loginPanel = new LoginPanel(activity);
                loginPanel.setCallback(loginListener);
                container.addView(loginPanel.rebuild());
                break;
            }
            case 2: {
                QuickLoginView quickLoginView = new QuickLoginView(activity);
                quickLoginView.setListener(loginListener);
                container.addView(quickLoginView.rebuild());
                break;
            }
            case 3: {
                LoginOptionView loginOptionView = new LoginOptionView(activity);
                loginOptionView.setLoginOptionListener(loginListener);
                container.addView(loginOptionView.rebuild());
                break;
            }
            case 4: {
                LoginView loginView = new LoginView(activity);
                loginView.setListener(loginListener);
                container.addView(loginView.rebuild());
                break;
            }
            case 5: {
                SelectLoginDialog selectLoginDialog = new SelectLoginDialog(activity);
                selectLoginDialog.setLoginListener(loginListener);
                container.addView(selectLoginDialog.rebuild());
                break;
            }
            case 6: {
                ThirdLoginSelectView thirdLoginSelectView = new ThirdLoginSelectView(activity);
                thirdLoginSelectView.setListener(loginListener);
                container.addView(thirdLoginSelectView.rebuild());
                break;
            }
            case 7: {
                OneKeyLoginView oneKeyLoginView = new OneKeyLoginView(activity);
                oneKeyLoginView.setListener(loginListener);
                container.addView(oneKeyLoginView.rebuild());
                break;
            }
            case 8: {
                WxLoginView wxLoginView = new WxLoginView(activity);
                wxLoginView.setListener(loginListener);
                container.addView(wxLoginView.rebuild());
                break;
            }
            case 9: {
                LoginTypeSelectView loginTypeSelectView = new LoginTypeSelectView(activity);
                loginTypeSelectView.setListener(loginListener);
                container.addView(loginTypeSelectView.rebuild());
                break;
            }
            case 10: {
                LoginTypeSelector loginTypeSelector = new LoginTypeSelector(activity);
                loginTypeSelector.setListener(loginListener);
                container.addView(loginTypeSelector.rebuild());
                break;
            }
            case 11: {
                PhoneLoginSelectView phoneLoginSelectView = new PhoneLoginSelectView(activity);
                phoneLoginSelectView.setListener(loginListener);
                container.addView(phoneLoginSelectView.rebuild());
                break;
            }
        }

        return container;
    }

    final void onOneKeyLogin(View view) {
        //校验是否有账号存在
        if (SdkSettings.getUserList().size() > 0) {
            for (UserModel u : SdkSettings.getUserList()) {
                if (u != null && !TextUtils.isEmpty(u.getPassword())) {
                    SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_one_key_hint")));
                    return;
                }
            }
        }

        // Reached when there are no saved users or none holds a password. This dialog closes
        // before the login dialog opens, and DialogCancelCallback is built around this dialog.
        dismiss();
        DialogManager.getInstance().showLoginDialog(activity, new DialogCancelCallback(this));
    }
}
