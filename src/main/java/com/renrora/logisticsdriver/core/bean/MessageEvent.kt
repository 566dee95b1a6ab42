/*
 * Pairs an integer code with a string payload that defaults to empty.
 */
package com.renrora.logisticsdriver.core.bean

data class MessageEvent(var code: Int, var data: String="")
