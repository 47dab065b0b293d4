/*
 * Handles the choice in the exit dialog shown when the NavigateDialog countdown ends.
 */
package com.valtavo.msdk.ui;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;

class ExitDialogCallback implements DialogCallback {

    final ExitDialogRunnable owner;

    ExitDialogCallback(ExitDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        SdkMenuManager.getInstance().hideGameView2();
        TaskManager.getInstance().stopListenerTask();
        TaskManager.getInstance().stopCacheListenerTask();
        dialogInterface.dismiss();
        // owner.owner reaches the NavigateCountdownListener and its NavigateDialog, so confirming
        // closes both the prompt and the web dialog after the tasks are stopped.
        owner.owner.dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
