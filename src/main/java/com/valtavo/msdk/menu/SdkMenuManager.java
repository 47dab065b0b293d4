/*
 * Process-wide singleton that owns every SDK overlay view on the current activity: the float menu
 * and its container, the embedded game ball, and the auto-login banners. Public show and hide
 * methods store the activity and location, then post a package-private Runnable to the UI thread.
 * There the views are created, reused or hidden through the manager's fields, which the Runnables
 * read and write directly. An activity must first reach showSdkMenu or showAutoLogin2, or the
 * hide, game-view and refresh calls do nothing.
 */
package com.valtavo.msdk.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import base.lib.core.util.log.Logger;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.helper.ShakeDetector;
import com.valtavo.msdk.callback.RectChangeCallback;
import com.valtavo.msdk.callback.SwitchAccountCallback;
import com.valtavo.msdk.custom.game.dialog.AutoLoginPanel;
import com.valtavo.msdk.custom.view.AutoLoginTipView;
import com.valtavo.msdk.custom.view.FloatBallView;
import com.valtavo.msdk.custom.view.FloatingBallView;
import com.valtavo.msdk.custom.view.MenuBall;
import com.valtavo.msdk.custom.view.RedPacketMenuView;

public class SdkMenuManager {
  static final String TAG = "com.valtavo.msdk.d.c.j";
  /**
   * Created lazily by getInstance with double-checked locking on the class.
   */
  private static SdkMenuManager instance;
  ViewGroup contentView;
  Activity activity;
  FloatingBallView dynamicMenuView;
  FloatBallView menuView;
  MenuBall gameView;
  AutoLoginTipView autoLoginView;
  RedPacketMenuView redPacketMenuView;
  RectChangeCallback menuLocationListener;
  SwitchAccountCallback switchAccountListener;
  com.valtavo.msdk.custom.game.account.AutoLoginView cqLoginView;
  AutoLoginPanel jhLoginView;
  com.valtavo.msdk.custom.game.mr.AutoLoginView mrLoginView;
  com.valtavo.msdk.custom.game.quickgame.AutoLoginView qgLoginView;
  /**
   * Last location passed to showSdkMenu, reused by refreshSdkMenu and by the shake listener.
   */
  int location;
  /**
   * Created on the first hideSdkMenuWithCheck(true) call and kept for reuse; release does not
   * clear it.
   */
  ShakeDetector floatingHelper;
  /**
   * Holds whichever float-menu view is shown; ShowSdkMenuRunnable creates it once per activity.
   */
  RelativeLayout menuContainer;

  /**
   * Both callbacks are created once here and handed to every menu and banner view, so all views
   * share them.
   */
  public SdkMenuManager() {
    menuLocationListener = new MenuLocationListener(this);
    switchAccountListener = new SwitchAccountListener(this);
  }

  /**
   * 获取单例
   */
  public static SdkMenuManager getInstance() {
    if (instance == null) {
      synchronized ( SdkMenuManager.class ) {
        if (instance == null) {
          instance = new SdkMenuManager();
        }
      }
    }
    return instance;
  }

  /**
   * 关闭自动登录悬浮按钮
   */
  public void hideAutoLogin2() {
    // With no activity set, the resulting exception is caught and logged, so nothing is hidden.
    try {
      activity.runOnUiThread(new HideAutoLoginRunnable(this));
    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "hideAutoLogin() Exception: " + e.getMessage());
    }
  }

  /**
   * 关闭游戏内嵌悬浮按钮
   */
  public void hideGameView2() {
    try {
      if (activity == null) {
        return;
      }
      activity.runOnUiThread(new HideGameViewRunnable(this));
    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "hideGameView() Exception: " + e.getMessage());
    }
  }

  /**
   * 关闭SDK 悬浮按钮
   */
  public void hideSdkMenu() {
    // Hides without registering shake recovery.
    hideSdkMenuWithCheck(false);
  }

  /**
   * 释放所有视图及容器
   */
  public void release() {

    try {
      // Takes out only the views the SDK added (the menu container, the game ball's container and
      // the auto-login banners), then drops the references; the activity's own views stay.
      removeFromParent(menuContainer);
      removeFromParent(gameView == null ? null : (View) gameView.getParent());
      removeFromParent(autoLoginView);
      removeFromParent(cqLoginView);
      removeFromParent(mrLoginView);
      removeFromParent(qgLoginView);
      removeFromParent(jhLoginView);
      dynamicMenuView = null;
      menuView = null;
      redPacketMenuView = null;
      autoLoginView = null;
      cqLoginView = null;
      mrLoginView = null;
      qgLoginView = null;
      jhLoginView = null;
      gameView = null;
      menuContainer=null;
      contentView=null;
    } catch (Exception ignored) {

    }
  }

  /**
   * Detaches only when the parent is a ViewGroup; a null or already detached view is ignored.
   */
  private static void removeFromParent(View view) {
    if (view != null && view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
  }

  /**
   * 刷新sdk菜单
   */
  public void refreshSdkMenu() {
    // Reposts the menu with the last activity and location; does nothing if no activity was ever
    // set.
    showSdkMenu(activity, location);
  }

  /**
   * 显示自动登录悬浮按钮
   */
  public void showAutoLogin2(Activity activity) {
    if (activity == null) {
      return;
    }

    try {
      // When the app config enables automatic background login, the banner is skipped entirely; a
      // null config lets it show.
      if (SdkSettings.getAppConfig() != null) {
        if (SdkSettings.getAppConfig().isAutoBackgroundLogin()) {
          return;
        }
      }

      // Stored before posting so that hideAutoLogin2, called inside the Runnable, finds an
      // activity.
      this.activity = activity;
      activity.runOnUiThread(new AutoLoginRunnable(this, activity));

    } catch (Exception e) {
      Logger.d(TAG, "showAutoLogin() Exception: " + e.getMessage());
    }
  }

  /**
   * 显示sdk 悬浮按钮
   *
   * @param activity 传入当前页面 Activity
   */
  public void showSdkMenu(Activity activity, int location) {
    if (activity == null) {
      return;
    }
    Logger.d(TAG, "activity: " + activity.getClass().getName() + " ; location: " + location);

    try {
      // Saved even if the Runnable later returns early, so refresh and shake recovery retry with
      // these values.
      this.activity = activity;
      this.location = location;

      activity.runOnUiThread(new ShowSdkMenuRunnable(this, activity, location));

    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "showSDKMenu() Exception: " + e.getMessage());
    }
  }

  /**
   * 关闭SDK 悬浮按钮
   *
   * @param shake 是否注册手机摇晃恢复,true 时注册,摇晃后注销并重新显示悬浮按钮
   */
  public void hideSdkMenuWithCheck(boolean shake) {
    try {
      if (activity == null) {
        return;
      }
      activity.runOnUiThread(new HideSdkMenuRunnable(this));
      // The detector and its listener are set up once; every call with shake true restarts it, and
      // a shake stops it and re-shows the menu.
      if (shake) {
        if (floatingHelper == null) {
          ShakeDetector helper = ShakeDetector.getInstance(activity);
          helper.setListener(new SdkMenuCloseListener(this));
          floatingHelper = helper;
        }
        floatingHelper.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "hideSDKMenu() Exception: " + e.getMessage());
    }
  }

  /**
   * 显示游戏内嵌悬浮按钮
   */
  public void showGameView2(int location) {
    try {
      if (activity == null) {
        return;
      }
      // Uses the activity stored by an earlier show call; the location goes straight to the
      // Runnable and is not stored.
      activity.runOnUiThread(new ShowGameViewRunnable(this, location));
    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "showGameView() Exception: " + e.getMessage());
    }
  }


  /**
   * 将 Activity 结果转发给悬浮菜单的导航弹窗
   **/
  public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      // When both views exist, both dialogs receive the result. If the first throws, for example
      // on a missing dialog or web view, the exception is caught and the second is skipped.
      if(redPacketMenuView!=null){
        redPacketMenuView.getRedNavigateDialog().getWebView().onActivityResult(
                requestCode, resultCode, data);
      }
      if(dynamicMenuView!=null){
        dynamicMenuView.getNavigateDialog().getWebView().onActivityResult(
                requestCode, resultCode, data);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.e(TAG, "onActivityResult() Exception: " + e.getMessage());
    }
  }


  public void bringMenuToFront(Activity activity){
    // Raises the menu container above its siblings in the content view; does nothing before the
    // menu was first shown.
    if(menuContainer!=null){
      menuContainer.bringToFront();
    }
  }
}
