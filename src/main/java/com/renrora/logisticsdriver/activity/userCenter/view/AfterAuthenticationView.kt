/*
 * Callbacks for the screen shown after authentication, through which a presenter reports the
 * user-detail and driver-authentication requests with one success and one failure method each.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean

interface AfterAuthenticationView : BaseView {
    fun getUserDetailDataFail(message: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun getDriverAuthenticationDetailFail(message: String)

    fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean)
}
