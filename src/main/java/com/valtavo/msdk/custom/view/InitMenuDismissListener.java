/*
 * Closes the ball's popup when an item of the menu built at setup is clicked; it does nothing
 * before the popup exists.
 */
package com.valtavo.msdk.custom.view;

class InitMenuDismissListener implements BallMenuLayout.OnMenuItemClickListener {
    final FloatBallView ball;

    InitMenuDismissListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public void onItemClick() {
        if (ball.popup != null) {
            ball.popup.dismiss();
        }
    }
}
