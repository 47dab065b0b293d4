/*
 * Opens or closes the quick-login card's saved-user dropdown when the input row's right icon is
 * clicked, and swaps the row background to match the open or closed state.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.ViewClickCallback;
import com.valtavo.msdk.custom.view.UserListView;

class QuickLoginToggleListener implements ViewClickCallback {
    final QuickLoginLayout container;

    QuickLoginToggleListener(QuickLoginLayout container2) {
        this.container = container2;
    }

    @Override // com.valtavo.msdk.callback.ViewClickCallback
    public void onViewClick(View v) {
        // Nothing happens before buildContent has created the container.
        if (this.container.accountListContainer != null) {
            // An open list is closed here and nothing else runs.
            if (this.container.accountListContainer.getVisibility() == View.VISIBLE) {
                this.container.accountListContainer.setVisibility(View.GONE);
                this.container.phoneInputContainer.setBackgroundResource(AppUtils.getResourceId(this.container.context, "drawable", "xp_bg_phone_quick_login"));
                return;
            }
            // Opening reloads the list from the current SdkSettings user list and, when a last
            // user is shown, re-applies that user's time text to the row.
            this.container.accountListContainer.setVisibility(View.VISIBLE);
            this.container.phoneInputContainer.setBackgroundResource(AppUtils.getResourceId(this.container.context, "drawable", "xp_bg_phone_quick_login_2"));
            UserListView listView = this.container.accountList;
            listView.setUsers(SdkSettings.getUserList());
            listView.refresh();
            if (!(this.container.lastUser == null || this.container.phoneInput == null)) {
                this.container.phoneInput.setTimeText(this.container.lastUser.getTimes());
            }
        }
    }
}
