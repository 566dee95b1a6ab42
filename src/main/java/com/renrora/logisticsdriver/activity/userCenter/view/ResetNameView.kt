/*
 * Callbacks for changing the nickname and for loading the user detail, each with a success method
 * and a failure method that takes a message.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.UserDetailBean

interface ResetNameView : BaseView {
    fun resetNickNameFail(message: String)
    fun resetNickNameSuccess()
    fun getUserDetailDataFail(message: String)
    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)
}
