/*
 * Relays a click on the wechatButton of WxLoginView to that view's listener as onThirdClick, and
 * drops it while no listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class WxLoginClickListener implements View.OnClickListener {
    final WxLoginView owner;

    WxLoginClickListener(WxLoginView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onThirdClick(view);
        }
    }
}
