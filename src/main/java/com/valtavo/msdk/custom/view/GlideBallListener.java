/*
 * Glide listener for the floating ball image: a loaded drawable becomes the ball's background, and
 * a failed load falls back to the built-in bubble matching the ball's expanded state.
 */
package com.valtavo.msdk.custom.view;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideBallListener implements RequestListener<Drawable> {
    final FloatingBallView ball;

    GlideBallListener(FloatingBallView ball) {
        this.ball = ball;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        ball.setLocationMenu(ball.expanded);
        // Returning false in both methods lets Glide continue with its own target handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        ball.setBackground(resource);
        return false;
    }
}
