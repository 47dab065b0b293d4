/*
 * Draws its text by hand at a horizontal offset and scrolls it by posting itself as a Runnable
 * again every 5 ms, moving speed pixels per step. The first onDraw measures the text and view
 * widths and places the text at the right edge. Until the view has been drawn once, start and stop
 * do nothing. A pass ends when the text leaves the view, and once the set number of cycles is used
 * up the listener's onStop is called.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class MarqueeTextView extends TextView implements Runnable {
    private String text = "";// 显示的文本
    private int textWidth;// 文本长度
    private int viewWidth;// 控件长度
    private int offsetX = 0;
    private int speed = 2;// 滚动速度
    private int cycles = 1;// 滚动次数
    private int direction = 0;// 滚动方向（0:右到左 1:左到右）
    private boolean stopped = false;
    private boolean measured = false;
    private MarqueeListener marqueeListener;
    private boolean looping = true;
    public MarqueeTextView(Context context) {
        super(context);
    }


    public void start() {
        if (!measured){
            return;
        }
        stopped = false;
        // Removing pending posts first stops a second call from running two loops at double speed.
        removeCallbacks(this);
        post(this);
    }

    public void stop() {
        if (!measured){
            return;
        }
        // Drawing at x = viewWidth puts the text just past the right edge, out of sight.
        offsetX = viewWidth;
        stopped = true;
        invalidate();
        removeCallbacks(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured){
            textWidth = (int) getPaint().measureText(text);
            viewWidth = getWidth();
            measured = true;
            offsetX = viewWidth;
        }
        float y = getHeight() / 2 + getPaint().getTextSize() / 2 - getPaint().getFontMetrics().descent;
        canvas.drawText(text, offsetX, y, getPaint());
    }

    @Override
    public void run() {
        if (stopped){
            return;
        }
        if (direction == 0) {
            offsetX -= speed;
            // Right to left, a pass ends once the whole text has left the left edge; with
            // viewWidth 300, textWidth 200 and speed 2 that takes 250 steps.
            if (offsetX < 0 && Math.abs(offsetX) >= textWidth) {
                cycles--;
                if (cycles <= 0) {
                    stopped = true;
                    marqueeListener.onStop();
                    removeCallbacks(this);
                    return;
                } else {
                    offsetX = viewWidth;
                }
            }
        } else if (direction == 1) {
            offsetX += speed;
            // Left to right starts at viewWidth, so the first step already wraps to -textWidth and
            // uses one cycle; with cycles 1 that gives one visible pass.
            if (offsetX >= viewWidth) {
                if (cycles <= 0) {
                    stopped = true;
                    marqueeListener.onStop();
                    removeCallbacks(this);
                    return;
                } else {
                    offsetX = -textWidth;
                    cycles -= 1;
                }
            }
        }
        invalidate();
        postDelayed(this, 5);
    }

    public void setContext(String text) {
        this.text = text;
        // viewWidth is not read again here; it keeps the value from the first draw.
        textWidth = (int) getPaint().measureText(this.text);
    }

    /**
     * 循环次数
     * @param cycles
     */
    public void setCycles(int cycles) {
        this.cycles = cycles;
    }

    /**
     * 动画方向
     * @param direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMarqueeListener(MarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }

    /**
     * 动画速度，限制在 1 到 15 之间
     * @param speed
     */
    public void setSpeed(int speed) {
        // Clamped to 1..15, so 0 becomes 1 and 20 becomes 15.
        this.speed = speed;
        if (speed <= 0){
            this.speed  = 1;
        }
        if (speed >= 15){
            this.speed  = 15;
        }
    }

    public interface MarqueeListener {
        void onStop();
    }
}
