/*
 * Registers the shared app lifecycle callback with the activity tracker only when canPlay is true.
 */
package com.taptap.sdk.compliance.internal

import com.taptap.sdk.kit.internal.utils.TapActivityLifecycleTracker

internal fun registerAppLifecycle() {
    if (TapComplianceInternal.canPlay) {
        TapActivityLifecycleTracker.registerActivityLifecycleCallbacks(TapComplianceInternal.appLifecycleCallback)
    }
}
