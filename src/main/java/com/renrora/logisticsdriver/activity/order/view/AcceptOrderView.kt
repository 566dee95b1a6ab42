/*
 * View callbacks reporting whether accepting an order succeeded or failed.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface AcceptOrderView : BaseView {
    // 确定我的接单
    fun agreeMyOrderSuccess()

    fun agreeMyOrderFail(des: String)
}
