/*
 * Forwards taps on the selector's wechat login button to onThirdClick, and does nothing while the
 * selector has no listener.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class WechatLoginClickListener implements View.OnClickListener {
    final LoginTypeSelector owner;

    WechatLoginClickListener(LoginTypeSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onThirdClick(v);
        }
    }
}
