package com.valtavo.msdk.custom.view;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.model.BallMenuModel;

class MenuItemClickListener implements android.view.View.OnClickListener {
    final BallMenuLayout menuLayout;
    final BallMenuModel model;

    MenuItemClickListener(BallMenuLayout menuLayout, BallMenuModel model) {
        this.menuLayout = menuLayout;
        this.model = model;
    }

    @Override
    public void onClick(android.view.View v) {
        // Opens the item's base_url through AppUtils, then notifies the menu's listener if one
        // is set.
        AppUtils.openLink(menuLayout.activity, model.getBase_url(), true);
        if (menuLayout.itemClickListener != null) {
            menuLayout.itemClickListener.onItemClick();
        }
    }
}
