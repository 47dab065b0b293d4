/*
 * Requests runtime permissions when the activity resumes and, once the outcome is settled,
 * activates the media SDK, initialises third-party SDKs and closes. Denied blocked keys are
 * requested before denied allowed keys, so each request asks for one list. retryPending decides
 * whether a resume runs a check. Any denial or full grant reported to onRequestPermissionsResult
 * ends in completeAndExit, and a denial also stores xp_jump_permissions as true.
 */
package com.valtavo.msdk.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.permission.PermissionChecker;
import com.valtavo.msdk.dialog.DialogHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a dedicated view so we can request permissions on launch.
 */
public class PermissionsActivity extends BaseActivity {

    private DialogHost permissionDialog;
    private DialogHost rationaleDialog;
    private PermissionChecker permissionChecker;
    /**
     * True means the next onResume checks permissions; false means that resume only re-arms the
     * flag.
     */
    private boolean retryPending;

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

    /**
     * The same three steps run whether permissions were granted or not.
     */
    private void completeAndExit() {
        SdkSettings.activateMediaSdk(this);
        SdkSettings.initThirdSdk(this);
        finish();
    }

    /**
     * Ask for device permissions
     */
    private void checkPermissions() {

        // A cleared flag skips this check once and re-arms it
        if (retryPending) {
            // If any blocked key is denied, the whole blocked list is requested. If not, but an
            // allowed key is denied, the allowed list is requested. With nothing denied, the
            // activity exits without prompting.
            if (permissionChecker.isAnyDenied(SdkSettings.getBlockedKeys())) {
                requestPermissions(SdkSettings.getBlockedKeys());
            } else if (permissionChecker.isAnyDenied(SdkSettings.getAllowedKeys())) {
                requestPermissions(SdkSettings.getAllowedKeys());
            } else {
                completeAndExit();
            }
        } else {
            retryPending = true;
        }
    }

    private void requestPermissions(List<String> requiredList) {
        String[] permissions = new String[requiredList.size()];
        // Request code 0 matches the only case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, requiredList.toArray(permissions), 0);
    }

    @Override
    public void releaseResources() {

        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }
        if (rationaleDialog != null) {
            if (rationaleDialog.isShowing()) {
                rationaleDialog.dismiss();
            }
            rationaleDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId(this, "layout", "xp_activity_permissions"));
        permissionChecker = SdkSettings.getSdkHelper(this);
        // Arms the flag so the first onResume runs the check.
        retryPending = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty result array does nothing; the activity stays open and the next resume
                // checks again while retryPending is true.
                if (grantResults.length > 0) {
                    List<String> lackedPermission = new ArrayList<String>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            lackedPermission.add(permissions[i]);
                        }
                    }

                    if (!lackedPermission.isEmpty()) {
                        // The loop returns on the first missing permission, so only one is
                        // examined. Both branches store the flag and exit; they differ only in
                        // clearing retryPending.
                        for (String permission : lackedPermission) {

                            // If user tick prompt never again,representative of lacking permission in app setting is denied.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                PrefsStore.getInstance().putValue("xp_jump_permissions", true);
                                completeAndExit();
                                return;
                            }

                            // Skip the next check on resume and continue.
                            retryPending = false;
                            PrefsStore.getInstance().putValue("xp_jump_permissions", true);
                            completeAndExit();
                            return;
                        }
                    } else {
                        retryPending = true;
                        completeAndExit();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs only when neither dialog is showing.
        if ((permissionDialog == null || !permissionDialog.isShowing()) && (rationaleDialog == null || !rationaleDialog.isShowing())) {
            checkPermissions();
        }
    }
}
