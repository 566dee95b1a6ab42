package com.renrora.logisticsdriver.core.utils

import android.content.Context

/**
 * Converts dp to pixels for the given context's screen.
 */
object DisplayHelper {
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
