/*
 * One page of CarManageBean records, with the paging counts held as strings that default to empty.
 */
package com.renrora.logisticsdriver.bean

data class CarManageListBean(var records: MutableList<CarManageBean> = mutableListOf(),
                             var pageSize: String = "",
                             var pageNo: String = "",
                             var totalRecords: String = ""
)
