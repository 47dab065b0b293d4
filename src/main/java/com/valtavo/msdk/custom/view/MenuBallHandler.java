package com.valtavo.msdk.custom.view;

import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;

/**
 * Message 0 tucks the RedPacketMenuView half past its nearer side edge and swaps its background. With
 * ballWidth 120, the left side gives marginLeft -60. On the right with parentWidth 1080,
 * marginLeft becomes 1020 and marginRight -60.
 */
class MenuBallHandler extends android.os.Handler {
    final RedPacketMenuView ball;

    MenuBallHandler(RedPacketMenuView ball) {
        this.ball = ball;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (msg.what == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ball.getLayoutParams();
            if (ball.marginLeft <= ball.parentWidth / 2) {
                ball.marginLeft = 0 - (ball.ballWidth / 2);
                params.setMargins(ball.marginLeft, ball.marginTop, ball.marginRight, 0);
                ball.setLayoutParams(params);
                int imgId = AppUtils.getResourceId(ball.context, "mipmap", "xp_cicle_red_bag");
                ball.setBackgroundResource(imgId);
            } else {
                ball.marginLeft = ball.parentWidth - ball.ballWidth / 2;
                ball.marginRight = 0 - ball.ballWidth / 2;
                params.setMargins(ball.marginLeft, ball.marginTop, ball.marginRight, 0);
                ball.setLayoutParams(params);
                ball.setBackgroundResource(AppUtils.getResourceId(ball.context, "mipmap", "xp_right"));
            }
        }

        // Other message codes are left to the base Handler.
        super.handleMessage(msg);
    }
}
