/*
 * Right icon of a CqEditView: each tap flips the icon's selected state and, on a password row,
 * shows the text while the icon is selected and masks it otherwise, then tells the row's listener
 * on every tap.
 */
package com.valtavo.msdk.custom.game.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class RightIconClickListener implements View.OnClickListener {
    final CqEditView editView;

    RightIconClickListener(CqEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        editView.rightIcon.setSelected(!editView.rightIcon.isSelected());
        if (editView.password) {
            // The state read here is the one just flipped, so selected means the text is shown.
            if (editView.rightIcon.isSelected()) {
                editView.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editView.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character so typing carries on at the end.
            editView.editText.setSelection(editView.editText.length());
        }
        if (editView.listener != null) {
            editView.listener.onViewClick(v);
        }
    }
}
