/*
 * Bridges the agreement widget's callbacks into RegisterView: a toggle stores the shared agreed
 * flag that AgreeSubmitClickListener reads, and a state change is passed on to the view's listener
 * when one is set.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.StateListener;

class AgreementListener implements StateListener {
    final RegisterView owner;

    AgreementListener(RegisterView registerView) {
        owner = registerView;
    }

    @Override
    public void onToggle(boolean agreed) {
        owner.agreed = agreed;
    }

    @Override
    public void onStateChange(String title, String content) {
        if (owner.listener != null) {
            owner.listener.onLoginResult(title, content);
        }
    }
}
