// Stand-in for the TapTap SDK object com.taptap.sdk.initializer.api.Initializers.
package com.taptap.sdk.initializer.api

/**
 * Stand-in: the Koin qualifier names under which each module binds its ModuleInitializer.
 */
object Initializers {
    const val COMPLIANCE = "compliance"
    const val UPDATE = "update"
}
