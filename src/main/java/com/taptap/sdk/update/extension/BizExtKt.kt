/*
 * Looks up the installed TapTap client and checks a downloaded APK for the update module. Both
 * package lookups pick the global package when TapUpdateInternal.regionType is 1 and the CN one
 * otherwise. Failures become sentinel values instead of exceptions.
 */
package com.taptap.sdk.update.extension

import android.content.Context
import android.content.pm.PackageManager
import com.taptap.sdk.update.internal.TapUpdateInternal
import java.io.File

const val PACKAGE_NAME_CN = "com.taptap"
const val PACKAGE_NAME_GLOBAL = "com.taptap.global"

internal fun Context.getTapVersionCode(): Int {
    if (!isTapInstalled()) return -1

    val tapPkg = if (TapUpdateInternal.regionType == 1) {
        PACKAGE_NAME_GLOBAL
    } else {
        PACKAGE_NAME_CN
    }

    return runCatching {
        packageManager.getPackageInfo(tapPkg, 0)?.versionCode ?: -1
    }.getOrDefault(-1)
}

/**
 * Returns -1 for a null, missing or non-.apk file and -2 when PackageManager can't parse it or
 * anything throws. Otherwise it returns 0.
 */
internal fun checkApkFile(context: Context, fileName: File?): Int {
    fileName ?: return -1
    if (!fileName.exists()) return -1

    try {
        // A name with no dot yields the whole name, so it fails the apk check.
        val endName = fileName.name.let { it.substring(it.lastIndexOf(".") + 1) }
        if (endName != "apk") return -1

        val pm = context.packageManager
        val info = pm.getPackageArchiveInfo(fileName.path, PackageManager.GET_ACTIVITIES)
        if (info == null) {
            return -2
        }
        return 0
    } catch (e: Exception) {
        e.printStackTrace()
        return -2
    }
}

internal fun Context.isTapInstalled(): Boolean {
    val tapPkg = if (TapUpdateInternal.regionType == 1) {
        PACKAGE_NAME_GLOBAL
    } else {
        PACKAGE_NAME_CN
    }
    return runCatching {
        packageManager.getPackageInfo(tapPkg, 0) != null
    }.getOrDefault(false)
}
