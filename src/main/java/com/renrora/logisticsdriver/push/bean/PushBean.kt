/*
 * Carries five mutable string fields, with data-class equals, hashCode, copy and toString.
 */
package com.renrora.logisticsdriver.push.bean

data class PushBean(
    var title:String = "",
    var message:String = "",
    var type:String = "",
    var bizID: String = "",
    var driverOrderId: String = ""
)
