/*
 * Each login-with-password and user-detail request reports back through a success callback
 * carrying a bean or a failure callback carrying a string.
 */
package com.renrora.logisticsdriver.activity.login.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.LoginUserDataBean
import com.renrora.logisticsdriver.bean.UserDetailBean

interface LoginView:BaseView{

    fun loginWithPsdSuccess(loginUserDataBean: LoginUserDataBean)

    fun loginWithPsdFail(string: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun getUserDetailDataFail(string: String)



}
