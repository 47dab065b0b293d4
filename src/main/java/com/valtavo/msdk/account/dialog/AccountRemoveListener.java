/*
 * Handles the saved-account dropdown's remove and select callbacks for AccountLoginLayout by
 * editing the shared user list and the card's fields.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.Iterator;

class AccountRemoveListener implements AccountCallback {
    final AccountLoginLayout owner;

    AccountRemoveListener(AccountLoginLayout owner2) {
        this.owner = owner2;
    }

    @Override // com.valtavo.msdk.callback.AccountCallback
    public void onRemove(UserModel user) {
        // Removes every entry with the same openid through the iterator, so deletion during the
        // walk is allowed. It then persists the list and refills the card.
        Iterator<UserModel> it = SdkSettings.getUserList().iterator();
        while (it.hasNext()) {
            if (it.next().getOpenid().equals(user.getOpenid())) {
                it.remove();
            }
        }
        SdkSettings.persistUserList2(AppUtils.currentActivity);
        this.owner.refreshAccounts();
    }

    @Override // com.valtavo.msdk.callback.AccountCallback
    public void onSelect(UserModel user) {
        // Picking an account fills both rows, closes the dropdown and unselects its arrow.
        this.owner.accountEdit.setEditText(user.getUsername());
        this.owner.pawEdit.setEditText(user.getPassword());
        this.owner.accountListContainer.setVisibility(View.GONE);
        this.owner.accountEdit.setRightIconSelected(false);
    }
}
