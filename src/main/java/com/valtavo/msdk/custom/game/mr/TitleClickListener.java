/*
 * Calls the title bar's titleClickListener with the clicked view. TitleBar attaches this listener
 * only when that field is non-null.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

/**
 * 标题点击监听
 */
class TitleClickListener implements View.OnClickListener {
    final TitleBar titleBar;

    TitleClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        titleBar.titleClickListener.onClick(v);
    }
}
