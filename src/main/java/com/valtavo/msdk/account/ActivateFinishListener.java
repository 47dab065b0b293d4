/*
 * Starts each media SDK that SdkSettings reports as enabled when the finish callback fires,
 * handing the stored Activity to the GDT, JRTT and Kuaishou reporters.
 */
package com.valtavo.msdk.account;

import android.app.Activity;

import com.valtavo.msdk.callback.FinishCallback;

import base.lib.core.util.log.Logger;

/**
 * Runs after the media config request finishes (at once when Kuaishou is off and no request is
 * sent) and starts each enabled media SDK.
 */
class ActivateFinishListener implements FinishCallback {
    final Activity activity;

    ActivateFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // All five SDK starts share one try, so an exception in one skips every later start and is
        // only logged, never rethrown.
        try {
            if (SdkSettings.isGdtEnabled()) {
                // GDT is initialized with the activity before it is started on the same singleton.
                GdtReporter.getInstance().initGdt(activity);
                GdtReporter.getInstance().startGdt();
            }

            if (SdkSettings.isJrttEnabled()) {
                JrttReporter.getInstance().initAppLog(activity);
            }

            if (SdkSettings.isUcEnabled()) {
                UcReporter.getInstance().onResume();
            }

            if (SdkSettings.isBaiduEnabled()) {
                BaiduStats.getInstance().grantPermissions();
            }

            if (SdkSettings.isKuaishouEnabled()) {
                KsReporter.getInstance().initKsConfig(activity);
            }
        } catch (Exception e) {
            Logger.log(SdkSettings.logTag, "activateMediaSDK Exception: " + e.getMessage());
        }
    }
}
