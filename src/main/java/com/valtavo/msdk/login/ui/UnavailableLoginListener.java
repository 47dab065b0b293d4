/*
 * Shows a fixed toast through SdkInitializer each time the one-key button of OneKeyLoginView is
 * clicked, whether or not a listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

import base.lib.core.util.message.SdkInitializer;

class UnavailableLoginListener implements View.OnClickListener {
    final OneKeyLoginView owner;

    UnavailableLoginListener(OneKeyLoginView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        SdkInitializer.showToast("该登陆方式暂未开放");
    }
}
