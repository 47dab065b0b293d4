/*
 * Confirm handler for the save-account hint from SaveUserModelHintRunnable. If storage permission
 * is denied, it opens PermissionsSaveUserModelActivity for a result keyed by that activity's
 * resultCode, so the save waits on the result sent back to owner.activity. Otherwise it saves
 * sdk.mSaveUserModel right away.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;
import android.content.Intent;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.ui.PermissionsSaveUserModelActivity;

class SaveUserModelConfirmListener implements DialogCallback {

    final SaveUserModelHintRunnable owner;

    SaveUserModelConfirmListener(SaveUserModelHintRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        /**
         * 判断是否需要权限，如果需要则申请
         */
        if (SdkSettings.getSdkHelper(owner.activity).isStorageDenied()) {
            //跳转到权限申请页面，等待结果回调
            Intent intent = new Intent(owner.activity, PermissionsSaveUserModelActivity.class);
            owner.activity.startActivityForResult(intent,
                    PermissionsSaveUserModelActivity.resultCode);
        } else {
            owner.sdk.inSideSaveUserModel(owner.sdk.mSaveUserModel);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
