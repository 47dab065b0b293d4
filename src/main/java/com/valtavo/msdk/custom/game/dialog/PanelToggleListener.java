/*
 * Arrow callback for the account field of LastUserLoginPanel that toggles the saved-account
 * dropdown. Opening it refills the history list from SdkSettings and refreshes the times text of
 * lastUser when both it and the field exist; closing it only hides it. Before buildContent creates
 * the dropdown a click does nothing.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.callback.ViewClickCallback;
import com.valtavo.msdk.account.SdkSettings;

class PanelToggleListener implements ViewClickCallback {
    final LastUserLoginPanel owner;

    PanelToggleListener(LastUserLoginPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onViewClick(View view) {
        if (this.owner.dropdownLayout != null) {
            // A visible dropdown gets hidden.
            if (this.owner.dropdownLayout.getVisibility() == View.VISIBLE) {
                this.owner.dropdownLayout.setVisibility(View.GONE);
            } else {
                this.owner.dropdownLayout.setVisibility(View.VISIBLE);
                AccountListView historyList = owner.historyList;
                historyList.setUsers(SdkSettings.getUserList());
                historyList.reload();
                if(owner.lastUser!=null&&owner.accountInput!=null){
                    owner.accountInput.setTimeText(owner.lastUser.getTimes());
                }
            }
        }
    }
}
