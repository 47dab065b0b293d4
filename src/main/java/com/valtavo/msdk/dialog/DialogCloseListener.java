/*
 * Click handler that dismisses the NavigateDialog3 it was built with, whatever view was clicked.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    final NavigateDialog3 dialog;

    DialogCloseListener(NavigateDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
