/*
 * Click handler, set on the area outside the web panel, that dismisses the NavigateDialog2 it was
 * built with.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class NavigateCloseListener implements View.OnClickListener {

    final NavigateDialog2 dialog;

    NavigateCloseListener(NavigateDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
