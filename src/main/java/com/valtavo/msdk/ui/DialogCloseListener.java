/*
 * Dialog callback for leaving the mini game. Confirm hides the game view, stops both the listener
 * and cache listener tasks, dismisses the dialog and finishes the browser activity, reached
 * through the owning runnable's outer reference. Cancel leaves everything running.
 */
package com.valtavo.msdk.ui;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;

class DialogCloseListener implements DialogCallback {
    final ConfirmRunnable owner;

    DialogCloseListener( ConfirmRunnable owner ) {
        this.owner = owner;
    }

    @Override
    public void onConfirm( DialogInterface dialog ) {
        SdkMenuManager.getInstance().hideGameView2();
        TaskManager.getInstance().stopListenerTask();
        TaskManager.getInstance().stopCacheListenerTask();
        dialog.dismiss();
        owner.outer.activity.finish();
    }

    @Override
    public void onCancel( DialogInterface dialog ) {

    }
}
