package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Takes its Context from the subclass; the protected constructor limits creation to subclasses and
 * this package.
 */
public class BaseEmptyDialog extends Dialog {
    protected BaseEmptyDialog(Context context) {
        super(context);
    }
}
