/*
 * Handler that, on message 0, tucks a FloatBallView half past its nearer side edge by rewriting
 * the view's margin fields and layout params, then sets its normal bubble background.
 */
package com.valtavo.msdk.custom.view;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class ButtonSnapHandler extends Handler {
    final FloatBallView target;

    ButtonSnapHandler(FloatBallView target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();

            // Example: with parentWidth 720 and size 100, marginLeft 400 becomes 670 with
            // marginRight -50, and marginLeft 200 becomes -50.
            if (target.marginLeft <= target.parentWidth / 2) {
                target.marginLeft = 0 - target.size / 2;
            } else {
                target.marginLeft = target.parentWidth - target.size / 2;
                target.marginRight = 0 - target.size / 2;
            }

            lp.setMargins(target.marginLeft, target.marginTop, target.marginRight, 0);
            target.setLayoutParams(lp);
            target.setBackgroundResource(target.bubbleNormalRes);
        }

        super.handleMessage(msg);
    }
}
