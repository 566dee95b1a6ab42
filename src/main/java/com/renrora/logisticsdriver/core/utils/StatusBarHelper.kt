/*
 * Sets or clears only the light-status-bar bit of the decor view's system UI flags, leaving the
 * others as they are. Below API 23 that bit does not exist, so nothing changes and false is
 * returned.
 */
package com.renrora.logisticsdriver.core.utils

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Dark status bar icons on a light bar (light mode), or light icons (dark mode).
 */
object StatusBarHelper {

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity): Boolean = setLight(activity, true)

    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity): Boolean = setLight(activity, false)

    private fun setLight(activity: Activity, light: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        return true
    }
}
