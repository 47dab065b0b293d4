/*
 * Decides what LoginView's one-key register link does. If any saved account has a password it only
 * shows a hint toast; otherwise it calls the popup listener's onReset.
 */
package com.valtavo.msdk.custom.game.mr;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.UserModel;

import base.lib.core.util.message.SdkInitializer;

class OneKeyLoginClickListener implements View.OnClickListener {
    final LoginView loginView;

    OneKeyLoginClickListener( LoginView loginView )
    {
        this.loginView = loginView;
    }


    @Override
    public void onClick(View view)
    {
        // An empty list skips the scan and goes straight to onReset.
        if( SdkSettings.getUserList().size() > 0 )
        {
            boolean exist = false;
            for( UserModel userModel: SdkSettings.getUserList() )
            {
                // Null entries and entries with an empty password are skipped; one match is
                // enough, so the loop stops there.
                if( userModel != null && !TextUtils.isEmpty( userModel.getPassword() ) )
                {
                    exist = true;
                    break;
                }
            }
            if( exist )
            {
                SdkInitializer.showToast( this.loginView.context.getString( AppUtils.getResourceId( this.loginView.context, "string", "xp_one_key_hint" ) ) );
                return;
            }
        }
        if( this.loginView.listener != null )
        {
            this.loginView.listener.onReset();
        }
    }
}
