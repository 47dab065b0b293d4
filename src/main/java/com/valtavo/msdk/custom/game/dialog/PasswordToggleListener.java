/*
 * Handles taps on JhMultEditAndImgLayout's right icon. It flips the icon's selected state; when
 * showPasswordToggle is set, editView shows plain text while the icon is selected and masked text
 * otherwise. It then forwards the click to the layout's callback if one is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final JhMultEditAndImgLayout layout;

    PasswordToggleListener(JhMultEditAndImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.toggleIcon.setSelected(!layout.toggleIcon.isSelected());
        if (layout.showPasswordToggle) {
            if (layout.toggleIcon.isSelected()) {
                layout.editView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                layout.editView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        if (layout.callback != null) {
            layout.callback.onViewClick(v);
        }
    }
}
