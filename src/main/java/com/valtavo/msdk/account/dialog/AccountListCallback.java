package com.valtavo.msdk.account.dialog;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.Iterator;

class AccountListCallback implements AccountCallback {
    final QuickLoginLayout owner;

    AccountListCallback(QuickLoginLayout view) {
        owner = view;
    }

    /**
     * Removes every saved entry with the same openid, duplicates included, so each stored openid
     * must be non-null. An emptied list hides the account UI, clears lastUser and notifies the
     * listener with the owner view. refreshLastUser runs after the list is saved with the current
     * activity.
     */
    @Override
    public void onRemove(UserModel account) {
        Iterator<UserModel> it = SdkSettings.getUserList().iterator();
        while (it.hasNext()) {
            UserModel model = it.next();
            if (model.getOpenid().equals(account.getOpenid())) {
                it.remove();
            }
        }
        if (SdkSettings.getUserList() != null && SdkSettings.getUserList().size() == 0) {
            owner.accountListContainer.setVisibility(View.GONE);
            owner.phoneInput.setRightIconSelected(false);
            owner.phoneInput.setVisibility(View.GONE);
            owner.lastUser = null;
            if (owner.listener != null) {
                owner.listener.onUserView(owner);
            }
        }
        SdkSettings.persistUserList2(AppUtils.currentActivity);
        owner.refreshLastUser();
    }

    /**
     * Accounts without a password are shown by phone number with the phone icon; all others by
     * username. The list closes and the picked account becomes lastUser.
     */
    @Override
    public void onSelect(UserModel account) {
        if (TextUtils.isEmpty(account.getPassword())) {
            owner.applyIconStyle("xp_icon_red_phone");
            owner.phoneInput.setEditText(account.getPhone());
        } else {
            owner.applyIconStyle("xp_icon_user");
            owner.phoneInput.setEditText(account.getUsername());
        }
        owner.phoneInput.setTimeText(account.getTimes());
        owner.accountListContainer.setVisibility(View.GONE);
        owner.phoneInput.setVisibility(View.VISIBLE);
        owner.phoneInput.setRightIconSelected(false);
        owner.lastUser = account;
    }
}
