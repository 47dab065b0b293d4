package com.valtavo.msdk.login.ui;

import android.view.View;

class ThirdToggleListener implements View.OnClickListener {
    final ThirdLoginBar owner;

    ThirdToggleListener(ThirdLoginBar view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        // Selected state becomes the opposite of the icon's current state
        this.owner.tapIcon.setSelected(!this.owner.tapIcon.isSelected());
        // The selection changes before the listener is notified, so the listener already sees the
        // updated tapIcon state.
        if (this.owner.listener != null) {
            this.owner.listener.onFifthClick(view);
        }
    }
}
