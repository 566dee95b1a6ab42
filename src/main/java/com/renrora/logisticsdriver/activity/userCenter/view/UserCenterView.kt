/*
 * Callbacks for the screen that UserCenterPresent drives, with one success method and one
 * message-taking failure method for each of its four requests; goLogin, which is used for invalid
 * tokens, is inherited through BaseView.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean

interface UserCenterView : BaseView {
    fun upLoadUserHeadViewFail(message: String)

    fun upLoadUserHeadViewSuccess()

    fun getUserDetailDataFail(message: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun resetSexFail(message: String)

    fun resetSexSuccess()

    fun getDriverAuthenticationDetailFail(message: String)

    fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean)
}
