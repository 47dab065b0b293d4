// Stand-in for the TapTap SDK interface com.taptap.sdk.compliance.RealNameVerifyCallback.
package com.taptap.sdk.compliance

import com.taptap.sdk.compliance.bean.IdentityVerifyState

/**
 * Stand-in: the outcome of the manual real-name dialog.
 */
interface RealNameVerifyCallback {
    fun onRealNameResult(result: IdentityVerifyState)

    fun onCloseRealName()
}
