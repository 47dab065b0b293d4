/*
 * Runnable that logs "splash destroy" and finishes the WelcomeActivity it holds; whoever posts it
 * decides when the splash screen ends.
 */
package com.valtavo.msdk.ui;

import android.util.Log;

import com.valtavo.msdk.account.AppUtils;

class SplashFinishRunnable implements Runnable {

    final WelcomeActivity activity;

    SplashFinishRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d(AppUtils.TAG, "splash destroy");
        activity.finish();
    }
}
