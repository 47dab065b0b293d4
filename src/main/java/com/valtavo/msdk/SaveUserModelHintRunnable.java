/*
 * Shows a tip dialog with the getTxt1 text before saving sdk.mSaveUserModel; its confirm button
 * leads to SaveUserModelConfirmListener, which does the save.
 */
package com.valtavo.msdk;

import android.app.Activity;
import android.view.Gravity;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.CountDownManager;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.dialog.DialogHost;

import base.lib.common.util.check.EmptyChecker;

class SaveUserModelHintRunnable implements Runnable {
    final XiPuSdkBase sdk;
    final Activity activity;

    SaveUserModelHintRunnable(XiPuSdkBase sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogHost.Builder builder = new DialogHost.Builder(activity);
        builder.setTitle(activity.getString(AppUtils.getResourceId(activity, "string", "xp_dialog_tip")));
        builder.setMessage(PrefsStore.getMdConfig().getTxt1());
        builder.setGravity(Gravity.CENTER_VERTICAL);
        // Not cancelable, so back presses or outside taps cannot close it and the confirm button
        // is the way forward.
        builder.setCancelable(false);
        builder.setConfirmText(activity.getString(AppUtils.getResourceId(activity, "string", "xp_confirm")));
        builder.setListener(new SaveUserModelConfirmListener(this));
        // The dialog is kept on sdk so code outside this runnable can still reach it after run
        // returns.
        sdk.mSaveUserModelHintDialog = builder.build();
        sdk.mSaveUserModelHintDialog.show();
        // sdk.mSaveUserModel must be set before run because it is read here; the countdown starts
        // only when its username is non-empty.
        if (!EmptyChecker.isEmpty(sdk.mSaveUserModel.getUsername())) {
            CountDownManager.getInstance().scheduleCountDown(sdk.mSaveUserModelHintDialog, 9000, 1);
            CountDownManager.getInstance().startTimer();
        }
    }
}
