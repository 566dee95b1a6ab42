/*
 * Receives the result of loading car audit records: a list of CarManageBean on success, or a
 * message on failure.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.CarManageBean

interface AuditRecordView : BaseView {
    fun getMyCarRecordListFail(message: String)

    fun getMyCarRecordListSuccess(records: MutableList<CarManageBean>)
}
