/*
 * Shows the auto-login banner for the current user on the activity's UI thread. It picks one of
 * five banner types by the configured SDK UI style and attaches it to the activity's content view.
 * Any banner already shown through the manager is hidden first. The new view is stored in the
 * manager field for its type, so later hide and release calls can reach it. Every type is wired to
 * the manager's shared switch-account callback.
 */
package com.valtavo.msdk.menu;

import android.app.Activity;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.game.dialog.AutoLoginPanel;
import com.valtavo.msdk.custom.game.quickgame.AutoLoginView;
import com.valtavo.msdk.custom.view.AutoLoginTipView;
import base.lib.core.util.log.Logger;

class AutoLoginRunnable implements Runnable {

  final SdkMenuManager owner;
  final Activity activity;

  AutoLoginRunnable(SdkMenuManager sdkMenuManager, Activity activity) {

    owner = sdkMenuManager;
    this.activity = activity;
  }

  @Override
  public void run() {
    // Without a logged-in user, nothing is hidden or added; the method returns before touching any
    // view.
    if (SdkSettings.getCurrentUser() == null) {
      Logger.d(SdkMenuManager.TAG, "showAutoLogin() no login");
      return;
    }

    // This runs at once, because runOnUiThread executes immediately when already on the UI thread,
    // so old banners are hidden before the new one is added. It relies on the manager's activity
    // being set, which showAutoLogin2 does before posting.
    owner.hideAutoLogin2();

    owner.contentView = activity.findViewById(android.R.id.content);
    int sdkUi = SdkSettings.getSdkUi();
    // Styles 2, 3, 4 and 5 each map to their own banner class and field; any other value falls
    // back to the tip view. Example: style 4 builds the quick-game view and stores it in
    // qgLoginView.
    switch (sdkUi) {
      case 2:
        com.valtavo.msdk.custom.game.account.AutoLoginView mLoginView = new com.valtavo.msdk.custom.game.account.AutoLoginView(activity);
        mLoginView.setSwitchCallback(owner.switchAccountListener);
        owner.cqLoginView = (com.valtavo.msdk.custom.game.account.AutoLoginView) mLoginView.build();
        owner.contentView.addView(owner.cqLoginView);
        break;

      case 3:
        com.valtavo.msdk.custom.game.mr.AutoLoginView autoLoginView = new com.valtavo.msdk.custom.game.mr.AutoLoginView(activity);
        autoLoginView.setSwitchListener(owner.switchAccountListener);
        owner.mrLoginView = (com.valtavo.msdk.custom.game.mr.AutoLoginView) autoLoginView.build();
        owner.contentView.addView(owner.mrLoginView);
        break;

      case 4:
        AutoLoginView autoLoginView1 = new AutoLoginView(activity);
        autoLoginView1.setListener(owner.switchAccountListener);
        owner.qgLoginView = (AutoLoginView) autoLoginView1.build();
        owner.contentView.addView(owner.qgLoginView);
        break;

      case 5:
        AutoLoginPanel loginPanel = new AutoLoginPanel(activity);
        loginPanel.setCallback(owner.switchAccountListener);
        owner.jhLoginView = (AutoLoginPanel) loginPanel.build();
        owner.contentView.addView(owner.jhLoginView);
        break;

      default:
        owner.autoLoginView = new AutoLoginTipView(activity, owner.switchAccountListener);
        owner.contentView.addView(owner.autoLoginView);
        break;
    }

    // 延迟3秒向SDK处理器发送消息 4077
    XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessageDelayed(4077, 3000);
  }
}
