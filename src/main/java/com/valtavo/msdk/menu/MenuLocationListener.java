/*
 * Saves the float menu's new position whenever a menu view reports a moved rectangle, writing
 * left, top and right to the preferences store through a built location model.
 */
package com.valtavo.msdk.menu;

import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.callback.RectChangeCallback;
import com.valtavo.msdk.model.MenuLocationModel;

/**
 * <p/>
 * Function: SDK悬浮按钮位置变更监听器
 */

class MenuLocationListener implements RectChangeCallback {

  final SdkMenuManager owner;

  MenuLocationListener(SdkMenuManager sdkMenuManager) {
    this.owner = sdkMenuManager;
  }

  @Override
  public void onRectChanged(int left, int top, int right, int bottom) {
    MenuLocationModel menuLocationModel = new MenuLocationModel.Builder()
        .setLeft(left)
        .setTop(top)
        .setRight(right).build();

    PrefsStore.setMenuLocation(menuLocationModel);
  }
}
