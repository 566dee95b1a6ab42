/*
 * View callbacks for an in-transit order, in three success/failure pairs: loading its OrderBean
 * detail, loading logistics path data as a NetPathBean, and confirming arrival, where each failure
 * carries a message.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.NetPathBean
import com.renrora.logisticsdriver.bean.OrderBean

interface InTransitOrderDetailView : BaseView {
    // 获取我的订单详情
    fun getMyOrderListDetailSuccess(bean: OrderBean)

    fun getMyOrderListDetailFail(des: String)

    // 获取物流信息
    fun logisticsInformationSuccess(bean: NetPathBean)

    fun logisticsInformationFail(des: String)

    //确认到达
    fun confirmArriveSuccess()

    fun confirmArriveFail(des: String)
}
