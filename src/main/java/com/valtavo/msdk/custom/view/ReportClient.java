package com.valtavo.msdk.custom.view;

import android.view.View;

/**
 * Clear-button click of a MultEditAndImgLayout: empties its text. The name is its caller's; it has
 * nothing to do with the account service.
 */
class ReportClient implements View.OnClickListener {
    final MultEditAndImgLayout layout;

    ReportClient(MultEditAndImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the layout has not been built.
        if (layout.editView != null) {
            layout.editView.setText("");
        }
    }
}
