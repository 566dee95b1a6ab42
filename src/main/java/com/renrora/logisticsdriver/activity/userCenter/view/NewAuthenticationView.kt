/*
 * Callbacks for an authentication screen that uploads pictures, loads the user detail and reads
 * the existing authentication detail; unlike AuthenticationView, it has no callbacks for
 * submitting authentication.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean

interface NewAuthenticationView : BaseView {

    fun upLoadPictureString(message: String)

    fun upLoadPictureSuccess(pictures: List<String>, type: Int)

    fun getUserDetailDataFail(message: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun getDriverAuthenticationDetailFail(message: String)

    fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean)
}
