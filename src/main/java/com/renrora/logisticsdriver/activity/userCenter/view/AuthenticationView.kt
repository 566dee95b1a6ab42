/*
 * Callbacks for an authentication screen, through which a presenter reports picture uploads, the
 * user-detail load, the authentication submission and the existing authentication detail, each
 * with a success method and a method that takes a message text.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean

interface AuthenticationView : BaseView {
    fun upLoadPictureString(message: String)

    fun upLoadPictureSuccess(pictures: List<String>, type: Int)

    fun getUserDetailDataFail(message: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun goAuthenticationFail(message: String)

    fun goAuthenticationSuccess()

    fun getDriverAuthenticationDetailFail(message: String)

    fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean)
}
