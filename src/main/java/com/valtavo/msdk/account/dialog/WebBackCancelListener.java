/*
 * On cancel, steps the owner's web view back one page when it has history, then hides the title
 * bar's cancel control once no earlier page remains; otherwise it does nothing.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.callback.CancelCallback;

class WebBackCancelListener implements CancelCallback {
    final PolicyDialogView owner;

    WebBackCancelListener(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onCancel() {
        if (owner.webView != null && owner.webView.canGoBack()) {
            owner.webView.goBack();
            if (!owner.webView.canGoBack() && owner.dialog.getCancelLayout() != null) {
                owner.dialog.getCancelLayout().setVisibility(View.GONE);
            }
        }
    }
}
