/*
 * Connects the saved-account dropdown back to LoginView. Removing an entry deletes it from the
 * SdkSettings user list, saves the list and refreshes the login form. Selecting an entry copies
 * its credentials into the fields and closes the dropdown.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

import java.util.Iterator;

class AccountListCallback implements com.valtavo.msdk.callback.AccountCallback {
    final LoginView loginView;

    AccountListCallback(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onRemove(UserModel userModel) {
        // Every entry with the same openid is dropped, not just the first. The iterator's remove
        // avoids a ConcurrentModificationException during the loop.
        Iterator<UserModel> iterator = SdkSettings.getUserList().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getOpenid().equals(userModel.getOpenid())) {
                iterator.remove();
            }
        }
        SdkSettings.persistUserList2(AppUtils.currentActivity);
        loginView.refreshAccounts();
    }

    @Override
    public void onSelect(UserModel userModel) {
        // Handle account selection
        loginView.usernameField.getEditView().setText(userModel.getUsername());
        loginView.passwordField.getEditView().setText(userModel.getPassword());
        loginView.accountListLayer.setVisibility(View.GONE);
        loginView.usernameField.setRightIconSelected(false);
    }
}
