/*
 * Passes every click straight to the title bar's clickCallback, which is read at click time.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

	final TitleBarView dialog;

	ForwardClickListener(TitleBarView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.clickCallback.onClick(v);
	}
}
