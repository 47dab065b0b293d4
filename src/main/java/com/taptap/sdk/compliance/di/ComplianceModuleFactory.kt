/*
 * Builds a Koin module that registers the compliance initializer under the COMPLIANCE name and a
 * ComplianceService implementation, both as singletons.
 */
package com.taptap.sdk.compliance.di

import android.support.annotation.Keep
import com.taptap.sdk.compliance.api.ComplianceService
import com.taptap.sdk.compliance.service.ComplianceServiceImpl
import com.taptap.sdk.initializer.api.Initializers
import com.taptap.sdk.initializer.api.ModuleFactory
import com.taptap.sdk.initializer.api.ModuleInitializer
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
internal class ComplianceModuleFactory : ModuleFactory {
    override fun create(): Module {
        return module {
            // The named qualifier tells this initializer apart from other ModuleInitializer
            // singletons of the same type.
            single<ModuleInitializer>(named(Initializers.COMPLIANCE)) { ComplianceInitializer() }
            single<ComplianceService> { ComplianceServiceImpl() }
        }
    }
}
