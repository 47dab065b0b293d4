/*
 * Flips the selected state of a JhEditView's right icon on each click. For password fields,
 * selected shows the text in plain form and unselected masks it again. Then the view's callback,
 * if set, gets onViewClick for every kind of field.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class RightIconClickListener implements View.OnClickListener {
    final JhEditView editView;

    RightIconClickListener(JhEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        this.editView.rightIcon.setSelected(!this.editView.rightIcon.isSelected());
        // For password fields the icon toggles whether the text is shown
        if (this.editView.password) {
            if (this.editView.rightIcon.isSelected()) {
                this.editView.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                this.editView.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            this.editView.editText.setSelection(this.editView.editText.length());
        }

        if (this.editView.callback != null) {
            this.editView.callback.onViewClick(v);
        }

    }
}
