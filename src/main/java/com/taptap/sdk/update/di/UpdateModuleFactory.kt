/*
 * Builds a Koin module that registers the update initializer as a singleton under the UPDATE name;
 * unlike the compliance module, it registers no service.
 */
package com.taptap.sdk.update.di

import android.support.annotation.Keep
import com.taptap.sdk.initializer.api.Initializers
import com.taptap.sdk.initializer.api.ModuleFactory
import com.taptap.sdk.initializer.api.ModuleInitializer
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

@Keep
internal class UpdateModuleFactory : ModuleFactory {
    override fun create(): Module {
        return module {
            single<ModuleInitializer>(named(Initializers.UPDATE)) {
                UpdateInitializer()
            }
        }
    }
}
