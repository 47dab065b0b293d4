/*
 * Hides every auto-login banner the manager currently references, using each type's own hide or
 * exit-animation method. The references are kept afterwards, so a later show replaces them and
 * release detaches them.
 */
package com.valtavo.msdk.menu;

class HideAutoLoginRunnable implements Runnable {

  final SdkMenuManager owner;

  HideAutoLoginRunnable(SdkMenuManager sdkMenuManager)
  {
    owner = sdkMenuManager;
  }

  @Override
  public void run() {
    if (owner.autoLoginView != null) {
      owner.autoLoginView.hide();
    }

    if (owner.cqLoginView != null) {
      owner.cqLoginView.hide();
    }

    if (owner.mrLoginView != null) {
      owner.mrLoginView.hideWithAnimation();
    }

    if (owner.qgLoginView != null) {
      owner.qgLoginView.playExitAnimation();
    }

    if (owner.jhLoginView != null) {
      owner.jhLoginView.hideWithAnimation();
    }
  }
}
