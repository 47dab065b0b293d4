/*
 * Supplies a new AppLifecycleCallback instance on every invocation.
 */
package com.taptap.sdk.compliance.internal

internal object AppLifecycleCallbackFactory : () -> AppLifecycleCallback {
    override fun invoke(): AppLifecycleCallback = AppLifecycleCallback()
}
