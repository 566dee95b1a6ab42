/*
 * Callbacks MyOrdersFragmentPresent uses to hand a page of orders, or a failure message, to its
 * screen.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment2.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.OrderBean

interface MyOrdersFragmentView : BaseView {
    fun getOrderListSuccess(orderList: List<OrderBean>)
    fun getOrderListFail(message: String)
}
