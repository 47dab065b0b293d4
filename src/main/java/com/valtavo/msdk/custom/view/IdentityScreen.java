package com.valtavo.msdk.custom.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of a MultEditAndImgLayout while its field holds text, and hides it when the field is
 * empty.
 */
class IdentityScreen implements TextWatcher {
    final MultEditAndImgLayout layout;

    IdentityScreen(MultEditAndImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (layout.clearButton != null) {
            layout.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
