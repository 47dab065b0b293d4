/*
 * Dialog listener for confirm or cancel, each given the dialog's interface.
 */
package com.valtavo.msdk.callback;

import android.content.DialogInterface;

public interface DialogCallback {
    void onConfirm(DialogInterface dialogInterface);

    void onCancel(DialogInterface dialogInterface);
}
