/*
 * Keyboard listener for BrowserActivity whose shown and hidden callbacks both do nothing, so
 * keyboard changes leave the page untouched.
 */
package com.valtavo.msdk.ui;

import com.valtavo.msdk.helper.SoftKeyboardHelper;

class NoopStatusListener implements SoftKeyboardHelper.KeyboardListener {

    final BrowserActivity activity;

    NoopStatusListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int i) {
    }

    @Override
    public void onKeyboardHidden() {
    }
}
