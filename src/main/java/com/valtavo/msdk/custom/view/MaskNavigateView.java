package com.valtavo.msdk.custom.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.login.callback.CloseListener;
import com.valtavo.startobj.util.device.ScreenUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Left side panel opened by tapping a login title five times (MaskNavigateDialog): lists the
 * common request parameters the SDK sends (device, app, channel, sdk_ui...), which a tap copies to
 * the clipboard (AppUtils.copyToClipboard). The close icon and a tap beside the panel call the
 * close listener.
 */
public class MaskNavigateView extends LinearLayout {
    private final Activity activity;
    CloseListener closeListener;
    /**
     * The listed parameters as "key: value" lines, as copied.
     */
    String paramsText;

    public MaskNavigateView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public MaskNavigateView setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    /**
     * Builds the panel from the current parameters; call it after setCloseListener.
     */
    public MaskNavigateView build() {
        removeAllViews();
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        int panelWidth = (int) (Math.min(screenWidth, screenHeight) * 0.8);
        // The dialog window fills the screen: the panel takes the left side and the see-through
        // rest closes the panel when tapped.
        setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        int padding = (int) (panelWidth * 0.04);
        panel.setPadding(padding, padding, padding, padding);
        addView(panel, new LinearLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(activity);
        close.setImageResource(AppUtils.getResourceId(activity, "mipmap", "xp_icon_close"));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                (int) (panelWidth * 0.08), (int) (panelWidth * 0.08));
        closeParams.gravity = Gravity.RIGHT;
        close.setOnClickListener(new MaskPanelCloseListener(this));
        panel.addView(close, closeParams);

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(SdkSettings.getCommonParams(activity)).entrySet()) {
            builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        paramsText = builder.toString();

        TextView paramsView = new TextView(activity);
        paramsView.setText(paramsText);
        paramsView.setTextColor(Color.parseColor("#333333"));
        paramsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (panelWidth * 0.035));
        paramsView.setOnClickListener(new CopyParamsClickListener(this));
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(paramsView);
        panel.addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        View mask = new View(activity);
        mask.setOnClickListener(new MaskPanelCloseListener(this));
        addView(mask, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return this;
    }
}
