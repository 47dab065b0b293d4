package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;

/**
 * Opens the announcement's url when its image is tapped. The dialog stays open; closing is left
 * to the close button.
 */
class ContentClickListener implements View.OnClickListener {
    final NotifyDialog dialog;

    ContentClickListener(NotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(this.dialog.activity, this.dialog.announcement.getUrl());
    }
}
