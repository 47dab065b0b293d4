/*
 * Shows a floating game-recommendation dialog. The constructor stores the title, image URL,
 * description and close callback. onCreate builds a card sized from the screen height, holding a
 * background image, a close button and a DownloadDialogView. show() docks the window left or right
 * by the saved or configured menu position, then pushes it onto DialogStack. refresh() rebuilds
 * the whole view tree from the stored fields.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.view.DownloadDialogView;
import com.valtavo.msdk.model.MenuLocationModel;
import com.valtavo.startobj.util.device.ScreenUtil;
import base.lib.core.util.log.Logger;
import base.lib.core.util.res.ContextValidator;

public class GameRecommendDialog extends Dialog {
    private static final String TAG = "com.valtavo.msdk.a.b.x";

    /**
     * Package-private, so classes in this package can reach it.
     */
    DialogCallback closeCallback;

    private Context context;

    private RelativeLayout layoutRoot;

    private String title;
    private String imageUrl;
    private String describe;

    private ImageView gameImage;
    private ImageView closeButton;

    /**
     * Stays -2 until applyMenuLocation runs; show() treats 0 as left and any other value as right.
     */
    private int menuLocation = -2;

    public GameRecommendDialog(Context context, String imgUrl, String title, String describe, DialogCallback callbackUtil) {
        // The theme is looked up by name at runtime through AppUtils, so the app's resources must
        // hold a style called XpDialog.
        super(context, AppUtils.getResourceId(context, "style", "XpDialog"));
        this.context = context;
        this.imageUrl = imgUrl;
        this.describe = describe;
        this.title = title;
        this.closeCallback = callbackUtil;
    }

    private void applyMenuLocation() {
        // A saved menu location takes priority over the getMenuPosition() mapping below.
        MenuLocationModel location = PrefsStore.getMenuLocation();
        if (location != null) {
            // The saved model's getLeft() value is used as is, so only a saved 0 gives left
            // gravity.
            this.menuLocation = location.getLeft();
            Logger.log(TAG, "当前spMenuLocation" + this.menuLocation);
        } else {
            // LEFT_* positions place the dialog on the left, RIGHT_* on the right
            switch (SdkSettings.getMenuPosition()) {
                case XiPuSDK.LEFT_TOP:
                case XiPuSDK.LEFT_CENTER:
                case XiPuSDK.LEFT_BOTTOM:{
                    this.menuLocation = 0;
                    break;
                }
                case XiPuSDK.RIGHT_TOP:
                case XiPuSDK.RIGHT_CENTER:
                case XiPuSDK.RIGHT_BOTTOM:{
                    this.menuLocation = 1;
                    break;
                }
                // An unmatched position throws here; show() catches it, so the dialog is then
                // neither shown nor pushed.
                default:throw new RuntimeException("Params Error in position");

            }
        }
    }

    private View buildContentView() {
        layoutRoot = new RelativeLayout(context);
        layoutRoot.setClickable(true);

        int screenHeight = ScreenUtil.getScreenHeight(context);
        RelativeLayout tabLayout = new RelativeLayout(context);
        // The card scales with screen height. For h=1080, 0.3186*1080 truncates to 344 px wide and
        // 0.4613*1080 truncates to 498 px tall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (0.3186 * screenHeight), (int) (0.4613 *screenHeight));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        gameImage = new ImageView(context);
        // Glide loads the background from a drawable id looked up by name, and the image fills the
        // whole card.
        Glide.with(context).load(ContextValidator.getDrawableId(context, "xp_icon_game_recommend_small_bg"))
                .into(gameImage);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        gameImage.setLayoutParams(l);
        tabLayout.addView(gameImage);

        closeButton = new ImageView(context);
        closeButton.setImageResource(ContextValidator.getDrawableId(context, "xp_icon_game_recomment_close"));

        // For h=1080 the close button is 32 px square, with right and top margins of 43 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (0.03 * screenHeight), (int) (0.03 *screenHeight));

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = params.topMargin = (int) (0.04 * screenHeight);
        closeButton.setOnClickListener(new CancelClickListener(this));
        tabLayout.addView(closeButton, params);

        DownloadDialogView downloadDialogView = new DownloadDialogView(context, new DialogCallbackAdapter(this));

        downloadDialogView.setTitle(title);
        downloadDialogView.setImgUrl(imageUrl);
        downloadDialogView.setDescribe(describe);
        downloadDialogView.rebuild();

        // Added last, so it sits above the background image and the close button in drawing order.
        tabLayout.addView(downloadDialogView);

        layoutRoot.addView(tabLayout, layoutParams);

        return layoutRoot;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // Lets the back key cancel the dialog.
        setCancelable(true);
    }


    @Override
    public void show() {
        try{
            // Removes the dim so the screen behind stays undimmed while the dialog is open.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Must run before the gravity check. Until it runs, menuLocation is -2, which would
            // pick the right side.
            applyMenuLocation();
            if (menuLocation == 0) {
                getWindow().setGravity(Gravity.LEFT);
            } else {
                getWindow().setGravity(Gravity.RIGHT);
            }
            // The first show() triggers onCreate, which builds the content view.
            super.show();
            // Reached only if nothing above threw. Any exception in this block is swallowed and
            // skips the push.
            DialogStack.getInstance().push(this);
        }catch (Exception ignored){

        }
    }

    public void refresh() {
        // layoutRoot is null until onCreate has built the view once.
        if(layoutRoot != null) {
            layoutRoot.removeAllViews();
        }
        // buildContentView replaces layoutRoot, gameImage and closeButton with new instances built
        // from the current title, image URL and description.
        setContentView(buildContentView());
    }
}
