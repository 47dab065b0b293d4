/*
 * Rewrites the countdown label of a NavigateDialog for one tick, joining the hint string, the
 * seconds count and the unit string.
 */
package com.valtavo.msdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.valtavo.msdk.account.AppUtils;

class NavigateCountdownTextUpdater implements Runnable {

    final NavigateCountdownListener owner;
    final int count;

    NavigateCountdownTextUpdater(NavigateCountdownListener owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        // timeView only exists once addCloseButton has run, so ticks before that are dropped.
        if (owner.dialog.timeView != null) {
            String text = owner.dialog.context.getString(AppUtils.getResourceId(owner.dialog.context, "string", "xp_mini_game_countdown_hint"))
                    + count + owner.dialog.context.getString(AppUtils.getResourceId(owner.dialog.context, "string", "xp_time_second"));
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#ec3131")), // 倒计时秒数标红
                    4, span.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            owner.dialog.timeView.setText(span);
        }
    }
}
