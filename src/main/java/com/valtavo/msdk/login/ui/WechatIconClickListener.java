/*
 * Toggles the wechat icon's selected state on each tap, since v is that icon, then reports the tap
 * through onThirdClick when a listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class WechatIconClickListener implements View.OnClickListener {
    final LoginIconBar owner;

    WechatIconClickListener(LoginIconBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner. wechatIcon.setSelected(!v.isSelected());
        if (owner.listener!=null){
            owner.listener.onThirdClick(v);
        }
    }
}
