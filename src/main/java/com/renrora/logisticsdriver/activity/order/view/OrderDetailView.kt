/*
 * View callbacks for an order's detail: loading it as an OrderBean and refusing the order, each
 * failure with a message.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.OrderBean

interface OrderDetailView : BaseView {
    // 查询订单详情
    fun getOrderListDetailSuccess(bean:OrderBean)
    fun getOrderListDetailFail(des:String)


    // 拒绝接单
    fun refuseOrderSuccess()
    fun refuseOrderFail(des:String)
}
