/*
 * On click, sets OneKeyRegisterView's ruleCheckBox selected state to the opposite of the clicked
 * view's own selected state.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ViewToggleListener implements View.OnClickListener {
    final OneKeyRegisterView screen;

    ViewToggleListener(OneKeyRegisterView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.ruleCheckBox.setSelected(!view.isSelected());
    }
}
