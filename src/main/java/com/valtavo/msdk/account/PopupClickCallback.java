/*
 * Click handler for one entry of the popup_list that QueryPayOrderCallback shows after a
 * successful payment. Confirming opens the entry's URL through an ACTION_VIEW intent started from
 * AppUtils.currentActivity, and cancelling dismisses the dialog.
 */
package com.valtavo.msdk.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.model.VipcertificationModel;
import base.lib.core.util.log.Logger;

class PopupClickCallback implements DialogCallback {

    final QueryPayOrderCallback parent;
    final VipcertificationModel model;

    PopupClickCallback(QueryPayOrderCallback parent, VipcertificationModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        //点击链接至浏览器
        if (!TextUtils.isEmpty(model.getUrl())) {
            // A failure to start the intent, such as no installed app able to handle the URL or a
            // malformed URL, is logged and swallowed so the click cannot crash the caller.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse(model.getUrl());
                intent.setData(url);
                AppUtils.currentActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(AccountService.TAG, "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
