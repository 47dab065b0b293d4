/*
 * Relays a click to the MrEditView's clickListener through onViewClick. The listener is read when
 * clicked, and the click is dropped if none is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final MrEditView editView;

    EditClickListener(MrEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        if (editView.clickListener != null) editView.clickListener.onViewClick(v);
    }
}
