/*
 * On each click, flips the selected state of OneKeyRegisterView's ruleCheckBox from its own
 * current state, so repeated taps alternate it.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ToggleSelectedListener implements View.OnClickListener {
    final OneKeyRegisterView screen;

    ToggleSelectedListener(OneKeyRegisterView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.ruleCheckBox.setSelected(!screen.ruleCheckBox.isSelected());
    }
}
