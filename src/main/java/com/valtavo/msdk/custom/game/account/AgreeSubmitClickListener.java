/*
 * Handles the submit button of a RegisterView: it forwards the username and password texts to the
 * view's listener only after the agreement box is checked, and otherwise shows a localized toast
 * asking the user to agree first.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;
import com.valtavo.msdk.account.AppUtils;
import base.lib.core.util.message.SdkInitializer;

class AgreeSubmitClickListener implements View.OnClickListener {
    final RegisterView owner;

    AgreeSubmitClickListener(RegisterView registerView) {
        owner = registerView;
    }

    @Override
    public void onClick(View view) {
        // The agreed flag is set by AgreementListener.onToggle, and this check runs before the
        // null-listener test, so the toast appears even when no listener is set.
        if (!owner.agreed) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_agree_protocol")));
        } else if (owner.listener != null) {
            owner.listener.onLogin(view, owner.usernameEdit.getEditText(), owner.passwordEdit.getEditText());
        }
    }
}
