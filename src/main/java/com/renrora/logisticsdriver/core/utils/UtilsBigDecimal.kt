package com.renrora.logisticsdriver.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 浮点型的计算器
 * 要确保计算精度必须的得用 BigDecimal
 * HALF_UP：四舍五入
 */
object UtilsBigDecimal {
     const val DECIMAL_POINT_NUMBER = 2
    /**
     * 两个float类型的数据想加
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    @JvmStatic
    fun add(d1: Float, d2: Float, decimalPoint: Int = 4): Float {
        // Converts the exact binary value, e.g. 0.1f becomes 0.100000001490116…, then rounds it to
        // decimalPoint places. Returning a Float brings back binary approximation.
        return BigDecimal(d1.toDouble()).add(BigDecimal(d2.toDouble()))
            .setScale(decimalPoint, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * 两个string类型的数据相加
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    @JvmStatic
    fun add2(d1: String, d2: String, decimalPoint: Int = 4): BigDecimal {
        // Strings parse exactly; empty or non-numeric input throws NumberFormatException.
        return BigDecimal(d1).add(BigDecimal(d2)).setScale(decimalPoint, RoundingMode.HALF_UP)
    }

    /**
     * 两个BigDecimal类型的数据相加
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    fun add3(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int = 4): BigDecimal {
        return d1.add(d2).setScale(decimalPoint, RoundingMode.HALF_UP)
    }

    /**
     * 两个float类型的数据想减
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    @JvmStatic
    fun sub(d1: Float, d2: Float, decimalPoint: Int = 4): Float {
        return BigDecimal(d1.toDouble()).subtract(BigDecimal(d2.toDouble()))
            .setScale(decimalPoint, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * 两个string类型的数据相减
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    fun sub2(d1: String, d2: String, decimalPoint: Int = 4): BigDecimal {
        return BigDecimal(d1).subtract(BigDecimal(d2)).setScale(decimalPoint, RoundingMode.HALF_UP)
    }

    /**
     * 两个BigDecimal类型的数据相减
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    fun sub3(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int = 4): BigDecimal {
        return d1.subtract(d2).setScale(decimalPoint, RoundingMode.HALF_UP)
    }

    /**
     * 两个float类型的数据相乘
     * @param decimalPoint 保留小数点位数
     */
    @JvmStatic
    fun mul(d1: Float, d2: Float, decimalPoint: Int): Float {
        // The product is computed as a Float before conversion, so its float rounding error is
        // kept and only the final digits get rounded.
        return BigDecimal((d1 * d2).toDouble().toString())
            .setScale(decimalPoint, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * 两个string类型的数据相乘
     * @param decimalPoint 保留小数点位数
     */
    fun mul2(d1: String, d2: String, decimalPoint: Int): BigDecimal {
        return BigDecimal(d1).multiply(BigDecimal(d2)).setScale(decimalPoint, RoundingMode.HALF_UP)
    }

    /**
     * 两个BigDecimal类型的数据相乘
     * @param decimalPoint 保留小数点位数
     */
    fun mul3(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int): BigDecimal {
        return d1.multiply(d2).setScale(decimalPoint, RoundingMode.HALF_UP)
    }

    /**
     * 除不尽的，按 HALF_UP 保留 decimalPoint 位
     * @param decimalPoint 保留小数点位数，默认是4位
     */
    @JvmStatic
    fun div(d1: Float, d2: Float, decimalPoint: Int = 4): Float {
        // A zero divisor throws ArithmeticException; any other quotient is rounded to decimalPoint
        // places, e.g. 1f / 3f gives 0.3333.
        return BigDecimal(d1.toDouble())
            .divide(BigDecimal(d2.toDouble()), decimalPoint, RoundingMode.HALF_UP)
            .toFloat()
    }
}
