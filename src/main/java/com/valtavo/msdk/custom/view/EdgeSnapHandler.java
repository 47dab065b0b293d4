/*
 * Handles message 0 by pushing a MenuBall half past its nearer horizontal edge, then reloading its
 * image. If marginLeft is at most half of parentWidth, the left margin becomes minus half the ball
 * width. Otherwise the ball goes to the right; for example, parentWidth 1080 and ballWidth 120
 * give marginLeft 1020 and marginRight -60. Other message codes only reach the base handler.
 */
package com.valtavo.msdk.custom.view;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class EdgeSnapHandler extends Handler {
    final MenuBall ball;

    EdgeSnapHandler(MenuBall ball) {
        this.ball = ball;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ball
                    .getLayoutParams();
            if (ball.marginLeft <= ball.parentWidth / 2) {
                ball.marginLeft = 0 - ball.ballWidth / 2;
                layoutParams.setMargins(ball.marginLeft, ball.marginTop, ball.marginRight, 0);
                ball.setLayoutParams(layoutParams);
            } else {
                ball.marginLeft = ball.parentWidth - ball.ballWidth / 2;
                ball.marginRight = 0 - ball.ballWidth / 2;
                layoutParams.setMargins(ball.marginLeft, ball.marginTop, ball.marginRight, 0);
                ball.setLayoutParams(layoutParams);
            }
            ball.loadImage();
        }
        super.handleMessage(msg);
    }
}
