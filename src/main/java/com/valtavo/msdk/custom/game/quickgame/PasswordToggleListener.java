/*
 * Flips the selected state of the owning QgEditView's right icon, switches password masking when
 * passwordMode is on, then notifies rightIconListener if one is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final  QgEditView owner;

    PasswordToggleListener( QgEditView outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        owner.rightIconView.setSelected(!owner.rightIconView.isSelected());
        // Selected shows the text in plain form, unselected masks it.
        if(owner.passwordMode) {
            if (owner.rightIconView.isSelected()) {
                owner.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                owner.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Places the cursor after the last character once the display changes, so typing
            // continues at the end.
            owner.editText.setSelection(owner.editText.length());
        }
        if(owner.rightIconListener != null){
            owner.rightIconListener.onViewClick(v);
        }
    }
}
