/*
 * View callbacks for a history-order search, delivering the matching OrderBean list or a failure
 * message.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.OrderBean

interface HistoryOrderView : BaseView {
    // 历史订单搜索
    fun getOrderDataWithSearchSuccess(bean: List<OrderBean>)

    fun getOrderDataWithSearchFail(des: String)
}
