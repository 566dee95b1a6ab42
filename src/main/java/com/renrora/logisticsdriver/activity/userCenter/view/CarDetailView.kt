/*
 * Callbacks for a single car's screen, through which a presenter reports picture uploads, the
 * authentication submission, the car update and loading its CarManageBean, each with a success
 * method and one that takes a message text.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.CarManageBean

interface CarDetailView : BaseView {

    fun upLoadPictureString(message: String)

    fun upLoadPictureSuccess(pictures: MutableList<String>, type: Int)

    fun goAuthenticationFail(message: String)

    fun goAuthenticationSuccess()

    fun updateMyCarFail(message: String)

    fun updateMyCarSuccess()

    fun getMyCarDetailFail(message: String)

    fun getMyCarDetailSuccess(carManageBean: CarManageBean)
}
