/*
 * Click handler on an AutoLoginView; it calls onSwitchAccount on the view's switch listener and
 * does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {
    final AutoLoginView accountSwitchView;

    SwitchAccountClickListener(AutoLoginView autoLoginView) {
        this.accountSwitchView = autoLoginView;
    }

    @Override
    public void onClick(View view) {
        if (this.accountSwitchView.switchListener != null) {
            this.accountSwitchView.switchListener.onSwitchAccount();
        }
    }
}
