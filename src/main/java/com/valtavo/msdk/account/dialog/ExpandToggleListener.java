/*
 * Opens or closes the quick-login account list on each click and swaps the phone input container's
 * background drawable to match, so the container's look follows the list's visibility. Nothing
 * changes while the list container is null.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ViewClickCallback;

class ExpandToggleListener implements ViewClickCallback {
    final QuickLoginLayout owner;

    ExpandToggleListener(QuickLoginLayout view) {
        owner = view;
    }

    @Override
    public void onViewClick(View view) {
        if (owner.accountListContainer != null) {
            // Any state other than VISIBLE, including INVISIBLE, is treated as closed, so the
            // click opens the list.
            if (owner.accountListContainer.getVisibility() == View.VISIBLE) {
                owner.accountListContainer.setVisibility(View.GONE);
                owner.phoneInputContainer.setBackgroundResource(AppUtils.getResourceId(owner.context, "drawable", "xp_bg_phone_quick_login"));
            } else {
                owner.accountListContainer.setVisibility(View.VISIBLE);
                owner.phoneInputContainer.setBackgroundResource(AppUtils.getResourceId(owner.context, "drawable", "xp_bg_phone_quick_login_2"));
            }
        }
    }
}
