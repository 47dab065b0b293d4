/*
 * Callback with a single onConfirm method that receives a View.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface ConfirmListener {
    void onConfirm(View view);
}
