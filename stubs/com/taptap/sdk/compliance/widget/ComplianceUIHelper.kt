// Stand-in for the TapTap SDK object com.taptap.sdk.compliance.widget.ComplianceUIHelper.
package com.taptap.sdk.compliance.widget

import com.taptap.sdk.kit.internal.TapLogger

/**
 * Stand-in: the loading state while the compliance service answers (logged, nothing drawn).
 */
object ComplianceUIHelper {
    fun showLoading() {
        TapLogger.logd("ComplianceUIHelper(stand-in)", "loading")
    }

    fun dismissLoading() {
        TapLogger.logd("ComplianceUIHelper(stand-in)", "loading done")
    }
}
