/*
 * Handles a click in ThirdLoginBar by setting the bar's wechatIcon selected state and then passing
 * the click on as onThirdClick.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class SecondToggleListener implements View.OnClickListener {
    final ThirdLoginBar owner;

    SecondToggleListener(ThirdLoginBar view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        // Selected state becomes the opposite of the clicked view's
        this.owner.wechatIcon.setSelected(!view.isSelected());
        // The icon state has already changed by this point, even when no listener is set and the
        // click goes no further.
        if (this.owner.listener != null) {
            this.owner.listener.onThirdClick(view);
        }
    }
}
