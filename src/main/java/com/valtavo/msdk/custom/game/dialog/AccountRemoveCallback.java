/*
 * Handles the saved-account list of LastUserLoginPanel. onRemove deletes matching saved entries,
 * persists the list and reloads the panel. onSelect shows the chosen entry in the panel's account
 * field and records it as owner.lastUser.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.Iterator;

class AccountRemoveCallback implements AccountCallback {
    final LastUserLoginPanel owner;

    AccountRemoveCallback(LastUserLoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onRemove(UserModel user) {
        Iterator<UserModel> iterator = SdkSettings.getUserList().iterator();
        while (iterator.hasNext()) {
            // Entries match by openid and the loop keeps going after a match, so duplicate entries
            // with that openid are all removed.
            if (iterator.next().getOpenid().equals(user.getOpenid())) {
                iterator.remove();
            }
        }

        // Once no accounts remain, the panel hides its dropdown and field, clears lastUser and
        // passes itself to the listener's onUserView.
        if (SdkSettings.getUserList() != null && SdkSettings.getUserList().size() == 0) {
            owner.dropdownLayout.setVisibility(View.GONE);
            owner.accountInput.setRightIconSelected(false);
            owner.accountInput.setVisibility(View.GONE);
            owner.lastUser = null;
            if (owner.listener != null) {
                owner.listener.onUserView(owner);
            }
        }

        SdkSettings.persistUserList2(AppUtils.currentActivity);
        owner.loadLastUser();
    }

    @Override
    public void onSelect(UserModel user) {
        // An entry without a password is shown by phone number with the phone background;
        // otherwise it is shown by username.
        if (TextUtils.isEmpty(user.getPassword())) {
            owner.setEditBackground("xp_jh_phone_bg", 2);
            owner.accountInput.setEditText(user.getPhone());
        } else {
            owner.setEditBackground("xp_jh_account_bg", 1);
            owner.accountInput.setEditText(user.getUsername());
        }
        owner.accountInput.setTimeText(user.getTimes());
        owner.dropdownLayout.setVisibility(View.GONE);
        owner.accountInput.setVisibility(View.VISIBLE);
        owner.accountInput.setRightIconSelected(false);
        owner.lastUser = user;
    }
}
