/*
 * Reports a tap on the announcement close button as onConfirm, not onCancel, on the dialog's
 * callback.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class NotifyCloseListener implements View.OnClickListener {
    final AnnouncementDialog dialog;

    NotifyCloseListener(final AnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onConfirm(dialog);
    }
}
