/*
 * Asks for external storage read and write permissions and reports back to the starting activity
 * with the code held in resultCode. Each resume calls checkAndRequest, which either makes the
 * system request or, with both permissions granted, sets the result and finishes at once. A
 * non-empty permission result also sets that code and finishes, so the caller gets 200001 whether
 * or not the user granted.
 */
package com.valtavo.msdk.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionsSaveUserModelActivity extends BaseActivity {
    private PermissionChecker permissionChecker;
    /**
     * Filled in onCreate, before the first onResume reads it.
     */
    List<String> permissions =new ArrayList<>();
    /**
     * A public static value that callers compare the returned result against.
     */
    public static int resultCode=200001;

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initWindow() {
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId(this, "layout", "xp_activity_permissions"));
        permissionChecker = SdkSettings.getSdkHelper(this);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Request runtime permission from user
     */
    private void checkAndRequest() {
        // With both permissions already granted, no prompt is shown and the activity returns
        // immediately.
        if ( permissionChecker.isAnyDenied(permissions) ) {
            requestPermissions(permissions);
        } else {
            setResult(resultCode);
            finish();
        }
    }

    private void requestPermissions(List<String> requiredList) {
        String[] permissions = new String[requiredList.size()];
        ActivityCompat.requestPermissions(this, requiredList.toArray(permissions), 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty result array leaves the activity open, and the next onResume asks
                // again.
                if ( grantResults.length > 0 ) {
                    List<String> lackedPermission = new ArrayList<String>();
                    for ( int i = 0; i < grantResults.length; i++ ) {
                        if ( grantResults[ i ] != PackageManager.PERMISSION_GRANTED ) {
                            lackedPermission.add(permissions[ i ]);
                        }
                    }
                    setResult(resultCode);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkAndRequest();
    }
}
