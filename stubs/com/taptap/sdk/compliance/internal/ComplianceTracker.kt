// Stand-in for the TapTap SDK object com.taptap.sdk.compliance.internal.ComplianceTracker.
package com.taptap.sdk.compliance.internal

import com.taptap.sdk.kit.internal.TapLogger

/**
 * Stand-in: the compliance module's analytics events, logged and not sent.
 */
object ComplianceTracker {
    private const val TAG = "ComplianceTracker(stand-in)"

    fun trackInit() {
        TapLogger.logi(TAG, "init")
    }

    fun trackCancel(action: String, sessionId: String?, properties: Map<String, String>) {
        TapLogger.logi(TAG, "cancel $action session=$sessionId $properties")
    }
}
