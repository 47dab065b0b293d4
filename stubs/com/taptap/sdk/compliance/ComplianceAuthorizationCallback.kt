// Stand-in for the TapTap SDK interface com.taptap.sdk.compliance.ComplianceAuthorizationCallback.
package com.taptap.sdk.compliance

import com.taptap.sdk.compliance.bean.IdentityVerifyState

/**
 * Stand-in: the player's answer in the TapTap fast real-name authorization dialog.
 */
interface ComplianceAuthorizationCallback {
    fun onRealNameSuccess(identifyState: IdentityVerifyState)

    fun goToRealNameManual(manual: Boolean)

    fun goToUnderReview()

    fun onCloseRealName()

    fun onCancel()
}
