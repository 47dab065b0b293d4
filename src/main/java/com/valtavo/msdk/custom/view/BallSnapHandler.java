/*
 * Handler that tucks a FloatingBallView half past its nearer side edge when message 0 arrives,
 * then switches it to the folded image.
 */
package com.valtavo.msdk.custom.view;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class BallSnapHandler extends Handler {
    final FloatingBallView ball;

    BallSnapHandler(FloatingBallView ball) {
        this.ball = ball;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ball.getLayoutParams();
            // Uses the width from before the folded image reloads; example: parentWidth 1080,
            // width 120 and left 900 give left 1020 and right -60, while left 300 gives left -60.
            if (ball.left <= ball.parentWidth / 2) {
                ball.left = 0 - ball.width / 2;
                lp.setMargins(ball.left, ball.top, ball.right, 0);
                ball.setLayoutParams(lp);
            } else {
                ball.left = ball.parentWidth - ball.width / 2;
                ball.right = 0 - ball.width / 2;
                lp.setMargins(ball.left, ball.top, ball.right, 0);
                ball.setLayoutParams(lp);
            }
            ball.loadBallImage(false);
        }
        super.handleMessage(msg);
    }
}
