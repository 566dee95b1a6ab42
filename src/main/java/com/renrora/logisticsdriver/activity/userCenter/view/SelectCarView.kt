/*
 * Callbacks for listing the user's cars and switching to a car, each reporting either success or a
 * failure message.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.CarManageBean

interface SelectCarView : BaseView {
    fun getMyCarListFail(message: String)

    fun getMyCarListSuccess(cars: MutableList<CarManageBean>)

    fun switchMyCarFail(message: String)

    fun switchMyCarSuccess()
}
