/*
 * The ball's place is kept as margins inside a RelativeLayout: refresh and applyPosition set them
 * from the saved MenuLocationModel or the position constant, and onTouchEvent rewrites them while
 * dragging. Every touch cancels the pending tuck message 0 and queues it again on release, so
 * MenuBallHandler fires only after 3 s without touches. Drag bounds come from parentWidth and
 * parentHeight, which are given at construction and read again from the grandparent layer on each
 * press. On release the margins go to the RectChangeCallback.
 */
package com.valtavo.msdk.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.callback.RectChangeCallback;
import com.valtavo.msdk.dialog.NavigateDialog3;
import com.valtavo.msdk.model.MenuLocationModel;
import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * Red-packet floating ball, shown instead of the menu ball when the config has open_red_packet.
 * It can be dragged and snaps to the nearer side; 3 s after a touch MenuBallHandler tucks it half
 * off the edge. A tap opens the red-packet side panel (NavigateDialog3). Positions are saved
 * through the RectChangeCallback, like the other balls.
 */
public class RedPacketMenuView extends ImageView {
    int ballWidth = 0;
    private int ballHeight = 0;
    int marginLeft = 0;
    int marginTop = 0;
    int marginRight = 0;
    int parentWidth;
    private int parentHeight;
    Context context;
    private int position;
    /**
     * Raw screen coordinates of the press and the margins at that moment; each move adds the raw
     * finger delta to these start margins, so the ball follows the finger while its own position
     * changes.
     */
    private int downRawX;
    private int downRawY;
    private int startMarginLeft;
    private int startMarginTop;
    private RectChangeCallback callback;
    private NavigateDialog3 redNavigateDialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new MenuBallHandler(this);

    /**
     * position is one of 100 to 105 (left top, middle, bottom; right top, middle, bottom); any
     * other value throws, unless a saved location exists.
     */
    public RedPacketMenuView(Context context, int position, int parentWidth, int parentHeight,
                             RectChangeCallback callback) {
        super(context);
        this.context = context;
        this.position = position;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.callback = callback;
        refresh();
    }

    public NavigateDialog3 getRedNavigateDialog() {
        return redNavigateDialog;
    }

    /**
     * Shows the whole ball again at its saved or default place and queues the tuck.
     */
    public void refresh() {
        // Drops a tuck still queued from earlier, so the 3 s always count from this refresh.
        handler.removeMessages(0);
        // Both sides scale by screen width, which keeps the ball square.
        ballWidth = ScreenUtil.scaleByWidth(context, 60);
        ballHeight = ScreenUtil.scaleByWidth(context, 60);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_redbag"));
        applyPosition();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ballWidth, ballHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(marginLeft, marginTop, marginRight, 0);
        setLayoutParams(params);
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    private void applyPosition() {
        // A saved location wins over the position constant, so the constructor's position matters
        // only until a location has been saved.
        MenuLocationModel model = PrefsStore.getMenuLocation();
        if (model != null) {
            marginLeft = model.getLeft();
            marginTop = model.getTop();
            marginRight = model.getRight();
            return;
        }
        // For example, RIGHT_CENTER in a 1080×1920 parent with a 180 px ball gives marginLeft 1080
        // − 180 = 900 and marginTop 960 − 90 = 870.
        switch (position) {
            case XiPuSDK.LEFT_TOP:
                marginLeft = 0;
                marginTop = 0;
                break;
            case XiPuSDK.LEFT_CENTER:
                marginLeft = 0;
                marginTop = parentHeight / 2 - ballHeight / 2;
                break;
            case XiPuSDK.LEFT_BOTTOM:
                marginLeft = 0;
                marginTop = parentHeight - ballHeight;
                break;
            case XiPuSDK.RIGHT_TOP:
                marginTop = 0;
                marginLeft = parentWidth - ballWidth;
                marginRight = 0;
                break;
            case XiPuSDK.RIGHT_CENTER:
                marginTop = parentHeight / 2 - ballHeight / 2;
                marginLeft = parentWidth - ballWidth;
                marginRight = 0;
                break;
            case XiPuSDK.RIGHT_BOTTOM:
                marginTop = parentHeight - ballHeight;
                marginLeft = parentWidth - ballWidth;
                marginRight = 0;
                break;
            default:
                throw new RuntimeException("Params Error in position");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeMessages(0);
                // Pulls a tucked ball back to the edge and shows it whole.
                marginLeft = marginLeft <= parentWidth / 2 ? 0 : parentWidth - ballWidth;
                marginRight = 0;
                params.setMargins(marginLeft, marginTop, marginRight, 0);
                setLayoutParams(params);
                setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_redbag"));
                // Read again at each press, so the drag is bounded by the layer's current size
                // rather than the size passed to the constructor.
                readParentSize();
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                startMarginLeft = marginLeft;
                startMarginTop = marginTop;
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0 through parentWidth − ballWidth: starting at 0 in a 1080 px layer
                // with a 180 px ball, a 300 px move gives 300 and a 1000 px move gives 900.
                marginLeft = Math.max(0, Math.min(startMarginLeft + (int) event.getRawX() - downRawX, parentWidth - ballWidth));
                marginTop = Math.max(0, Math.min(startMarginTop + (int) event.getRawY() - downRawY, parentHeight - ballHeight));
                params.setMargins(marginLeft, marginTop, marginRight, 0);
                setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                // Under 8 px of movement on both axes is a tap.
                if (Math.abs((int) event.getRawX() - downRawX) < 8 && Math.abs((int) event.getRawY() - downRawY) < 8) {
                    showRedNavigateDialog();
                } else {
                    // Snaps to the nearer side: in a 1080 px layer a ball at marginLeft 540 goes
                    // to 0, and one at 541 goes to 900.
                    marginLeft = marginLeft <= parentWidth / 2 ? 0 : parentWidth - ballWidth;
                    params.setMargins(marginLeft, marginTop, marginRight, 0);
                    setLayoutParams(params);
                }
                handler.sendEmptyMessageDelayed(0, 3000);
                if (callback != null) {
                    // Reported after both taps and drags, always with a bottom margin of 0.
                    callback.onRectChanged(marginLeft, marginTop, marginRight, 0);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the rest of the press sequence keeps coming to this view.
        return true;
    }

    /**
     * The ball sits in a container inside the menu layer; the layer's size bounds the drag.
     */
    private void readParentSize() {
        // Without a grandparent ViewGroup, the previous sizes stay in use.
        if (getParent() instanceof ViewGroup && getParent().getParent() instanceof ViewGroup) {
            ViewGroup layer = (ViewGroup) getParent().getParent();
            parentWidth = layer.getWidth();
            parentHeight = layer.getHeight();
        }
    }

    private void showRedNavigateDialog() {
        // The dialog is made once and reused; later taps refresh its menus before showing it
        // again.
        if (redNavigateDialog == null) {
            redNavigateDialog = new NavigateDialog3(context);
        } else {
            redNavigateDialog.refreshMenus();
        }
        redNavigateDialog.show();
    }
}
