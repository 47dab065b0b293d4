/*
 * Shows an announcement image read from SdkSettings in a non-cancelable dialog. setupViews sizes
 * the image view from the announcement's dp width and height and clamps any side larger than the
 * display. It shows a close button only when closing is allowed, and makes the image clickable
 * only when a URL is present. The image arrives in the background: ImageLoadTask downloads it on a
 * new thread, and BitmapSetter sets it on the UI thread through the package-visible fields.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.model.AnnouncementModel;
import com.valtavo.startobj.util.device.ScreenUtil;

public class NotifyDialog extends Dialog {
    Activity activity;
    /**
     * Read from SdkSettings in setupViews; ImageLoadTask reads the image address from it.
     */
    AnnouncementModel announcement;
    DialogCallback callback;
    /**
     * Package-visible so BitmapSetter can set the downloaded image.
     */
    ImageView contentView;
    private ImageButton closeButton;
    private boolean canClose;

    public NotifyDialog(Activity activity, DialogCallback callback) {
        super(activity,
                AppUtils.getResourceId((Context) activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                AppUtils.getResourceId((Context) this.activity, "layout", "xp_activity_notify_image"));
        setCancelable(false);
        setupViews();
    }

    @Override
    public void show() {
        try {
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {

        }
    }

    private void setupViews() {
        this.closeButton = findViewById(
                AppUtils.getResourceId((Context) this.activity, "id", "xp_notify_ib_close"));
        this.contentView = findViewById(
                AppUtils.getResourceId((Context) this.activity, "id", "xp_notify_iv_content"));
        this.announcement = SdkSettings.getAnnouncement();
        // Width and height are dp strings; Integer.parseInt throws NumberFormatException for a
        // null or non-numeric value.
        int width = ScreenUtil.dpToPx((Context) this.activity, (float) Integer.parseInt(this.announcement.getWidth()));
        int height = ScreenUtil.dpToPx((Context) this.activity, (float) Integer.parseInt(this.announcement.getHeight()));
        ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
        Point point = new Point();
        this.activity.getWindowManager()
                .getDefaultDisplay()
                .getSize(point);
        // 测量关闭按钮的大小
        int measuredSpec = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        // The button has not been laid out yet, so an UNSPECIFIED measure gives its natural size
        // for the clamping below.
        this.closeButton.measure(measuredSpec, measuredSpec);

        int buttonWidth = this.closeButton.getMeasuredWidth();
        int buttonHeight = this.closeButton.getMeasuredHeight();

        // Only an oversized side is clamped, to the display size less two button sizes and 80 px.
        // Example: 400 dp at density 3 is 1200 px, so on a 1080 px wide display with a 48 px
        // button the width becomes 1080 - 96 - 80 = 904.
        params.width = width > point.x ? point.x - buttonWidth * 2 - 80 : width;
        params.height = height > point.y ? point.y - buttonHeight * 2 - 80 : height;
        this.contentView.setScaleType(ImageView.ScaleType.FIT_XY);
        // An empty flag or "1" allows closing; any other value, such as "0", leaves the close
        // button without a listener.
        this.canClose = TextUtils.isEmpty(this.announcement.getCan_close()) || "1".equals(this.announcement.getCan_close());
        if (this.canClose) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.closeButton.setOnClickListener(new CloseClickListener(this));
        }
        // The download runs off the UI thread, so the image appears only after BitmapSetter runs
        // later.
        new Thread(new ImageLoadTask(this)).start();
        // The image reacts to taps only when the announcement has a URL.
        if (!TextUtils.isEmpty(this.announcement.getUrl())) {
            this.contentView.setOnClickListener(new ContentClickListener(this));
        }
    }
}
