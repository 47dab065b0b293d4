/*
 * Shows a draggable floating ball inside a RelativeLayout, placed by its top and left margins,
 * which hold the shared position state. A drag moves the ball, clamped to the parent's grandparent
 * bounds. A release that moves less than 8 px counts as a tap and opens a popup menu on the side
 * nearer the ball; any other release snaps the ball to the left or right edge. Both cases report
 * the margins to the RectChangeCallback. Placement, non-tap releases and popup dismissal each
 * queue message 0 to hideHandler after 3 seconds, and a new touch cancels it.
 */
package com.valtavo.msdk.custom.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.RectChangeCallback;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.msdk.model.MenuLocationModel;
import com.valtavo.startobj.util.device.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 悬浮球类
 */
public class FloatBallView extends ImageView {
    private Context context;

    protected int menuWidth;
    /**
     * Pixel offsets from the parent's top-left. marginRight is set to 0 only on right-side
     * placements, and every setMargins call passes it along.
     */
    int size = 0, marginLeft = 0, marginRight;
    int marginTop, parentWidth, bubbleNormalRes, bubblePressRes;
    /**
     * position holds a placement code from 100 to 105 used when no stored location exists. The
     * start margins are a snapshot at ACTION_DOWN that drag deltas are added to.
     */
    private int parentHeight,position, startMarginLeft = 0, startMarginTop = 0;
    Drawable leftBackground, rightBackground;

    private Paint paint;
    /**
     * Raw screen coordinates of the touch-down and of the latest move or release, compared on
     * release to tell a tap from a drag.
     */
    private int touchDownX, touchDownY, lastRawX, lastRawY;

    private BallMenuLayout menu;
    private LinearLayout menuLayout;
    private RectChangeCallback positionListener;
    /**
     * Created on the first showMenu and reused afterwards; the dismiss listeners check it for
     * null.
     */
    public PopupWindow popup = null;

    /**
     * Receives message 0 three seconds after placement, after a non-tap release or after popup
     * dismissal; ACTION_DOWN removes any pending one.
     */
    @SuppressLint("HandlerLeak")
	Handler hideHandler = new ButtonSnapHandler(this);

    /**
     * Held per instance. createMenuGroup clears and refills it with two
     * bubble images: index 0 on the left, index 1 on the right.
     */
    private List<ImageView> bubbleViews = new ArrayList();

    /**
     * The parent sizes are set before init because loadPosition and createMenuGroup read them. The
     * callback is set after init, so construction never reports a position.
     */
    public FloatBallView(Context context, int position, int parentWidth, int parentHeight, RectChangeCallback callback) {
        super(context);
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        init(context, position);
        this.positionListener = callback;
    }

    /**
     * Hides the ball and snaps it fully to the nearer edge. It then styles the menu for that side
     * and shows the popup at the ball's top. On the left the snapped marginLeft is 0, so spacing
     * is on. On the right it is parentWidth - size, for example 1080 - 160 = 920, so spacing is
     * off unless the ball fills the parent.
     */
    @SuppressLint("NewApi")
	private void showMenu() {
        if (menuLayout == null) return;
        if (popup == null) {
            popup = new PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(null);
            popup.setOutsideTouchable(true);
            popup.setFocusable(false);
            popup.setAnimationStyle(AppUtils.getResourceId(context, "style", "xp_ball_style"));
        }
        setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (marginLeft <= parentWidth / 2) {
            marginLeft = 0;
        } else {
            marginLeft = parentWidth - size;
            marginRight = 0;
        }
        layoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
        this.setLayoutParams(layoutParams);
        // This re-tests the side after snapping; a left snap gives 0 and a right snap gives
        // parentWidth - size, so the result normally repeats the first test.
        if (marginLeft <= parentWidth / 2) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                menuLayout.setBackgroundDrawable(leftBackground);
            } else {
                menuLayout.setBackground(leftBackground);
            }
            if (marginLeft == 0) {
                menu.setSpacingEnabled(true);
            } else {
                menu.setSpacingEnabled(false);
            }
            menu.setActivity(AppUtils.currentActivity);
            menu.setItems(SdkSettings.getBallMenuList());
            menu.setOnItemClickListener(new LeftMenuDismissListener(this));
            menu.reload();
            // Only the bubble on the ball's side is shown, so the ball image appears at the screen
            // edge it sits on.
            bubbleViews.get(0).setVisibility(VISIBLE);
            bubbleViews.get(1).setVisibility(GONE);
            popup.showAtLocation(this, Gravity.NO_GRAVITY, 0, marginTop);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                menuLayout.setBackgroundDrawable(rightBackground);
            } else {
                menuLayout.setBackground(rightBackground);
            }
            if (marginLeft == 0) {
                menu.setSpacingEnabled(true);
            } else {
                menu.setSpacingEnabled(false);
            }
            menu.setActivity(AppUtils.currentActivity);
            menu.setItems(SdkSettings.getBallMenuList());
            menu.setOnItemClickListener(new RightMenuDismissListener(this));
            menu.reload();
            bubbleViews.get(0).setVisibility(GONE);
            bubbleViews.get(1).setVisibility(VISIBLE);
            popup.showAtLocation(this, Gravity.NO_GRAVITY, parentWidth, marginTop);

        }
        this.setBackgroundResource(bubblePressRes);
        // A fresh dismiss listener replaces the previous one on every opening; it restores the
        // ball that was hidden above.
        popup.setOnDismissListener(new RestoreOnDismissListener(this));
    }

    /**
     * Returns true for every event so this view keeps receiving the MOVE and UP events of a
     * gesture it started.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hideHandler.removeMessages(0);
                // Parent sizes are refreshed from the grandparent on each press, so clamping uses
                // current bounds after a rotation or resize.
                RelativeLayout frameLayout = (RelativeLayout) getParent();
                if (frameLayout != null) {
                    ViewGroup frameParent = (android.view.ViewGroup) frameLayout.getParent();
                    this.parentWidth = frameParent.getWidth();
                    this.parentHeight = frameParent.getHeight();
                }
                this.setBackgroundResource(bubblePressRes);
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                startMarginLeft = marginLeft;
                startMarginTop = marginTop;
                break;
            case MotionEvent.ACTION_MOVE:
                // The new margin is the start margin plus the raw finger delta, clamped to [0,
                // parent - size]. For example, start 900 plus 100 gives 1000, and since 1000 + 160
                // ≥ 1080 it clamps to 920.
                final int touchMoveX = (int) event.getRawX() - touchDownX;
                final int touchMoveY = (int) event.getRawY() - touchDownY;
                marginLeft = startMarginLeft + touchMoveX;
                marginTop = startMarginTop + touchMoveY;
                if (marginLeft <= 0) {
                    marginLeft = 0;
                } else if ((marginLeft + size) >= parentWidth) {
                    marginLeft = parentWidth - size;
                }
                if (marginTop <= 0) {
                    marginTop = 0;
                } else if ((marginTop + size) >= parentHeight) {
                    marginTop = parentHeight - size;
                }
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                mLayoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
                this.setLayoutParams(mLayoutParams);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                // Only the down and up points are compared, so a drag that returns within 8 px of
                // its start also opens the menu.
                if ((Math.abs(touchDownX - lastRawX) < 8) && Math.abs(touchDownY - lastRawY) < 8) {
                    showMenu();
                } else {
                    hideHandler.sendEmptyMessageDelayed(0, 3000);
                    snapToEdge();
                }
                if (positionListener != null) {
                    positionListener.onRectChanged(marginLeft, marginTop, marginRight, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void loadPosition() {
        // A stored location wins over the position code, including its marginRight.
        MenuLocationModel loc = PrefsStore.getMenuLocation();
        if (loc != null) {
            marginLeft = loc.getLeft();
            marginTop = loc.getTop();
            marginRight = loc.getRight();
            return;
        }
        switch (position) {
            case 100:// 左上
                marginLeft = 0;
                marginTop = 0;
                break;
            case 101:// 左中
                marginLeft = 0;
                marginTop = parentHeight / 2 - size / 2;
                break;
            case 102:// 左下
                marginLeft = 0;
                marginTop = (parentHeight - size);
                break;
            case 103:// 右上
                marginLeft = (parentWidth - size);
                marginTop = 0;
                marginRight = 0;
                break;
            // For example, with parentWidth 1080, parentHeight 1920 and size 160, this gives left
            // 920 and top 960 - 80 = 880.
            case 104:// 右中
                marginLeft = (parentWidth - size);
                marginTop = (parentHeight / 2 - size / 2);
                marginRight = 0;
                break;
            case 105:// 右下
                marginLeft = (parentWidth - size);
                marginTop = (parentHeight - size);
                marginRight = 0;
                break;
            default:
                // Any code outside 100–105 aborts construction.
                throw new RuntimeException("Params Error in position");
        }
    }

    private void loadResources() {
        // mutate() gives this view its own drawable state, so changes to these backgrounds do not
        // leak into other users of the same resource.
        leftBackground = getResources().getDrawable(AppUtils.getResourceId(context, "drawable", "xp_menu_left_bg")).mutate();
        rightBackground = getResources().getDrawable(AppUtils.getResourceId(context, "drawable", "xp_menu_right_bg")).mutate();
        bubblePressRes = AppUtils.getResourceId(context, "mipmap", "xp_bubble_press");
        bubbleNormalRes = AppUtils.getResourceId(context, "mipmap", "xp_bubble_normal");
        // SDK types "rw" and "yw" swap in their own ball images; any other type keeps the defaults
        // loaded above.
        if (SdkSettings.getSdkType().equals("rw")) {
            bubblePressRes = AppUtils.getResourceId(context, "mipmap", "xp_bubble_press_rw");
            bubbleNormalRes = AppUtils.getResourceId(context, "mipmap", "xp_bubble_normal_rw");
        } else if (SdkSettings.getSdkType().equals("yw")) {
            bubblePressRes = AppUtils.getResourceId(context, "mipmap", "xp_bubble_press_yw");
            bubbleNormalRes = AppUtils.getResourceId(context, "mipmap", "xp_bubble_normal_yw");
        }
    }

    /**
     * A size × size box pinned to the parent's top-left, so the margins act as absolute x/y
     * offsets.
     */
    private void applyLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
        this.setLayoutParams(layoutParams);
    }

    /**
     * Builds the group shown inside the popup; tapping its background closes the popup.
     */
    public void initMenuLayout() {
        List<BallMenuModel> items = SdkSettings.getBallMenuList();
        menuLayout = createMenuGroup(AppUtils.currentActivity, items);
        menuWidth = menuLayout.getWidth();
        menuLayout.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Order matters here. size must exist before loadPosition uses it, the bubble resources before
     * restoreLayout applies them, and the margins before createMenuGroup picks the visible bubble.
     */
    private void init(Context context, int position) {
        this.context = context;
        this.position = position;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);

        this.size = ScreenUtil.scaleByWidth(this.context, 60);
        loadResources();
        restoreLayout();
        initMenuLayout();
    }

    /**
     * Re-reads the stored or default position, reapplies it and restarts the 3-second message.
     */
    public void restoreLayout() {
        loadPosition();
        applyLayoutParams();
        this.setBackgroundResource(bubblePressRes);
        hideHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Snaps horizontally only; the top margin is kept. With parentWidth 1080 and size 160,
     * marginLeft 600 exceeds 540 and becomes 920. It does nothing when the RelativeLayout has no
     * parent.
     */
    public void snapToEdge() {
        ViewGroup parent = (ViewGroup)((RelativeLayout)getParent()).getParent();
        if(null == parent) return;
        this.parentWidth = parent.getWidth();
        this.parentHeight = parent.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (marginLeft <= parentWidth / 2) {
            marginLeft = 0;
        } else {
            marginLeft = parentWidth - size;
        }
        layoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
        this.setLayoutParams(layoutParams);
    }

    /**
     * Lays out bubble 0, then the menu, then bubble 1 in one row. Clearing bubbleViews first keeps
     * indices 0 and 1 pointing at this group's images. Both bubbles share the 60-unit scaled size
     * used for the ball itself.
     */
    @SuppressLint("NewApi")
	private RadioGroup createMenuGroup(Activity activity, List<BallMenuModel> items) {
        bubbleViews.clear();
        RadioGroup group = new RadioGroup(activity);
        RadioGroup.LayoutParams layoutParams0;
        group.setOrientation(RadioGroup.HORIZONTAL);
        layoutParams0 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams0.gravity = Gravity.CENTER_VERTICAL;
        group.setLayoutParams(layoutParams0);
        ImageView bubbleView0 = new ImageView(activity);
        bubbleView0.setBackgroundResource(bubblePressRes);
        RadioGroup.LayoutParams viewlayoutParams = new RadioGroup.LayoutParams(ScreenUtil.scaleByWidth(context, 60), ScreenUtil.scaleByWidth(context, 60));
        group.addView(bubbleView0, viewlayoutParams);
        bubbleViews.add(bubbleView0);

        menu = new BallMenuLayout(context);
        if (marginLeft == 0) {
            menu.setSpacingEnabled(true);
        } else {
            menu.setSpacingEnabled(false);
        }
        menu.setActivity(activity);
        menu.setItems(items);
        menu.setOnItemClickListener(new InitMenuDismissListener(this));
        menu.reload();

        RadioGroup.LayoutParams lp2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.scaleByWidth(context, 56));
        lp2.gravity = Gravity.CENTER;

        ImageView bubbleView1 = new ImageView(activity);
        bubbleView1.setBackgroundResource(bubblePressRes);
        group.addView(menu, lp2);
        group.addView(bubbleView1, viewlayoutParams);
        bubbleViews.add(bubbleView1);
        if (marginLeft <= parentWidth / 2) {
            bubbleViews.get(0).setVisibility(VISIBLE);
            bubbleViews.get(1).setVisibility(GONE);
        } else {
            bubbleViews.get(0).setVisibility(GONE);
            bubbleViews.get(1).setVisibility(VISIBLE);
        }
        return group;
    }
}
