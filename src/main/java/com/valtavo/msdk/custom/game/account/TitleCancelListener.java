/*
 * Calls the title bar's cancelCallback.onCancel when the back entry is clicked, and does nothing
 * when no callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class TitleCancelListener implements View.OnClickListener{
    final TitleBar owner;
    TitleCancelListener(TitleBar ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if (owner.cancelCallback != null) {
            owner.cancelCallback.onCancel();
        }
    }

}
