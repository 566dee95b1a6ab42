/*
 * Holds one order record as a Parcelable data class, so it can be passed between Android
 * components in a Bundle or Intent. Every constructor property is a mutable var with a default, so
 * an instance can be built with no arguments and filled in field by field. Text fields default to
 * empty strings, and weight, capacity and price fields default to BigDecimal.ZERO. The only
 * non-empty text default is isBind, which starts as "2". A second group of fields whose names
 * start with "my" sits after the first block of order fields.
 */
package com.renrora.logisticsdriver.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the primary constructor properties
 * only, so a field added to the constructor is carried across automatically. Being a data class,
 * equals and copy use every one of these properties, so two orders compare equal only when all
 * fields match.
 */
@Parcelize
data class OrderBean(var type: Int = 0,
                     var driverOrderId: String = "",
                     var orderId: String = "",
                     var depotOrderId: String = "",
                     var orderNumber: String = "",
                     var orderTime: String = "",
                     var transportGoods: String = "",
                     var totalWeight: BigDecimal = BigDecimal.ZERO,
                     var residualWeight: BigDecimal = BigDecimal.ZERO,
                     var surplusWeight: BigDecimal = BigDecimal.ZERO,
                     var surplusWeightStart: String = "",
                     var minTransportNumber: BigDecimal = BigDecimal.ZERO,
                     var transportRefPrice: BigDecimal = BigDecimal.ZERO,
                     var limitTranstCompleTime: String = "",
                     var startTransportTime: String = "",
                     var userId: String = "",
                     var userImg: String = "",
                     var sender: String = "",
                     var senderPhone: String = "",
                     var receivingParty: String = "",
                     var receiver: String = "",
                     var receiverPhone: String = "",
                     var startAddress: String = "",
                     var endAddress: String = "",
                     var remark: String = "",
                     var isdel: String = "",
                     var status: String = "",
                     var limitTime: String = "",
                     var startDetailAddress: String = "",
                     var endDetailAddress: String = "",
                     var startLongitudeAndLatitude: String = "",
                     var endLongitudeAndLatitude: String = "",

                     var mydriverOrderId: String = "",
                     var mydriverId: String = "",
                     var myorderId: String = "",
                     var mycarryingCapacity: BigDecimal = BigDecimal.ZERO,
                     var mylogisticsQuotation: String = "",
                     var myorderTime: String = "",
                     var mystatus: Int = 0,
                     var mylongitudeAndLatitude: String = "",
                     var myaddress: String = "",
                     var mycompleteRange: String = "",
                     var mycarWeight: String = "",
                     var myreceivingCapacity: BigDecimal = BigDecimal.ZERO,
                     var mylogisticsNumber: String = "",


                     var userPhoto: String = "",
                     var userName: String = "",
                     var userPhone: String = "",
                     var orderSuccess: Int = 0,
                     var carNumber: String = "",
                     var isBind: String = "2"
) : Parcelable
