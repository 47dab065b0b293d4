/*
 * Back-button handler for ForumWebActivity; a click finishes the activity and nothing else.
 */
package com.valtavo.msdk.ui;

import android.view.View;

class ForumBackClickListener implements View.OnClickListener {

    final ForumWebActivity activity;

    ForumBackClickListener(ForumWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
