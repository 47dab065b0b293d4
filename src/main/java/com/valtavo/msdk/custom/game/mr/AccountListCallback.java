/*
 * Handles the saved-account dropdown of LoginView. Removing an entry drops it from the stored user
 * list, persists that list and calls refreshAccounts. Selecting an entry copies its username and
 * password into the form and closes the dropdown.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.Iterator;

class AccountListCallback implements AccountCallback {
    final LoginView loginView;

    AccountListCallback( LoginView loginView )
    {
        this.loginView = loginView;
    }


    @Override
    public void onRemove(UserModel selectedAccount)
    {
        // Every entry with a matching openid is removed, so duplicates go too. Iterator.remove
        // lets entries be dropped during the walk without a ConcurrentModificationException.
        Iterator<UserModel> it = SdkSettings.getUserList().iterator();
        while( it.hasNext() )
        {
            if( it.next().getOpenid().equals( selectedAccount.getOpenid() ) )
            {
                it.remove();
            }
        }
        SdkSettings.persistUserList2( AppUtils.currentActivity );
        this.loginView.refreshAccounts();
    }


    @Override
    public void onSelect(UserModel selectedAccount)
    {
        this.loginView.usernameView.getEditView().setText( selectedAccount.getUsername() );
        this.loginView.passwordView.getEditView().setText( selectedAccount.getPassword() );
        this.loginView.accountListLayout.setVisibility( View.GONE );
        this.loginView.usernameView.setRightIconSelected( false );
    }
}
