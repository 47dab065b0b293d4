/*
 * Passes a title tap to the title callback. It is attached only when that callback was non-null at
 * build time.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

class TitleClickListener implements View.OnClickListener {

	final TitleBarView owner;

	TitleClickListener(final TitleBarView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.titleClickCallback.onClick(v);
	}
}
