/*
 * Reacts to game config timing: while inside the window it shows game view 106, and on expiry it
 * hides that view and stops the listener task.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;
import com.valtavo.msdk.close.callback.GameConfigCallback;

class LoginStateCallback implements GameConfigCallback {
	final XiPuSdkBase sdk;

	LoginStateCallback(XiPuSdkBase sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onInWindow() {
		SdkMenuManager.getInstance().showGameView2(106);
	}

	@Override
	public void onExpired() {
		SdkMenuManager.getInstance().hideGameView2();
		TaskManager.getInstance().stopListenerTask();
	}
}
