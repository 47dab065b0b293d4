/*
 * Plays a list of raw image resources as a frame animation on an ImageView. FrameTask runs on a
 * java.util.Timer at a fixed period and only posts messages, and AnimationHandler decodes and
 * shows each frame. Call setFrames before start. start calls stop first, which cancels and drops
 * the timer, so each start builds a fresh one. When the index runs past the last frame, the task
 * resets it to 0 and either loops or posts a stop message.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 帧动画
 *
 */
public class FrameAnimator {

	static final int MSG_FRAME = 0xf1;

	static final int MSG_STOP = 0xf2;

	static final int STATE_STOPPED = 0xf3;

	static final int STATE_RUNNING = 0xf4;

	/**
	 * Read by both the timer thread and the handler. STATE_STOPPED makes FrameTask and pending
	 * frame messages do nothing.
	 */
	int state = STATE_RUNNING;

	ImageView imageView = null;

	List<Integer> frames = null;

	Timer timer = null;

	FrameTask frameTask = null;

	/**
	 * Advanced only by the handler after a frame is shown, and reset to 0 by FrameTask on wrap and
	 * by each stop path.
	 */
	int frameIndex = 0;

	boolean loop = false;

	private Handler handler = new AnimationHandler(this);

	AnimationListener listener;

	public FrameAnimator() {
		this.timer = new Timer();
	}

	public void setFrames(ImageView imageView, List<Integer> frames) {
		this.imageView = imageView;
		if (this.frames == null) {
			this.frames = new ArrayList<Integer>();
		} else {
			this.frames.clear();
		}
		// The given list is copied into the field's own list, so later changes to the caller's
		// list do not affect playback.
		this.frames.addAll(frames);
	}

	public void start(boolean loop, int duration, AnimationListener listener) {
		this.listener = listener;
		this.stop();
		// With no frames nothing is scheduled and onStart is not called, although any earlier run
		// has already been stopped.
		if (this.frames == null || this.frames.size() == 0) {
			return;
		}
		if (this.timer == null) {
			this.timer = new Timer();
		}
		this.loop = loop;
		this.frameIndex = 0;
		this.state = STATE_RUNNING;
		this.frameTask = new FrameTask();
		// Delay 0 shows the first frame at once, and duration is the period in milliseconds
		// between ticks.
		this.timer.schedule(this.frameTask, 0, duration);
		listener.onStart();
	}

	public void stop() {
		if (this.timer != null) {
			timer.purge();
			this.timer.cancel();
			this.timer = null;
		}
		if (this.frameTask != null) {
			this.frameIndex = 0;
			this.state = STATE_STOPPED;
			this.frameTask.cancel();
			this.frameTask = null;
		}
		if (this.handler != null) {
			handler.removeMessages(MSG_FRAME);
			handler.removeMessages(MSG_STOP);
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Decodes the resource again each time a frame is shown. No bitmap is cached between frames or
	 * loops.
	 */
	public static Bitmap decodeFrame(Context context, int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel, half of ARGB_8888, and has no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(id);
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	public interface AnimationListener {

		void onStop();

		void onStart();
	}

	class FrameTask extends TimerTask {

		@Override
		public void run() {

			if (FrameAnimator.this.frameIndex >= 0 && FrameAnimator.this.state != STATE_STOPPED) {
				if (FrameAnimator.this.frameIndex < FrameAnimator.this.frames.size()) {
					FrameAnimator.this.handler.obtainMessage(MSG_FRAME, 0, 0, null).sendToTarget();
				} else {
					// With 3 frames, ticks show frames 0, 1 and 2, then one tick finds index 3,
					// resets it and shows nothing.
					FrameAnimator.this.frameIndex = 0;
					if (!FrameAnimator.this.loop) {
						FrameAnimator.this.handler.obtainMessage(MSG_STOP, 0, 0, null).sendToTarget();
					}
				}
			}
		}
	}
}
