/*
 * Copies the SDK options into the shared TapComplianceInternal state, records an init event and
 * logs the settings, unless the region option equals 1. The companion's initialized flag is set
 * only after all of that finishes, so code that reads it can tell whether this setup ran.
 */
package com.taptap.sdk.compliance.di

import android.content.Context
import com.taptap.sdk.compliance.internal.ComplianceTracker
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.initializer.api.ModuleInitializer
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.TapLogger

internal class ComplianceInitializer : ModuleInitializer {
    companion object {
        internal var initialized: Boolean = false
    }

    override fun initialize(context: Context, options: TapTapSdkOptions) {
        // Region 1 returns before any state is written, so initialized stays false.
        if (options.region == 1) return

        TapComplianceInternal.showSwitchAccount = options.showSwitchAccount
        TapComplianceInternal.withUserAgeInfo = options.useAgeRange
        TapComplianceInternal.clientId = options.clientId
        TapComplianceInternal.regionType = options.region

        ComplianceTracker.trackInit()
        TapLogger.logi(
            "TapComplianceLog",
            "TapCompliance init: showSwitchAccount=${TapComplianceInternal.showSwitchAccount}," +
                " withUserAgeInfo=${TapComplianceInternal.withUserAgeInfo}, clientId=${TapComplianceInternal.clientId}," +
                " regionType=${TapComplianceInternal.regionType}"
        )
        initialized = true
    }
}
