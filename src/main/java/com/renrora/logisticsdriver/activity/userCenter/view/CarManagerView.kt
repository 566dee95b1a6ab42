/*
 * Receives the car list as CarManageBean items on success, or a message on failure.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.CarManageBean

interface CarManagerView : BaseView {
    fun getMyCarListFail(message: String)

    fun getMyCarListSuccess(cars: MutableList<CarManageBean>)
}
