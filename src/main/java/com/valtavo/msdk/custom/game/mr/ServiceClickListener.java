/*
 * Keeps the title bar and config it was built with; a tap fires a view intent for the configured
 * link from the SDK's current activity.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.model.ConfigModel;

/**
 * Customer-service link of the title bar: opens the config's service_url in the browser.
 */
class ServiceClickListener implements View.OnClickListener {
    final TitleBar titleBar;
    final ConfigModel model;

    ServiceClickListener(TitleBar titleBar, ConfigModel model) {
        this.titleBar = titleBar;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // A missing config or an empty service_url makes the tap do nothing.
        if (model == null || TextUtils.isEmpty(model.getService_url())) {
            return;
        }
        Intent intent = new Intent();
        // The system chooses the app that handles the link, usually a browser.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(model.getService_url()));
        // Started from AppUtils.currentActivity rather than the view's context, so that activity
        // must be set when the tap arrives.
        AppUtils.currentActivity.startActivity(intent);
    }
}
