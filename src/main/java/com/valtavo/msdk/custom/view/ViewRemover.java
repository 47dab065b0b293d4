/*
 * Removes the tip view's contentView from the parent it has when run executes, not the parent it
 * had at construction.
 */
package com.valtavo.msdk.custom.view;

import android.view.ViewGroup;

/**
 * 从父布局移除视图
 *
 */
class ViewRemover implements Runnable {

	final AutoLoginTipView target;

	ViewRemover(final AutoLoginTipView b) {
		this.target = b;
	}

	@Override
	public void run() {
		ViewGroup parent = (ViewGroup) target.contentView.getParent();
		parent.removeView(target.contentView);
	}
}
