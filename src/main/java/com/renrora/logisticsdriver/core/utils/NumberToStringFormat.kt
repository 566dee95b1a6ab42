/*
 * Rounds a Float half-up to scale decimals, then drops trailing zeros: 1.23456f gives "1.2346" and
 * 2.5f gives "2.5". Starting from f.toString() keeps the short decimal form.
 */
package com.renrora.logisticsdriver.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberToStringFormat {
    @JvmStatic
    fun floatToString(f: Float, scale: Int = 4): String {
        val value: BigDecimal = BigDecimal(f.toString())
        val divide: BigDecimal = value.divide(BigDecimal.ONE, scale, RoundingMode.HALF_UP)
        return divide.stripTrailingZeros().toPlainString()
    }
}
