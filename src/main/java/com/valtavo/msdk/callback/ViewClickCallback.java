/*
 * Listener that receives the View that was clicked, through onViewClick.
 */
package com.valtavo.msdk.callback;

import android.view.View;

public interface ViewClickCallback {
    void onViewClick(View view);
}
