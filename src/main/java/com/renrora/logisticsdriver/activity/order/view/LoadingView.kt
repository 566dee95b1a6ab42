/*
 * View callbacks reporting whether confirming departure succeeded or failed.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface LoadingView: BaseView {
    //确认发车
    fun confirmStartCarSuccess()
    fun confirmStartCarFail(des:String)
}
