/*
 * Each click flips the right icon's selected state. In password mode, the new state decides
 * whether the text is shown (selected) or masked (unselected), and the cursor is then placed at
 * the end of the text.
 */
package com.valtavo.msdk.custom.game.mr;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final MrEditView editView;

    PasswordToggleListener(MrEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        editView.rightIcon.setSelected(!editView.rightIcon.isSelected());
        if (editView.passwordMode) {
            if (editView.rightIcon.isSelected())
                editView.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            else
                editView.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editView.editText.setSelection(editView.editText.length());
        }
        // The click is forwarded whether or not password mode is on, after any transformation
        // change.
        if (editView.clickListener != null) editView.clickListener.onViewClick(v);
    }
}
