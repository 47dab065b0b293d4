/*
 * Runnable that writes the hint string, the remaining seconds and the unit string into the
 * activity's countdown label; it does nothing when the mini-game bar was never built.
 */
package com.valtavo.msdk.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.valtavo.msdk.account.AppUtils;

class CountdownTextUpdater implements Runnable {
    final BrowserListener owner;
    final int seconds;

    CountdownTextUpdater( BrowserListener owner, int seconds ) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        if ( owner.activity.countdownView != null ) {
            SpannableStringBuilder builder = new SpannableStringBuilder(owner.activity.getString(AppUtils.getResourceId(owner.activity, "string", "xp_mini_game_countdown_hint")) + seconds
                    + owner.activity.getString(AppUtils.getResourceId(owner.activity, "string", "xp_time_second")));
            // The red span runs from index 4 up to, but not including, the last character. It
            // therefore covers exactly the number only when the hint string has four characters
            // and the unit string has one.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ec3131")), 4, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            owner.activity.countdownView.setText(builder);
        }
    }
}
