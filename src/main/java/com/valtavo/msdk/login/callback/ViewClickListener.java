/*
 * Callback with a single onViewClick method that receives a View.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
