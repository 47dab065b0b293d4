/*
 * Shows a full-screen splash logo and schedules SplashFinishRunnable to run three seconds later.
 * The logo is xp_welcome, unless SdkSettings.getSdkType() is "rw" or "yw", which select
 * xp_welcome_rw or xp_welcome_yw. Back press is ignored, so the splash stays until the delayed
 * runnable runs.
 */
package com.valtavo.msdk.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.startobj.util.device.DeviceInfoHelper;

/**
 * Shows the app splash screen.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
        setContentView(AppUtils.getResourceId(this, "layout", "xp_activity_welcome"));
        DeviceInfoHelper.setImmersiveWindow(getWindow());
        ImageView logoImage = findViewById(AppUtils.getResourceId(this, "id", "xp_layout_welcome_logo"));
        int resId = AppUtils.getResourceId(this, "mipmap", "xp_welcome");
        if(SdkSettings.getSdkType().equals("rw")){
            resId = AppUtils.getResourceId(this, "mipmap", "xp_welcome_rw");
        }else if(SdkSettings.getSdkType().equals("yw")){
            resId = AppUtils.getResourceId(this, "mipmap", "xp_welcome_yw");
        }
        logoImage.setImageResource(resId);
        // new Handler() binds to the calling thread's looper, here the UI thread, and 3 * 1000
        // gives a 3000 ms delay.
        new Handler().postDelayed(new SplashFinishRunnable(this), 3 * 1000);
        // Registered in DialogStack after the delayed runnable is scheduled.
        DialogStack.getInstance().push(this);
    }

    @Override
    public void initWindow() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void releaseResources() {
    }
}
