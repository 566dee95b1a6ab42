package com.renrora.logisticsdriver.core.utils

import android.content.Context

/**
 * The installed app's version name and code, from the package manager.
 */
object PackageInfoUtil {

    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun packageCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
