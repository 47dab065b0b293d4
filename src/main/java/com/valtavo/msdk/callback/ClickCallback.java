/*
 * Listener that receives the clicked View from a click the SDK forwards.
 */
package com.valtavo.msdk.callback;

import android.view.View;

public interface ClickCallback {
    void onClick(View view);
}
