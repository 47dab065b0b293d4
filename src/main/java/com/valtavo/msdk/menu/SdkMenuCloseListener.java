/*
 * Reacts to a phone shake after the menu was hidden with shake recovery: it stops the shake
 * detector and shows the SDK menu again on the manager's last activity at its last location.
 */
package com.valtavo.msdk.menu;

import com.valtavo.msdk.helper.ShakeDetector;

class SdkMenuCloseListener implements ShakeDetector.ShakeCallback
{

  final SdkMenuManager owner;

  SdkMenuCloseListener(SdkMenuManager sdkMenuManager)
  {
    owner = sdkMenuManager;
  }
  
  @Override
  public void onShake() {
    owner.floatingHelper.stop();
    owner.showSdkMenu(owner.activity,owner.location);
  }
};
