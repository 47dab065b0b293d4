/*
 * Base activity for the SDK screens: onCreate pushes the instance onto ActivityStack, applies
 * orientation and then runs the subclass hooks in a fixed order, while onDestroy releases
 * resources and pops it again.
 */
package com.valtavo.msdk.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import base.lib.core.util.message.SdkInitializer;

import com.valtavo.msdk.account.ActivityStack;
import com.valtavo.msdk.account.AppUtils;

abstract class BaseActivity extends Activity implements LifecycleCallbacks, View.OnClickListener {
    private String tag = BaseActivity.class.getSimpleName();

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default Configuration is applied on every call, so values such as fontScale stay
        // at their defaults whatever the device settings are.
        Configuration configuration=new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration,res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(BaseActivity.this);

        AppUtils.applyOrientation(this);
        // Hooks run as window, data, view, listeners, so views can use loaded data and listeners
        // attach to views that already exist.
        initWindow();
        initData(savedInstanceState);
        initView();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        try {
            releaseResources();
            ActivityStack.getInstance().popActivity(BaseActivity.this);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        SdkInitializer.pause();
        super.onPause();
    }
}
