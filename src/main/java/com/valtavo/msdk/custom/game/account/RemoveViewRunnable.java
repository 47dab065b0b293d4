/*
 * When run, detaches the auto-login view held by the given HideAnimationListener from its parent
 * group.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.ViewGroup;

class RemoveViewRunnable implements Runnable{
    final HideAnimationListener owner;
    RemoveViewRunnable(HideAnimationListener ownerRef){
        this.owner = ownerRef;
    }
    public void run(){
        ((ViewGroup)owner.owner.getParent()).removeView(owner.owner);
    }

}
