/*
 * Closes the ball's popup when an item is clicked while the menu is shown on the right side.
 */
package com.valtavo.msdk.custom.view;

class RightMenuDismissListener implements BallMenuLayout.OnMenuItemClickListener {
    final FloatBallView ball;

    RightMenuDismissListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public void onItemClick() {
        if (ball.popup != null) {
            ball.popup.dismiss();
        }
    }
}
