/*
 * ImageView that owns one FrameAnimator, created by every constructor, and starts it on request
 * with the caller's callback wrapped together with this view; the animator is also exposed for
 * direct use.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimationImageView extends ImageView {

    private FrameAnimator animationDrawable;

    public AnimationImageView(Context context) {
        super(context);
        animationDrawable = new FrameAnimator();
    }

    /**
     * Passes the fixed arguments false and 40 to the animator and wraps the callback in an
     * AnimationCallbackAdapter that also holds this view.
     */
    public void startAnimation(final AnimationCallback callback) {
        animationDrawable.start(false, 40, new AnimationCallbackAdapter(this, callback));
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        animationDrawable = new FrameAnimator();
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationDrawable = new FrameAnimator();
    }

    public FrameAnimator getAnimationDrawable() {
        return animationDrawable;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    /**
     * Callback contract given to startAnimation; it reaches the animator only through the adapter.
     */
    public interface AnimationCallback {

        void onStart2();

        void onEnd();
    }
}
