/*
 * Keeps PhoneLoginView's agreed flag in step with the agreement checkbox. It also passes key/value
 * state changes on to the view's MultiActionListener when one is set.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.StateListener;

class AgreementChangeListener implements StateListener {

    AgreementChangeListener(PhoneLoginView view) {
        this.owner = view;
    }

    final PhoneLoginView owner;

    @Override
    public void onToggle(boolean isChecked) {
            owner.agreed = isChecked;
    }

    @Override
    public void onStateChange(String key, String value) {
            if(owner.listener != null) {
                owner.listener.onPairResult(key,value);
            }
    }
}
