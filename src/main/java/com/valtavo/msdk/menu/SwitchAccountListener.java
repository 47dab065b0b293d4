/*
 * Handles the switch-account action shared by every auto-login banner by logging the current user
 * out through the SDK singleton.
 */
package com.valtavo.msdk.menu;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.SwitchAccountCallback;

class SwitchAccountListener implements SwitchAccountCallback {

  final SdkMenuManager owner;

  SwitchAccountListener(SdkMenuManager sdkMenuManager) {
    this.owner = sdkMenuManager;
  }

  @Override
  public void onSwitchAccount() {
    XiPuSDK.getInstance().logout();
  }
}
