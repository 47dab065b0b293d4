package com.valtavo.msdk.custom.view;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;

/**
 * Tap on the parameter list of MaskNavigateView: copies the listed parameters to the clipboard.
 */
class CopyParamsClickListener implements View.OnClickListener {
    final MaskNavigateView view;

    CopyParamsClickListener(MaskNavigateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyToClipboard(v.getContext(), view.paramsText);
    }
}
