/*
 * Delivers a code and its extras to every registered compliance callback, iterating over an array
 * copy.
 */
package com.taptap.sdk.compliance.internal

internal fun dispatchComplianceMessage(code: Int, extra: Map<String, Any?>) {
    TapComplianceInternal.complianceCallbacks.toTypedArray().forEach {
        it.onComplianceResult(code, extra)
    }
}
