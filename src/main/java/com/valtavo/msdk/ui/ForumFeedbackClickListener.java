/*
 * Feedback-button handler that calls the page's xpForum.feedback() script in the forum WebView.
 */
package com.valtavo.msdk.ui;

import android.view.View;

class ForumFeedbackClickListener implements View.OnClickListener {

    final ForumWebActivity activity;

    ForumFeedbackClickListener(ForumWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skipped while the WebView is null; the script result is ignored through the null
        // callback.
        if (activity.webView != null)
            activity.webView.evaluateJavascript("xpForum.feedback()", null);
    }
}
