/*
 * Forwards FrameAnimator listener events to an AnimationImageView callback (stop to onStart2,
 * start to onEnd), and does nothing for either event when no callback was given.
 */
package com.valtavo.msdk.custom.view;

/**
 * 动画回调
 *
 */
class AnimationCallbackAdapter implements FrameAnimator.AnimationListener {

	final AnimationImageView view;

	final AnimationImageView.AnimationCallback callback;

	AnimationCallbackAdapter(final AnimationImageView view,
			final AnimationImageView.AnimationCallback callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void onStop() {
		if (callback != null) {
			callback.onStart2();
		}
	}

	@Override
	public void onStart() {
		if (callback != null) {
			callback.onEnd();
		}
	}

}
