/*
 * Forwards a click to the owning QgEditView's rightIconListener as onViewClick with the clicked
 * view, ignoring it while that listener is null.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class EditViewActionListener implements View.OnClickListener {
    final  QgEditView owner;

    EditViewActionListener( QgEditView outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        if(owner.rightIconListener != null){
            owner.rightIconListener.onViewClick(v);
        }
    }
}
