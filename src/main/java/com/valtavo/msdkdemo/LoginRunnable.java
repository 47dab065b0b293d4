/*
 * Posted to the UI thread by menu item 0, it starts the SDK login with the handler's activity.
 */
package com.valtavo.msdkdemo;

import com.valtavo.msdk.XiPuSDK;

class LoginRunnable implements Runnable {
    final MenuClickHandler handler;

    LoginRunnable(MenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        XiPuSDK.getInstance().login(handler.activity);
    }
}
