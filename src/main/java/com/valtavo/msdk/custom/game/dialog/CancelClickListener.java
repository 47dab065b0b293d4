/*
 * Relays a click to the title bar's cancel callback, doing nothing when no callback is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TitleBarView dialog;

	CancelClickListener(TitleBarView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.cancelCallback != null){
			dialog.cancelCallback.onCancel();
		}
	}
}
