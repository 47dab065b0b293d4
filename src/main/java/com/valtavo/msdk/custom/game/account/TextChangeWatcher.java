package com.valtavo.msdk.custom.game.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of a CqEditView while its field holds text, and hides it when the field is
 * empty. Only attached to rows built with setClearable(true).
 */
class TextChangeWatcher implements TextWatcher {
    final CqEditView editView;

    TextChangeWatcher(CqEditView editView) {
        this.editView = editView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editView.clearButton != null) {
            editView.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
