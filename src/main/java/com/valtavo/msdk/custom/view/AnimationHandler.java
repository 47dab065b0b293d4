/*
 * Handles the frame and stop messages that FrameAnimator's timer task posts, so frames are decoded
 * and shown on the handler's looper thread, not the timer thread. A frame message shows the
 * current frame and advances the index, and a stop message tears down the task and notifies the
 * listener.
 */
package com.valtavo.msdk.custom.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 动画消息处理
 *
 */
class AnimationHandler extends Handler {

	final FrameAnimator owner;

	AnimationHandler(final FrameAnimator owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case FrameAnimator.MSG_FRAME:
				// A frame message can still be queued after stop() or a wrap reset, so an
				// out-of-range index or a stopped state drops it.
				if (owner.frameIndex < 0 || owner.frameIndex >= owner.frames.size() || owner.state != FrameAnimator.STATE_RUNNING) {
					break;
				}
				Bitmap bitmap = FrameAnimator.decodeFrame(owner.imageView.getContext(), owner.frames.get(owner.frameIndex));
				owner.imageView.setImageBitmap(bitmap);
				owner.frameIndex += 1;
				break;
			case FrameAnimator.MSG_STOP:
				// A null task means stop() already ran, so a late stop message does nothing.
				if (this.owner.frameTask == null) {
					break;
				}
				this.owner.frameIndex = 0;
				this.owner.timer.purge();
				this.owner.frameTask.cancel();
				this.owner.state = FrameAnimator.STATE_STOPPED;
				this.owner.frameTask = null;
				this.owner.listener.onStop();
				if (this.owner.loop) {
					this.owner.imageView.setImageResource(0);
				}
				break;
			default:
				break;
		}
	}
}
