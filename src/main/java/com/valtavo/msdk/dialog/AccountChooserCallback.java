/*
 * Takes the result of the SmsLoginDialog back to the login dialog. On confirm it puts the given
 * username into whichever of loginView or cqView the dialog built, empties the password field and
 * moves focus to it, then shows the login dialog again. On cancel it only shows the login dialog
 * again.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogInputCallback;

class AccountChooserCallback implements DialogInputCallback {
    final LoginDialog dialog;

    AccountChooserCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface, String username) {
        if (this.dialog.loginView != null) {
            this.dialog.loginView.getAccountEdit().setEditText(username);
            this.dialog.loginView.getPawEdit().setEditText("");
            this.dialog.loginView.getPawEdit().requestFocus();
        }

        if (this.dialog.cqView != null) {
            this.dialog.cqView.getA().getEditView().setText(username);
            this.dialog.cqView.getP().getEditView().setText("");
            this.dialog.cqView.getP().requestFocus();
        }

        this.dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.dialog.show();
    }
}
