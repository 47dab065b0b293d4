/*
 * Handles the saved-account dropdown of an account login view: removing an entry deletes it from
 * the stored list, saves it and refills the form, while selecting one copies its name and password
 * into the inputs and closes the dropdown.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.Iterator;

class SavedAccountCallback implements AccountCallback {
    final AccountLoginView owner;

    SavedAccountCallback(AccountLoginView accountLoginView) {
        owner = accountLoginView;
    }

    @Override
    public void onRemove(UserModel userModel) {
        // The iterator's own remove lets the list shrink mid-loop; every entry with a matching
        // openid goes, so duplicates are all removed.
        Iterator<UserModel> userModels = SdkSettings.getUserList().iterator();
        while (userModels.hasNext()) {
            UserModel userModel1 = userModels.next();
            if (userModel1.getOpenid().equals(userModel.getOpenid())) {
                userModels.remove();
            }
        }
        SdkSettings.persistUserList2(AppUtils.currentActivity);
        owner.fillLastAccount();
    }

    @Override
    public void onSelect(UserModel userModel) {
        owner.accountInput.setEditText(userModel.getUsername());
        owner.passwordInput.setEditText(userModel.getPassword());
        owner.popupLayout.setVisibility(View.GONE);
        owner.accountInput.setRightIconSelected(false);
    }
}
