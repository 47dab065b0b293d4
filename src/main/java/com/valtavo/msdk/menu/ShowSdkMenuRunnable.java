/*
 * Shows one float-menu variant inside a shared RelativeLayout container on the activity's content
 * view, once a user is logged in and the config is loaded. The config picks the variant: the
 * dynamic ball when a ball config exists, the red-packet menu when red packets are on, otherwise
 * the plain float ball. Each variant is created once, stored on the manager and reused on later
 * calls. Its position changes go to the manager's shared location listener.
 */
package com.valtavo.msdk.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.FloatBallView;
import com.valtavo.msdk.custom.view.FloatingBallView;
import com.valtavo.msdk.custom.view.RedPacketMenuView;
import com.valtavo.msdk.model.ConfigModel;
import base.lib.core.util.log.Logger;

class ShowSdkMenuRunnable implements Runnable {

  final SdkMenuManager owner;
  final Activity activity;
  final int location;

  ShowSdkMenuRunnable(SdkMenuManager instance, Activity activity, int location) {
    owner = instance;
    this.activity = activity;
    this.location = location;
  }

  @Override
  public void run() {
    if (SdkSettings.getCurrentUser() == null) {
      Logger.d(SdkMenuManager.TAG, "showSDKMenu() no login");
      return;
    }

    ConfigModel config = SdkSettings.getConfig();
    if (config == null) {
      Logger.d(SdkMenuManager.TAG, "showSDKMenu() config is null");
      return;
    }

    // The container is added on the first call for each activity; a reused menu view stays in it,
    // and bringMenuToFront and release act on it.
    owner.contentView = activity.findViewById(android.R.id.content);

    // When the activity changes, the old container is detached and all cached menu views are
    // dropped, because they were built with the previous activity's context. Example: the menu is
    // shown on activity A, then on B, so A's container is removed and B gets a new container and
    // new views.
    if (owner.menuContainer != null && owner.menuContainer.getContext() != activity) {
      ViewGroup oldParent = (ViewGroup) owner.menuContainer.getParent();
      if (oldParent != null) {
        oldParent.removeView(owner.menuContainer);
      }
      owner.menuContainer = null;
      owner.dynamicMenuView = null;
      owner.redPacketMenuView = null;
      owner.menuView = null;
    }

    // Created when missing, which covers the first call and every activity change.
    if (owner.menuContainer == null) {
      owner.menuContainer = new RelativeLayout(activity);
      //添加到Activity的根View中
      owner.contentView.addView(owner.menuContainer);
      //将菜单容器至于最顶部
      owner.menuContainer.setTranslationZ(1000.0f);
    }

    if (config.getBall_config() != null) {
      // A closed ball config ends the call after the container exists. An empty container may
      // stay, and views from earlier calls keep their current visibility.
      if (!config.getBall_config().isOpen()) {
        Logger.d(SdkMenuManager.TAG, "showSDKMenu() ball config isopen = false");
        return;
      }
      Logger.d(SdkMenuManager.TAG, "showSDKMenu() mDynamicMenuView");
      // A new view takes the content view's current size, which is 0 by 0 if layout has not run
      // yet.
      if (owner.dynamicMenuView == null) {
        owner.dynamicMenuView = new FloatingBallView(activity, location, owner.contentView.getWidth(), owner.contentView.getHeight(), owner.menuLocationListener);
        owner.dynamicMenuView.setClickable(true);
        owner.menuContainer.addView(owner.dynamicMenuView);
      } else {
        // Reused views are reset or refreshed instead of recreated, so repeated show calls keep
        // one view per variant.
        owner.dynamicMenuView.reset();
      }

      // Needed because HideSdkMenuRunnable sets the view to GONE without removing it.
      if (owner.dynamicMenuView.getVisibility() != View.VISIBLE) {
        owner.dynamicMenuView.setVisibility(View.VISIBLE);
      }

    } else if (config.isOpen_red_packet()) {
      Logger.d(SdkMenuManager.TAG, "showSDKMenu() mMenuRedBagView");
      if (owner.redPacketMenuView == null) {
        owner.redPacketMenuView = new RedPacketMenuView(activity, location, owner.contentView.getWidth(), owner.contentView.getHeight(), owner.menuLocationListener);
        owner.redPacketMenuView.setClickable(true);
        owner.menuContainer.addView(owner.redPacketMenuView);

      } else {
        owner.redPacketMenuView.refresh();
      }

      if (owner.redPacketMenuView.getVisibility() != View.VISIBLE) {
        owner.redPacketMenuView.setVisibility(View.VISIBLE);
      }


    } else {
      Logger.d(SdkMenuManager.TAG, "showSDKMenu() mMenuView");
      if (owner.menuView == null) {
        owner.menuView = new FloatBallView(activity, location, owner.contentView.getWidth(), owner.contentView.getHeight(), owner.menuLocationListener);
        owner.menuView.setClickable(true);
        owner.menuContainer.addView(owner.menuView);

      } else {
        owner.menuView.restoreLayout();
      }

      if (owner.menuView.getVisibility() != View.VISIBLE) {
        owner.menuView.setVisibility(View.VISIBLE);
      }
    }
  }
}
