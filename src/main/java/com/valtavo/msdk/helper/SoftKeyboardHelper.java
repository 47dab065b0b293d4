package com.valtavo.msdk.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * Moves the activity's content up when the soft keyboard covers the point last touched in a
 * WebView. init finds the content view, attaches ResizeTouchListener to record the touch Y and
 * ResizeLayoutListener to run possiblyResizeChildOfContent on each layout pass. That method
 * compares the visible window bottom with the root height, tells the KeyboardListener whether the
 * keyboard is shown, and sets negative top and positive bottom margins to move the content up.
 * getInstance shares one helper until release detaches the listeners and clears the instance.
 */
@SuppressLint("NewApi")
public class SoftKeyboardHelper {
    static final String TAG = "com.valtavo.msdk.c.c";
    private Activity activity;
    private View contentView;
    private KeyboardListener keyboardListener;
    private FrameLayout.LayoutParams contentParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Static, so every helper shares the WebView from the most recent construction.
     */
    private static WebView webView;
    private static volatile SoftKeyboardHelper instance;
    /**
     * Set once per construction and used to place the last touch as a fraction of the screen
     * height.
     */
    private static int screenHeight = 0;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible bottom is always evaluated.
     */
    private int lastVisibleBottom = 0;
    int lastTouchY;

    public interface KeyboardListener {
        void onKeyboardShown(int visibleBottom);

        void onKeyboardHidden();
    }

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    public SoftKeyboardHelper(Activity activity, WebView _webView, KeyboardListener keyboardListener) {
        this.activity = activity;
        this.keyboardListener = keyboardListener;
        this.webView = _webView;
        screenHeight = ScreenUtil.getScreenHeight(activity);
    }

    /**
     * 获取窗口可见区域底部的坐标
     */
    private int getVisibleBottom() {
        Rect r = new Rect();
        if (contentView != null) {
            // The visible frame excludes the area the keyboard covers, so its bottom rises when
            // the keyboard opens.
            contentView.getWindowVisibleDisplayFrame(r);
        }
        return r.bottom;
    }

    /**
     * 调整窗口
     */
    final void possiblyResizeChildOfContent() {
        // Relies on init having set contentView, contentParams and the listener, since all three
        // are dereferenced below.
        int newVisibleBottom = getVisibleBottom();
        if (newVisibleBottom != lastVisibleBottom) {
            int rootViewHeight = contentView.getRootView().getHeight();// 根视图高度
            int heightDifference = rootViewHeight - newVisibleBottom;// 根视图高度与可见区域底部的差值
            // Example: with a root height of 2000 and a visible bottom of 1200, the difference of
            // 800 exceeds 500, so the keyboard counts as shown.
            if (heightDifference > (rootViewHeight / 4)) { // 差值大于高度的1/4则说明键盘弹出
                keyboardListener.onKeyboardShown(newVisibleBottom);

                if (newVisibleBottom < lastTouchY) { // 如果可见区域的底部Y 小于 上次触点的Y坐标 说明输入框被遮住了
                    double temp = 1.0 * lastTouchY / screenHeight;
                    // A touch between 40% and 60% of the screen height shifts by the visible
                    // bottom minus 50; for example, a bottom of 900 gives topMargin -850.
                    if (temp < 0.6 && temp > 0.4) {
                        contentParams.topMargin = -(newVisibleBottom - 50);
                        contentParams.bottomMargin = newVisibleBottom - 50;
                    } else {
                        // For example, a touch at 1500 on a 2000-high screen is at 0.75, so the
                        // content moves up by the full difference of 800.
                        contentParams.topMargin = -heightDifference; // 直接把可见高与整屏高的差值给主布局设成负值
                        contentParams.bottomMargin = heightDifference;
                    }
                }
            } else {
                // keyboard probably just became hidden
                keyboardListener.onKeyboardHidden();
                contentParams.topMargin = 0;
                contentParams.bottomMargin = 0;
            }
            // Runs even when the keyboard is shown but the touch is not covered, in which case the
            // margins keep their previous values.
            contentView.requestLayout();//请求重新布局
            lastVisibleBottom = newVisibleBottom;
        }
    }

    public void init() {

        // Assumes the activity's content frame has at least one child and that a WebView was
        // supplied.
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        webView.setOnTouchListener(new ResizeTouchListener(this));
        layoutListener = new ResizeLayoutListener(this);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The cast requires the content child to have FrameLayout parameters, which its parent
        // FrameLayout supplies.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Nulls the shared instance, so the next getInstance builds a fresh helper with new arguments.
     */
    public void release() {
        if (null != instance) {
            instance = null;
        }
        if (null != keyboardListener) {
            keyboardListener = null;
        }
        if (null != contentView) {
            if (null != layoutListener) {
                // The layout listener is removed before contentView is cleared, because the
                // listener is registered on that view's tree observer.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            contentView = null;
        }
        if (null != contentParams) {
            contentParams = null;
        }
        if (null != activity) {
            activity = null;
        }
        if (null != webView) {
            webView.setOnTouchListener(null);
            webView = null;
        }
    }


    /**
     * Double-checked locking on a volatile field: later calls get the existing helper and their
     * arguments are ignored until release.
     */
    public static SoftKeyboardHelper getInstance(Activity act, WebView _webView, KeyboardListener listener) {
        if (instance == null) {
            synchronized (SoftKeyboardHelper.class) {
                if (instance == null) {
                    instance = new SoftKeyboardHelper(act, _webView, listener);
                }
            }
        }
        return instance;
    }
}
