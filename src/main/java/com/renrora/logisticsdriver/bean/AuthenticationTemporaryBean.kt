/*
 * Parcelable holder for authentication form fields, all strings defaulting to empty; @Parcelize
 * generates the code that writes it to a Parcel.
 */
package com.renrora.logisticsdriver.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthenticationTemporaryBean(
        var headImgUrl: String = "",
        var userName: String = "",
        var driverAge: String = "",
        var idCardNum: String = "",
        var idCardImgUrl: String = "",
        var driverCardImgUrl: String = ""
) : Parcelable
