package com.valtavo.msdk.dialog;

import android.app.Dialog;

/**
 * Has no Context of its own; the protected constructor limits creation to subclasses and this
 * package.
 */
public class BaseEmptyDialog extends Dialog {
    protected BaseEmptyDialog() {
        super(null);
    }
}
