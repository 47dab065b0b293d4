// Stand-in for the TapTap SDK's module host (the part of TapTapSdk.init that starts the modules).
package com.taptap.sdk.initializer.internal

import android.content.Context
import android.util.Log
import com.taptap.sdk.initializer.api.Initializers
import com.taptap.sdk.initializer.api.ModuleFactory
import com.taptap.sdk.initializer.api.ModuleInitializer
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication

/**
 * Stand-in: finds the modules' ModuleFactory classes by name, puts their Koin modules into one
 * Koin application of the SDK's own, and calls each module's ModuleInitializer with the options.
 * A module whose factory is absent is skipped, as the SDK does for a module that is not packaged.
 */
object TapModuleHost {
    private const val TAG = "TapModuleHost(stand-in)"

    /** Module name (the initializer's qualifier) to its factory class. */
    private val FACTORIES = linkedMapOf(
        Initializers.COMPLIANCE to "com.taptap.sdk.compliance.di.ComplianceModuleFactory",
        Initializers.UPDATE to "com.taptap.sdk.update.di.UpdateModuleFactory"
    )

    /** The Koin application of the latest init; null before the first. */
    @JvmStatic
    var koin: KoinApplication? = null
        private set

    @JvmStatic
    fun start(context: Context, options: TapTapSdkOptions) {
        val found = FACTORIES.mapValues { loadFactory(it.value) }.filterValues { it != null }
        val modules = found.values.map { it!!.create() }
        val app = koinApplication { modules(modules) }
        koin?.close()
        koin = app
        for (name in found.keys) {
            val initializer = app.koin.getOrNull<ModuleInitializer>(named(name)) ?: continue
            Log.d(TAG, "initialize $name")
            initializer.initialize(context, options)
        }
    }

    private fun loadFactory(className: String): ModuleFactory? = try {
        val constructor = Class.forName(className).getDeclaredConstructor()
        constructor.isAccessible = true
        constructor.newInstance() as ModuleFactory
    } catch (e: ReflectiveOperationException) {
        Log.d(TAG, "no module $className")
        null
    }
}
