/*
 * Forwards a share result to AccountService.verifyRealName, together with the owning
 * NavigateDialog's activity. A DismissOnSuccessListener wraps this listener, so the dialog closes
 * and confirms after verification succeeds.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.login.callback.ShareResultListener;

class ShareClickListener implements ShareResultListener {
    final NavigateDialog owner;

    ShareClickListener(NavigateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShareResult(View view, String openid, String shareToken) {
        AccountService.getInstance()
                .verifyRealName(this.owner.activity, view, openid, shareToken,
                        new DismissOnSuccessListener(this));
    }
}
