/*
 * Hooks BaseActivity calls: the four init methods in onCreate, releaseResources in onDestroy.
 */
package com.valtavo.msdk.ui;

import android.os.Bundle;

interface LifecycleCallbacks {
    void initData(Bundle savedInstanceState);
    void initWindow();
    void initView();
    void initListeners();
    void releaseResources();
}
