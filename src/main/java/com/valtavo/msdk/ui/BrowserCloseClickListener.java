/*
 * Close-button handler for BrowserActivity: hides the second floating game view and stops both
 * TaskManager tasks so the countdown ends with the page, then finishes the activity.
 */
package com.valtavo.msdk.ui;

import android.view.View;

import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;

class BrowserCloseClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    BrowserCloseClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SdkMenuManager.getInstance().hideGameView2();
        TaskManager.getInstance().stopListenerTask();
        TaskManager.getInstance().stopCacheListenerTask();
        activity.finish();
    }
}
