/*
 * Removes the embedded game ball from the screen by detaching its RelativeLayout container from
 * the content view. It then clears the manager's gameView so a later show can create the ball
 * again.
 */
package com.valtavo.msdk.menu;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

class HideGameViewRunnable implements Runnable
{
  final SdkMenuManager owner;
  
  HideGameViewRunnable(SdkMenuManager sdkMenuManager)
  {
    owner = sdkMenuManager;
  }

  public void run() {
    RelativeLayout parentView = null;
    if (owner.gameView != null) {
      parentView = (RelativeLayout)owner.gameView.getParent();
    }
    // If the ball was never shown or its container is already detached, gameView stays set and
    // nothing changes.
    if (parentView == null) {
      return;
    }
    ViewGroup viewParent = (ViewGroup)parentView.getParent();
    if (viewParent == null) {
      return;
    }
    viewParent.removeView(parentView);
    owner.gameView = null;
  }
}
