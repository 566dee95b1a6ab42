/*
 * Callbacks a presenter uses to hand the order-list outcome to its screen: the records on success,
 * a message on failure.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment1.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.OrderBean

interface OrderFragmentView : BaseView {

    //获取订单列表成功
    fun getOrderListSuccess(orderList: List<OrderBean>)

    //获取订单列表失败
    fun getOrderListFail(string: String)

}
