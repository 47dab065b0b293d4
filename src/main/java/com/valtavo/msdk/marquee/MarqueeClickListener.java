/*
 * Handles a tap on the scrolling marquee text. It hides the banner, which counts one play and
 * restarts the wait, then opens the task's link, if set, through a VIEW intent from the current
 * activity.
 */
package com.valtavo.msdk.marquee;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;

import base.lib.core.util.log.Logger;

class MarqueeClickListener implements View.OnClickListener {
    final MarqueeShowTask owner;

    MarqueeClickListener (MarqueeShowTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(View view) {
        Logger.info(MarqueeManager.TAG, "click marquee jump url");
        // Hiding comes first, so the play is counted even when no link is set.
        owner.manager.hideMarquee(owner.interval);
        if (!TextUtils.isEmpty(owner.link)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_uri = Uri.parse(owner.link);
            intent.setData(content_uri);
            AppUtils.currentActivity.startActivity(intent);
        }
    }
}
