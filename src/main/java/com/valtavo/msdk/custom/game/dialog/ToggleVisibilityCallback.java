/*
 * Flips the owner's dropdownLayout on each click: VISIBLE becomes GONE, while GONE or INVISIBLE
 * becomes VISIBLE; a null dropdown is ignored.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.callback.ViewClickCallback;

class ToggleVisibilityCallback implements ViewClickCallback {
    final LastUserLoginPanel owner;

    ToggleVisibilityCallback(LastUserLoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(View view) {
        if (owner.dropdownLayout != null) {
            if (owner.dropdownLayout.getVisibility() == View.VISIBLE) {
                owner.dropdownLayout.setVisibility(View.GONE);
            } else {
                owner.dropdownLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
