/*
 * Serves as the title bar's cancel callback for BindIdentityView; its onCancel takes no action.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

class BindIdentityCancelListener implements DismissListener
{
	final BindIdentityView owner;

	BindIdentityCancelListener(BindIdentityView view)
	{
		this.owner = view;
	}

	@Override
	public void onCancel()
	{
	}
}
