/*
 * Shows a privacy policy view chosen by the SDK UI type and acts on the user's choice through the
 * ChoiceListener callbacks. Declining finishes every activity in ActivityStack and exits the
 * process. Agreeing clears the stored policy flags, starts the media and third-party SDKs,
 * notifies any privacy callback, posts message 2000 to the SDK handler, opens the splash screen
 * when enabled, and closes. Back press is swallowed, so a choice is the only way out.
 */
package com.valtavo.msdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.ActivityStack;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.game.dialog.PrivacyPolicyView;
import com.valtavo.msdk.login.callback.ChoiceListener;
import com.valtavo.msdk.account.dialog.PolicyDialogView;

/**
 * Presents the privacy policy dialog.
 */
public class PrivacyPolicyActivity extends BaseActivity implements ChoiceListener {
    private RelativeLayout root;

    private View createContentView() {
        root = new RelativeLayout(this);
        // UI types 2 to 5 pick their own view classes and any other value uses the default
        // PolicyDialogView; each view gets this activity as its listener through its own setter.
        int sdkUitype = SdkSettings.getSdkUi();
        switch (sdkUitype) {
            case 2:
                com.valtavo.msdk.custom.game.account.PrivacyPolicyView mPolicyDialogView = new com.valtavo.msdk.custom.game.account.PrivacyPolicyView(this);
                mPolicyDialogView.setListener(this);
                root.addView(mPolicyDialogView.getView());
                break;
            case 3:
                com.valtavo.msdk.custom.game.mr.PrivacyPolicyView privacyPolicyView = new com.valtavo.msdk.custom.game.mr.PrivacyPolicyView(this);
                privacyPolicyView.setDecisionListener(this);
                root.addView(privacyPolicyView.getView());
                break;
            case 4:
                com.valtavo.msdk.custom.game.quickgame.PolicyDialogView dialogView = new com.valtavo.msdk.custom.game.quickgame.PolicyDialogView(this);
                dialogView.setPolicyListener(this);
                root.addView(dialogView.getView());
                break;
            case 5:
                PrivacyPolicyView privacyPolicyView2 = new PrivacyPolicyView(this);
                privacyPolicyView2.setListener(this);
                root.addView(privacyPolicyView2.getView());
                break;
            default:
                PolicyDialogView policyDialogView = new PolicyDialogView(this);
                policyDialogView.setListener(this);
                root.addView(policyDialogView.getView());
                break;
        }


        return root;
    }

    @Override
    public void releaseResources() {
        // Removes the policy view and drops the root reference; it is safe to call when root is
        // already null.
        if (root != null) {
            root.removeAllViews();
        }
        root = null;
    }

    @Override
    public void initView() {
        setContentView(createContentView());
        getWindow().setWindowAnimations(AppUtils.getResourceId(this, "style", "xp_dialog_animation"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void initListeners() {
    }

    @Override
    public void initWindow() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Left empty, so back cannot dismiss the policy without a decision.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCancel(View view) {
        ActivityStack.getInstance().finishAll();
        // Runs after all activities are finished, ending the whole process.
        System.exit(0);
    }

    @Override
    public void onConfirm(View view) {
        // Both PrefsStore flags are set to false before any SDK is started.
        PrefsStore.setGetPolicyConfig(this, false);
        PrefsStore.setShowPolicy(this, false);
        SdkSettings.refreshMediaSdk();
        SdkSettings.activateMediaSdk(this);
        SdkSettings.initThirdSdk(this);
        // The privacy callback is optional and is notified only when one has been registered.
        if(SdkSettings.getPrivacyCallback() != null){
            SdkSettings.getPrivacyCallback().onAgreePrivacy();
        }
        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(2000);
        // The splash opens only when enabled, and this activity finishes in both cases.
        if (SdkSettings.isSplashEnabled()) {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushed on every resume, not only at creation.
        DialogStack.getInstance().push(this);
    }
}
