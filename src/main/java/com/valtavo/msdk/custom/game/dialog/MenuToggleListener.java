/*
 * Toggles the account login view's popup layout between shown and gone on each click, and ignores
 * clicks while that layout is null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.ViewClickListener;

class MenuToggleListener implements ViewClickListener {
    final AccountLoginView accountLoginView;

    MenuToggleListener(AccountLoginView hv) {
        this.accountLoginView = hv;
    }

    @Override
    public void onViewClick(View view) {
        // A visible popup becomes GONE rather than INVISIBLE, so while hidden it takes no layout
        // space.
        if (this.accountLoginView.popupLayout != null) {
            // GONE and INVISIBLE both become VISIBLE.
            this.accountLoginView.popupLayout.setVisibility(this.accountLoginView.popupLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
