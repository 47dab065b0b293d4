/*
 * Closes the ball's popup when an item is clicked while the menu is shown on the left side.
 */
package com.valtavo.msdk.custom.view;

class LeftMenuDismissListener implements BallMenuLayout.OnMenuItemClickListener {
    final FloatBallView ball;

    LeftMenuDismissListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public void onItemClick() {
        if (ball.popup != null) {
            ball.popup.dismiss();
        }
    }
}
