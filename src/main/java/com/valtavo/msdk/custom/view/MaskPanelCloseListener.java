package com.valtavo.msdk.custom.view;

import android.view.View;

/**
 * Close icon of MaskNavigateView and the see-through area beside its panel: tells its close
 * listener, if one is set.
 */
class MaskPanelCloseListener implements View.OnClickListener {
    final MaskNavigateView view;

    MaskPanelCloseListener(MaskNavigateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.closeListener != null) {
            view.closeListener.onClose();
        }
    }
}
