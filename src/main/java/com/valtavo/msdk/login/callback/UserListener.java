/*
 * Callback that receives either a View or a loaded UserModel.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

import com.valtavo.msdk.model.UserModel;

public interface UserListener {
    void onUserView(View view);
    void onUserLoaded(UserModel userModel);
}
