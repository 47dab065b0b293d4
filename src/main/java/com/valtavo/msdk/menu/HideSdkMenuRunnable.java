/*
 * Hides the three SDK float-menu variants by setting each existing one to GONE. They stay in the
 * menu container, so a later show can reuse them.
 */
package com.valtavo.msdk.menu;

import android.view.View;

class HideSdkMenuRunnable implements Runnable {

  final SdkMenuManager owner;

  HideSdkMenuRunnable(SdkMenuManager sdkMenuManager) {
    owner = sdkMenuManager;
  }

  public void run() {
    // Only views that already exist and are not yet GONE are touched; null fields are skipped.
    if (owner.dynamicMenuView != null && owner.dynamicMenuView.getVisibility() != View.GONE) {
      owner.dynamicMenuView.setVisibility(View.GONE);
    }

    if (owner.menuView != null && owner.menuView.getVisibility() != View.GONE) {
      owner.menuView.setVisibility(View.GONE);
    }

    if (owner.redPacketMenuView != null && owner.redPacketMenuView.getVisibility() != View.GONE) {
      owner.redPacketMenuView.setVisibility(View.GONE);
    }
  }
}
