/*
 * Dialog listener whose confirm also passes the text the user entered.
 */
package com.valtavo.msdk.callback;

import android.content.DialogInterface;

public interface DialogInputCallback {
    void onConfirm(DialogInterface dialogInterface, String input);

    void onCancel(DialogInterface dialogInterface);
}
