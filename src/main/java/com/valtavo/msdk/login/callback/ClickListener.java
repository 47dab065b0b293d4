/*
 * Callback with a single onClick method that receives a View.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
