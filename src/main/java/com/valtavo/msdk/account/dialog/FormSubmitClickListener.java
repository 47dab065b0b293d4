/*
 * On a tap, passes the view plus the getEditText values of the form's name and identity inputs to
 * callback.onShareResult, and skips this when the callback is null.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class FormSubmitClickListener implements View.OnClickListener {
    private final BindIdentityView form;
    FormSubmitClickListener(BindIdentityView form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        if (form.callback != null) {
            form.callback.onShareResult(v, form.nameInput.getEditText(), form.identityInput.getEditText());
        }
    }
}
