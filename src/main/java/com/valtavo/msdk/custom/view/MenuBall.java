/*
 * Draggable floating image shown inside a RelativeLayout; it sizes itself and loads its picture
 * from the SDK config, takes its starting margins from a position code, and moves by rewriting its
 * layout margins. onTouchEvent tracks a press in raw screen coordinates, keeps the drag inside the
 * parent size, and on release treats a movement under 8 px as a tap that opens BrowserActivity,
 * otherwise snapping the ball to the nearer side edge. Message 0 on the EdgeSnapHandler built with
 * this view is posted 3 seconds after refresh and after each release, and is removed on each
 * press. The margin fields and parent width are package-private, and touch handling expects the
 * parent to be a RelativeLayout nested in another ViewGroup.
 */
package com.valtavo.msdk.custom.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.RectChangeCallback;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.ui.BrowserActivity;
import com.valtavo.startobj.util.device.ScreenUtil;
import base.lib.core.util.log.Logger;

public class MenuBall extends ImageView {
    private static final String TAG = "com.valtavo.msdk.custom.view.M";
    /**
     * 悬浮球入口的宽度
     */
    int ballWidth = 0;
    /**
     * 悬浮球入口的高度
     */
    private int ballHeight = 0;
    /**
     * 在父View中距离左侧的距离
     */
    int marginLeft = 0;
    /**
     * Top offset in the parent; kept between 0 and parentHeight - ballHeight while dragging.
     */
    int marginTop = 0;
    /**
     * Passed into every setMargins call; applyPosition sets it to 0 for the right-side codes.
     */
    int marginRight = 0;

    /**
     * Margins as they were at the press; each move adds the total finger offset to these, so
     * rounding does not build up between events.
     */
    private int startMarginLeft = 0;
    private int startMarginTop = 0;


    /**
     * Last raw screen point seen; on release it is compared with the press point to tell a tap
     * from a drag.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * Raw screen point of the press, the reference for both the drag offset and the tap test.
     */
    private int downRawX;
    private int downRawY;

    private android.content.Context context;
    /**
     * One of the XiPuSDK position codes; any other value makes applyPosition throw while the
     * constructor runs.
     */
    private int position;
    /**
     * 悬浮球入口的图片Url
     */

    private String imageUrl;

    /**
     * Built with this view; only message 0 is posted or removed in this class.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new EdgeSnapHandler(this);

    /**
     * 父元素的宽度
     */
    int parentWidth;
    /**
     * 父元素的高度
     */
    private int parentHeight;

    /**
     * The parent size is stored before init because refresh, called from init, positions the ball
     * from it; callback is assigned after init, so it is still null while refresh runs.
     */
    public MenuBall(android.content.Context context, int position, int parentWidth, int parentHeight, com.valtavo.msdk.callback.RectChangeCallback callback) {
        super(context);
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        init(context, position);
        this.callback = callback;
    }

    private Paint paint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every action so this view keeps receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops a pending message 0 so it cannot fire during the drag; the release posts a
                // new one.
                handler.removeMessages(0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // Snaps to a side before tracking: with parentWidth 1080 and ballWidth 120,
                // marginLeft 700 is past 540 and becomes 960, while 300 becomes 0.
                if (marginLeft <= parentWidth / 2) {
                    marginLeft = 0;
                } else {
                    marginLeft = parentWidth - ballWidth;
                }
                params.setMargins(marginLeft, marginTop, marginRight, 0);
                setLayoutParams(params);
                // Reloads the size and picture from the current config, which also updates
                // ballWidth and ballHeight for the clamping below.
                loadImage();
                // Replaces the constructor's parent size with the grandparent's current width and
                // height, so the drag bounds follow the real container.
                RelativeLayout grid_parent = (RelativeLayout) getParent();
                if (grid_parent != null) {
                    ViewGroup rl_parent = (ViewGroup) grid_parent.getParent();
                    parentWidth = rl_parent.getWidth();
                    parentHeight = rl_parent.getHeight();
                }
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                startMarginLeft = marginLeft;
                startMarginTop = marginTop;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the press point, not the last move: start marginLeft 0
                // and a 300 px drag right gives 300.
                int offX = (int) event.getRawX() - downRawX;
                int offY = (int) event.getRawY() - downRawY;
                marginLeft = startMarginLeft + offX;
                marginTop = startMarginTop + offY;
                // Keeps the ball fully inside horizontally: with parentWidth 1080 and ballWidth
                // 120, 1000 becomes 960 and -40 becomes 0.
                if (marginLeft <= 0) {
                    marginLeft = 0;
                } else {
                    if (marginLeft + ballWidth >= parentWidth) {
                        marginLeft = parentWidth - ballWidth;
                    }
                }
                // Same clamp vertically against parentHeight - ballHeight.
                if (marginTop <= 0) {
                    marginTop = 0;
                } else {
                    if (marginTop + ballHeight >= parentHeight) {
                        marginTop = parentHeight - ballHeight;
                    }
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
                setLayoutParams(layoutParams);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                // A tap is movement under 8 px on both axes: press at x 100 and release at x 105
                // opens the browser, while release at x 110 counts as a drag.
                if (Math.abs(downRawX - lastRawX) < 8 && Math.abs(downRawY - lastRawY) < 8) {
                    openBrowser();
                    loadImage();
                    handler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    // Both branches schedule message 0 for 3000 ms later; the drag branch also
                    // snaps to the nearer side at once.
                    handler.sendEmptyMessageDelayed(0, 3000);
                    snapToEdge();
                }
                break;
        }
        return true;
    }

    /**
     * 位置代码：100-102 左侧（上、中、下），103-105 右侧（上、中、下），106 右侧上方四分之一处
     */
    private void applyPosition() {
        // Needs ballWidth and ballHeight already loaded; with parentHeight 1920 and ballHeight
        // 120, RIGHT_CENTER gives marginTop 900 and RIGHT_TOP_CENTER gives 1920/4 - 60 = 420.
        switch (position) {
            case XiPuSDK.LEFT_TOP:
                marginTop = 0;
                marginLeft = 0;
                break;
            case XiPuSDK.LEFT_CENTER:
                marginLeft = 0;
                marginTop = parentHeight / 2 - (ballHeight / 2);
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
                marginTop = parentHeight / 2 - (ballHeight / 2);
                marginLeft = parentWidth - ballWidth;
                marginRight = 0;
                break;

            case XiPuSDK.RIGHT_BOTTOM:
                marginTop = parentHeight - ballHeight;
                marginLeft = parentWidth - ballWidth;
                marginRight = 0;
                break;
            case XiPuSDK.RIGHT_TOP_CENTER:
                marginTop = (parentHeight / 4) - (ballHeight / 2);
                marginLeft = parentWidth - ballWidth;
                marginRight = 0;
                break;
            default:
                // Reached during construction, so an unknown position code stops the view from
                // being created.
                throw new RuntimeException("Params Error in position");
        }
    }

    /**
     * 获取图片
     */

    final void loadImage() {
        // Width and height in the config are scaled by screen width; without a config the sizes
        // keep their previous values, 0 on first use, and no image is requested.
        ConfigModel config = SdkSettings.getConfig();
        if (config != null && config.getGame_outer_config() != null) {
            ballWidth = ScreenUtil.scaleByWidth(context, config.getGame_outer_config().getWidth());
            ballHeight = ScreenUtil.scaleByWidth(context, config.getGame_outer_config().getHeight());

            imageUrl = config.getGame_outer_config().getImage();
            // Glide resizes the image to the ball size and caches both source and resized data on
            // disk.
            Glide.with(context).load(imageUrl).apply(new RequestOptions().override(ballWidth, ballHeight).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this);


        } else {
            Logger.log(TAG, "initMenuBall() getGame_outer_config is null");
        }
    }


    /**
     * Anchored to the parent's top-left so marginLeft and marginTop act as plain x and y offsets.
     */
    private void layoutBall() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ballWidth, ballHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(marginLeft, marginTop, marginRight, 0);
        setLayoutParams(params);
    }

    private RectChangeCallback callback;

    /**
     * The target page URL and orientation come from the same config used for the picture; the two
     * extra flags are always sent as true.
     */
    private void openBrowser() {
        Intent intent = new Intent(getContext(), BrowserActivity.class);
        intent.putExtra("url", SdkSettings.getConfig().getGame_outer_config().getOpen_url());
        intent.putExtra("is_close_view", true);
        intent.putExtra("mini_game_task", true);
        intent.putExtra("orientation", SdkSettings.getConfig().getGame_outer_config().getOrientation());
        getContext().startActivity(intent);
    }

    /**
     * The context is kept for resource scaling and Glide calls made later from loadImage.
     */
    private void init(android.content.Context context, int position) {
        this.context = context;
        this.position = position;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        refresh();
    }

    /**
     * Order matters: loadImage sets ballWidth and ballHeight, which applyPosition and layoutBall
     * then use.
     */
    public void refresh() {
        loadImage();
        applyPosition();
        layoutBall();
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Only marginLeft changes; the ball keeps its current height. Example: parentWidth 1080,
     * ballWidth 120, marginLeft 600 gives 960.
     */
    public void snapToEdge() {
        RelativeLayout gride_parent = (RelativeLayout) getParent();
        ViewGroup rl_parent = (ViewGroup) gride_parent.getParent();
        // With no grandparent the ball is left where it is.
        if (rl_parent == null) {
            return;
        }
        parentWidth = rl_parent.getWidth();
        parentHeight = rl_parent.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (marginLeft <= parentWidth / 2) {
            marginLeft = 0;
        } else {
            marginLeft = parentWidth - ballWidth;

        }
        layoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
        setLayoutParams(layoutParams);

    }
}
