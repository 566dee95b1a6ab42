/*
 * View callbacks for an accepted order: loading its detail as an OrderBean, and cancelling the
 * acceptance, each with a failure variant carrying a message.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.OrderBean

interface AcceptedOrderDetailView : BaseView {
    // 获取我的订单详情
    fun getMyOrderListDetailSuccess(bean: OrderBean)

    fun getMyOrderListDetailFail(des: String)

    // 取消接单
    fun cancelMyOrderSuccess()

    fun cancelMyOrderFail(des: String)
}
