/*
 * Close-button handler added by NavigateDialog.addCloseButton; it hides the second floating game
 * view and stops both TaskManager tasks before dismissing, so the countdown is stopped before the
 * dialog goes away.
 */
package com.valtavo.msdk.ui;

import android.view.View;

import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;

class NavigateCloseClickListener implements View.OnClickListener {

    final NavigateDialog dialog;

    NavigateCloseClickListener(NavigateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SdkMenuManager.getInstance().hideGameView2();
        TaskManager.getInstance().stopListenerTask();
        TaskManager.getInstance().stopCacheListenerTask();
        this.dialog.dismiss();
    }
}
