/*
 * Gates registration on the agreement flag. If the user has not agreed, a toast from the
 * xp_tip_agree_protocol string is shown and nothing else happens. Otherwise the account and
 * password text go with the clicked view to the callback's onLogin, when a callback is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.callback.ClickListener;
import base.lib.core.util.message.SdkInitializer;

/**
 * 注册按钮监听委托
 */
class RegisterButtonListener implements ClickListener {

    final RegisterView registerView;

    RegisterButtonListener(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onClick(View view) {
        if (!registerView.agreed) {
            SdkInitializer.showToast(registerView.context.getString(AppUtils.getResourceId(registerView.context,
                    "string", "xp_tip_agree_protocol")));
            return;
        }
        if (registerView.callback != null) {
            registerView.callback.onLogin(view, registerView.accountInput.getEdiText(), registerView.passwordInput.getEdiText());
        }
    }
}
