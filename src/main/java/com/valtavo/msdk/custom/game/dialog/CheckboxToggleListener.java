/*
 * Click handler that sets the phone login view's rule icon to the opposite of the clicked view's
 * selected state.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class CheckboxToggleListener implements View.OnClickListener {
    final PhoneLoginView phoneLoginView;

    CheckboxToggleListener(PhoneLoginView pv) {
        this.phoneLoginView = pv;
    }

    @Override
    public void onClick(View v) {
        // The new state comes from the clicked view, not the icon. When the icon itself is clicked
        // this flips it; for any other view the icon takes the inverse of that view's state.
        this.phoneLoginView.ruleIcon.setSelected(!v.isSelected());
    }
}
