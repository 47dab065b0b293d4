/*
 * Touch listener that records the last touch Y coordinate for SoftKeyboardHelper.
 */
package com.valtavo.msdk.helper;

import android.view.MotionEvent;
import android.view.View;

class ResizeTouchListener implements View.OnTouchListener {
    final SoftKeyboardHelper owner;

    ResizeTouchListener(SoftKeyboardHelper softKeyboardHelper) {
        owner = softKeyboardHelper;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // getY is relative to the touched view, so this is the Y position within the WebView.
        owner.lastTouchY = (int) event.getY();
        // Returning false leaves the touch unconsumed, so the WebView still handles it.
        return false;
    }
}
