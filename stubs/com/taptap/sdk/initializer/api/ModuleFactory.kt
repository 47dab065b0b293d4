// Stand-in for the TapTap SDK interface com.taptap.sdk.initializer.api.ModuleFactory.
package com.taptap.sdk.initializer.api

import org.koin.core.module.Module

/**
 * Stand-in: a TapTap module's Koin bindings (its ModuleInitializer and services).
 */
interface ModuleFactory {
    fun create(): Module
}
