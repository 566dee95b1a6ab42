package com.renrora.logisticsdriver.core.utils

/**
 * Tells a second tap on the same button within diff milliseconds.
 */
object ButtonUtils {
    private var lastClickTime = 0L
    private var lastButtonId = -1

    @JvmStatic
    fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val now = System.currentTimeMillis()
        val fast = lastButtonId == buttonId && now - lastClickTime < diff
        lastButtonId = buttonId
        lastClickTime = now
        return fast
    }
}
