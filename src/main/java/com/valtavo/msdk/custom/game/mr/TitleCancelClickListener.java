/*
 * Forwards a click on the title bar's close area to its cancelListener.onCancel. The listener is
 * read at click time, and the call is skipped when it is null.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

/**
 * 取消监听
 */
class TitleCancelClickListener implements View.OnClickListener {
    final TitleBar titleBar;

    TitleCancelClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (titleBar.cancelListener != null) titleBar.cancelListener.onCancel();
    }
}
