/*
 * Forwards a tap on the exit dialog's confirm button, with the tapped view, to its confirm
 * listener when one is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

	final ExitDialog owner;

	ExitConfirmListener(ExitDialog dialog) {
		owner = dialog;
	}

	public void onClick(View v) {
		if(owner.confirmListener != null){
			owner.confirmListener.onConfirm(v);
		}
	}
}
