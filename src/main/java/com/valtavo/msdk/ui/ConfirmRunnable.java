/*
 * Runs on the UI thread when the browser countdown times out and shows a MiniGameDialog over
 * BrowserActivity with a DialogCloseListener.
 */
package com.valtavo.msdk.ui;

import com.valtavo.msdk.dialog.MiniGameDialog;

class ConfirmRunnable implements Runnable {

    final BrowserListener outer;

    ConfirmRunnable(BrowserListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        MiniGameDialog dialog = new MiniGameDialog(outer.activity, new DialogCloseListener(this));
        dialog.show();
    }
}
