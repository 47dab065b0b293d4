/*
 * Draggable image ball placed in a RelativeLayout by top-left aligned margins and bounded by the
 * size of that layout's parent. Touch handling moves it, snaps it fully on screen at the nearer
 * side on release, and treats a short tap as a request to show a NavigateDialog2; three seconds
 * after each release or reset, BallSnapHandler tucks half of it past the edge and loads the folded
 * image. Image and size come from the remote ball config through Glide, with GlideBallListener
 * falling back to built-in bubble resources. Several fields are package-visible because those two
 * helpers read and write them.
 */
package com.valtavo.msdk.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.RectChangeCallback;
import com.valtavo.msdk.dialog.NavigateDialog2;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.model.MenuLocationModel;
import com.valtavo.startobj.util.device.ScreenUtil;
import base.lib.core.util.log.Logger;

public class FloatingBallView extends ImageView {

    private static final String TAG = "com.valtavo.msdk.custom.view.D";
    /**
     * Pixel size of the current ball image, reset on every loadBallImage call: 60 scaled by screen
     * width, replaced by the config size when the ball is enabled.
     */
    int width = 0;
    /**
     * True while the unfolded image is wanted; GlideBallListener reads it to pick the matching
     * fallback bubble.
     */
    boolean expanded;
    private int height = 0;
    private Paint paint;
    private RectChangeCallback positionListener;
    /**
     * Current margins, written as left, top, right with bottom 0 on every layout update.
     */
    int left = 0;
    int top = 0;
    int right = 0;
    private int position;
    /**
     * Raw touch point and margins captured on touch down; each move is measured from these, not
     * from the previous move.
     */
    private int touchDownX;
    private int touchDownY;
    private int startLeft = 0;
    private int startTop = 0;
    private int lastRawX;
    private int lastRawY;
    private Context context;
    private String menuBallUrl;
    /**
     * Width of the bounding area, from the constructor and refreshed from the grandparent view on
     * each touch down and snap.
     */
    int parentWidth;
    private int parentHeight;
    private NavigateDialog2 navigateDialog;

    /**
     * Carries message 0 to BallSnapHandler for the delayed tuck; touch down removes any pending
     * one so a drag is not tucked mid-gesture.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new BallSnapHandler(this);

    /**
     * Parent sizes are set before init because the initial position uses them; the listener is
     * stored after, so setup never calls it.
     */
    public FloatingBallView(Context context, int position, int parentWidth,
                            int parentHeight, RectChangeCallback positionListener) {
        super(context);
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        init(context, position);
        this.positionListener = positionListener;
    }

    /**
     * Picks the built-in bubble pair by SDK type rw or yw, then by UI 5, else the default pair,
     * and sets the pressed or normal image as background.
     */
    final void setLocationMenu(boolean isClick) {
        int imageRes;
        if (SdkSettings.getSdkType().equals("rw")) {
            imageRes = isClick ?
                    AppUtils.getResourceId(context, "mipmap", "xp_bubble_press_rw")
                    : AppUtils.getResourceId(context, "mipmap", "xp_bubble_normal_rw");
        } else if (SdkSettings.getSdkType().equals("yw")) {
            imageRes = isClick ?
                    AppUtils.getResourceId(context, "mipmap", "xp_bubble_press_yw")
                    : AppUtils.getResourceId(context, "mipmap", "xp_bubble_normal_yw");
        } else if (SdkSettings.getSdkUi() == 5) {
            imageRes = isClick ?
                    AppUtils.getResourceId(context, "mipmap", "xp_jh_bubble_press")
                    : AppUtils.getResourceId(context, "mipmap", "xp_jh_bubble_normal");
        } else {
            imageRes = isClick ?
                    AppUtils.getResourceId(context, "mipmap", "xp_bubble_press")
                    : AppUtils.getResourceId(context, "mipmap", "xp_bubble_normal");
        }

        setBackgroundResource(imageRes);
    }

    public NavigateDialog2 getNavigateDialog() {
        return navigateDialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels the pending tuck and pulls the ball fully back on screen on its current
                // side before the drag starts.
                handler.removeMessages(0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                if (left <= parentWidth / 2) {
                    left = 0;
                } else {
                    left = parentWidth - width;
                }
                lp.setMargins(left, top, right, 0);
                setLayoutParams(lp);
                loadBallImage(true);

                RelativeLayout relativeLayout = (RelativeLayout) getParent();
                if (relativeLayout != null) {
                    ViewGroup viewGroup = (ViewGroup) relativeLayout.getParent();
                    parentWidth = viewGroup.getWidth();
                    parentHeight = viewGroup.getHeight();
                }
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                startLeft = left;
                startTop = top;
                break;
            case MotionEvent.ACTION_MOVE: // 手指滑动时执行的代码。
                // Example: with parentWidth 1080, width 120 and startLeft 960, a 100 px drag right
                // gives 1060, which is clamped to 960 so the ball stays inside.
                int dx = (int) event.getRawX() - touchDownX;
                int dy = (int) event.getRawY() - touchDownY;
                left = startLeft + dx;
                top = startTop + dy;

                int w = parentWidth;
                int h = parentHeight;

                if (left <= 0) {
                    left = 0;
                } else if (left + width >= w) {
                    left = w - width;
                }

                if (top <= 0) {
                    top = 0;
                } else if (top + height >= h) {
                    top = h - height;
                }

                // 通过layout参数通知系统按钮的新位置
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) getLayoutParams();
                lp1.setMargins(left, top, right, 0);
                setLayoutParams(lp1);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                // Movement under 8 px on both axes counts as a tap: the dialog opens and the ball
                // stays unfolded; otherwise it snaps to the nearer side. Either way a tuck follows
                // 3 seconds later.
                if (Math.abs(touchDownX - lastRawX) < 8
                        && Math.abs(touchDownY - lastRawY) < 8) {
                    showNavigateDialog();
                    loadBallImage(true);
                    handler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    handler.sendEmptyMessageDelayed(0, 3000);
                    snapToParentEdge();
                }
                // Reports the final margins after every release, with bottom always 0.
                if (positionListener != null) {
                    positionListener.onRectChanged(left, top, right, 0);
                }
                break;
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps coming to this view.
        return true;
    }

    private void initPosition() {
        // A saved location wins over the position code, so the code is only checked when nothing
        // is saved.
        MenuLocationModel model = PrefsStore.getMenuLocation();
        if (model != null) {
            left = model.getLeft();
            top = model.getTop();
            right = model.getRight();
        } else {
            // 100~105：左上、左中、左下、右上、右中、右下
            switch (position) {
                case 100:
                    left = 0;
                    top = 0;
                    break;
                case 101:
                    left = 0;
                    top = (parentHeight / 2) - (height / 2);
                    break;
                case 102:
                    left = 0;
                    top = parentHeight - height;
                    break;
                case 103:
                    top = 0;
                    left = parentWidth - width;
                    right = 0;
                    break;
                // Example: with parentHeight 1920 and height 120, top is 900 and left is
                // parentWidth minus width, centring the ball vertically on the right edge.
                case 104:
                    top = (parentHeight / 2) - (height / 2);
                    left = parentWidth - width;
                    right = 0;
                    break;
                case 105:
                    top = parentHeight - height;
                    left = parentWidth - width;
                    right = 0;
                    break;
                default:
                    // Any other code throws, which fails construction when no location is saved.
                    throw new RuntimeException("Params Error in position");
            }
        }
    }

    private void initLayoutParams() {
        // Sized to the current width and height; margins from the top-left corner carry the
        // position.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(left, top, right, 0);
        setLayoutParams(params);
    }

    /**
     * Creates the dialog on the first tap and reuses it afterwards, calling reload() before each
     * later show; does nothing without a context.
     */
    private void showNavigateDialog() {
        if (context == null)
            return;
        if (navigateDialog == null) {
            navigateDialog = new NavigateDialog2(context);
        } else {
            navigateDialog.reload();
        }
        navigateDialog.show();
    }

    private void init(Context context, int position) {
        this.context = context;
        this.position = position;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        reset();
    }

    /**
     * 重走初始化流程
     */
    public void reset() {
        // Order matters: loading the image sets width and height, which initPosition and
        // initLayoutParams then use; the last step schedules the first tuck.
        loadBallImage(true);
        initPosition();
        initLayoutParams();
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    final void loadBallImage(boolean isClick) {
        expanded = isClick;
        width = ScreenUtil.scaleByWidth(context, 60);
        height = ScreenUtil.scaleByWidth(context, 60);

        ConfigModel configModel = SdkSettings.getConfig();
        // Without an open ball config it returns after setting the default size, leaving the
        // current image as it is.
        if (configModel == null || configModel.getBall_config() == null || !configModel.getBall_config().isOpen()) {
            Logger.warn(TAG, "initMenuBall() ball config isopen = false");
            return;
        }
        if (isClick) {
            menuBallUrl = configModel.getBall_config().getImages().getUnfold().getUrl();
            width = ScreenUtil.scaleByWidth(context,
                    configModel.getBall_config().getImages().getUnfold().getWidth());
            height = ScreenUtil.scaleByWidth(context,
                    configModel.getBall_config().getImages().getUnfold().getHeight());
        } else {
            menuBallUrl = configModel.getBall_config().getImages().getFold().getUrl();
            width = ScreenUtil.scaleByWidth(context,
                    configModel.getBall_config().getImages().getFold().getWidth());
            height = ScreenUtil.scaleByWidth(context,
                    configModel.getBall_config().getImages().getFold().getHeight());
        }
        Logger.debug(AppUtils.TAG, "mMenuBallUrl: " + menuBallUrl);

        // Glide loads at the configured pixel size, caches on disk and skips fade-in; because the
        // listener returns false, Glide also sets the drawable into this view.
        final RequestBuilder<Drawable> builder = Glide
                .with(context)
                .load(menuBallUrl).apply(new RequestOptions().override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate());
        builder.listener(new GlideBallListener(this));
        builder.into(this);
    }

    /**
     * Moves the ball fully on screen at the side nearer its left margin, using the current
     * grandparent size; top and right margins are kept.
     */
    public void snapToParentEdge() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        ViewGroup vg = (ViewGroup) ((RelativeLayout) getParent()).getParent();
        if (vg == null) {
            return;
        }
        parentWidth = vg.getWidth();
        parentHeight = vg.getHeight();

        // Example: with parentWidth 1080 and width 120, left 500 snaps to 0 and left 700 snaps to
        // 960.
        if (left <= parentWidth / 2) {
            left = 0;
        } else {
            left = parentWidth - width;
        }
        lp.setMargins(left, top, right, 0);
        setLayoutParams(lp);
    }
}
