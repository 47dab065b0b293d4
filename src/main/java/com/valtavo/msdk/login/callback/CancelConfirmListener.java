/*
 * Two-way callback, onCancel or onConfirm, each receiving a View.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface CancelConfirmListener {
    void onCancel(View view);
    void onConfirm(View view);
}
