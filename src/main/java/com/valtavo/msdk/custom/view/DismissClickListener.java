/*
 * Closes the owning ball's popup menu whenever the clicked view is tapped.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FloatBallView ball;

    DismissClickListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public void onClick(View v) {
        ball.popup.dismiss();
    }
}
