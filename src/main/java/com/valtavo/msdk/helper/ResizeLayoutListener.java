/*
 * Global-layout listener that re-checks the keyboard state on every layout pass through
 * SoftKeyboardHelper's resize logic.
 */
package com.valtavo.msdk.helper;

import android.view.ViewTreeObserver;

import base.lib.core.util.log.Logger;

class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyboardHelper owner;

    ResizeLayoutListener(SoftKeyboardHelper softKeyboardHelper) {
        owner = softKeyboardHelper;
    }

    public void onGlobalLayout() {
        try {
            owner.possiblyResizeChildOfContent();
        } catch (Exception e) {
            Logger.error(SoftKeyboardHelper.TAG, "init() possiblyResizeChildOfContent Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
