/*
 * Reacts to each outcome of the fast authorization flow. Success marks first use of TapTap
 * real-name and binds the user, while the manual and review cases open the matching dialog.
 * Closing broadcasts 9002, and cancelling stops the running flow and records a tracking event.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.ComplianceAuthorizationCallback
import com.taptap.sdk.compliance.bean.IdentityVerifyState

class GoTapFastAuthCallback(
    private val activity: Activity,
    private val isManuallyEnable: Boolean
) : ComplianceAuthorizationCallback {
    override fun onRealNameSuccess(identifyState: IdentityVerifyState) {
        TapComplianceInternal.isFirstUseTapRealName = true
        TapComplianceInternal.bindUser(identifyState.accessToken)
    }

    override fun goToRealNameManual(manual: Boolean) {
        TapComplianceInternal.showRealNameDialog(activity)
        // Stored after the dialog is shown, and read later by onCancel to label the cancel event.
        TapComplianceInternal.isManuallyVerify = isManuallyEnable
    }

    override fun goToUnderReview() {
        TapComplianceInternal.showUnderReviewDialog(activity)
    }

    override fun onCloseRealName() {
        TapComplianceInternal.notifyMessageInternal(9002)
    }

    override fun onCancel() {
        TapComplianceInternal.isRunning = false
        // The verify type is manual_verify when isManuallyVerify is set and fast_verify otherwise.
        // It is sent with the startup event name and the current session id.
        ComplianceTracker.trackCancel(
            "startup",
            TapComplianceInternal.currentSessionId,
            mapOf(
                "identity_verify_type" to if (TapComplianceInternal.isManuallyVerify) {
                    "manual_verify"
                } else {
                    "fast_verify"
                }
            )
        )
    }
}
