/*
 * Passes a title click to the title bar's clickCallback; TitleBar registers this listener only
 * when that callback is non-null.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class TitleClickListener implements View.OnClickListener{
    final TitleBar owner;
    TitleClickListener(TitleBar ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        owner.clickCallback.onClick(view);
    }

}
