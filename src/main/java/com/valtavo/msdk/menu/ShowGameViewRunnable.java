/*
 * Adds the embedded game ball to the current activity once a user is logged in and the config is
 * loaded. The ball is wrapped in its own RelativeLayout container, which is added to the content
 * view. The ball is created only when the config has a game outer section, and it is sized from
 * the content view's current width and height.
 */
package com.valtavo.msdk.menu;

import android.widget.RelativeLayout;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.MenuBall;
import com.valtavo.msdk.model.ConfigModel;
import base.lib.core.util.log.Logger;

class ShowGameViewRunnable implements Runnable {


  final SdkMenuManager owner;
  final int location;

  ShowGameViewRunnable(SdkMenuManager instance, int location) {
    owner = instance;
    this.location = location;
  }

  @Override
  public void run() {
    if (SdkSettings.getCurrentUser() == null) {
      Logger.e(SdkMenuManager.TAG, "showGameView() no login");
      return;
    }

    ConfigModel config = SdkSettings.getConfig();

    if (config == null) {
      Logger.d(SdkMenuManager.TAG, "showGameView() config is null");
      return;
    }

    // An existing ball is left as it is, so repeated calls never add a second container.
    if (owner.gameView != null) {
      return;
    }

    owner.hideGameView2();
    owner.contentView = owner.activity.findViewById(android.R.id.content);
    if (config.getGame_outer_config() != null) {
      if (owner.gameView == null) {
        // HideGameViewRunnable and release remove this container, so the ball must stay its direct
        // child.
        RelativeLayout gameContainerView = new RelativeLayout(owner.activity);
        // getWidth and getHeight give the last laid-out size; before the first layout pass both
        // are 0.
        owner.gameView = new MenuBall(owner.activity, location, owner.contentView.getWidth(), owner.contentView.getHeight(), null);
        owner.gameView.setClickable(true);
        gameContainerView.addView(owner.gameView);
        owner.contentView.addView(gameContainerView);
      } else {
        owner.gameView.refresh();
      }
    }
  }
}
