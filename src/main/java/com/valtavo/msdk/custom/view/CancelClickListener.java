/*
 * Forwards a click on the title bar's cancel area to its cancel callback, or ignores it when none
 * is set.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TitleBarView owner;

	CancelClickListener(final TitleBarView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.cancelCallback != null) {
			owner.cancelCallback.onCancel();
		}
	}
}
