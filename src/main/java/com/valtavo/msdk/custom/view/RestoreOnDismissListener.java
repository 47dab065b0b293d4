/*
 * Runs when the popup closes: it sets the pressed ball image, queues message 0 after 3 seconds and
 * shows the ball again, which showMenu had hidden.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;
import android.widget.PopupWindow;

class RestoreOnDismissListener implements PopupWindow.OnDismissListener {
    final FloatBallView ball;

    RestoreOnDismissListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public void onDismiss() {
        ball.setBackgroundResource(ball.bubblePressRes);
        ball.hideHandler.sendEmptyMessageDelayed(0, 3000);
        ball.setVisibility(View.VISIBLE);
    }
}
