// Stand-in for the TapTap SDK interface com.taptap.sdk.initializer.api.ModuleInitializer.
package com.taptap.sdk.initializer.api

import android.content.Context
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions

/**
 * Stand-in: one TapTap module's start step, called once by TapTapSdk.init with the merged options.
 */
interface ModuleInitializer {
    fun initialize(context: Context, options: TapTapSdkOptions)
}
