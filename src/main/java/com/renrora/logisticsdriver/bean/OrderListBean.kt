/*
 * Holds one page of OrderBean records with paging values as strings; @Parcelize generates its
 * Parcelable code.
 */
package com.renrora.logisticsdriver.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderListBean(
    var records: MutableList<OrderBean> = mutableListOf(),
    var pageSize:String="", var pageNo: String="", var totalRecords: String=""
):Parcelable
