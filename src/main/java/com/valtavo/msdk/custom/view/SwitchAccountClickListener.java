/*
 * Forwards a click to AutoLoginTipView's switch-account listener, or ignores it when none is set.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

/**
 * 切换登录点击
 *
 */
class SwitchAccountClickListener implements View.OnClickListener {

	final AutoLoginTipView owner;

	SwitchAccountClickListener(final AutoLoginTipView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.switchAccountListener != null) {
			owner.switchAccountListener.onSwitchAccount();
		}
	}
}
