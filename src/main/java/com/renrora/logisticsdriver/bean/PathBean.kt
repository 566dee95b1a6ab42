/*
 * Six mutable string fields, each defaulting to empty, so a no-argument construction works.
 */
package com.renrora.logisticsdriver.bean

data class PathBean(var carTrajectoryId: String = "", var driverOrderId: String = "",
                    var longitudeAndLatitude: String = "", var address: String = "",
                    var crttime: String = "", var lmdtime: String = "")
