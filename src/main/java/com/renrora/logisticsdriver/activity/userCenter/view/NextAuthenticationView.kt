/*
 * Callbacks for an authentication step that uploads pictures, loads the user detail and submits
 * authentication, with each request answered by a success method or by one that takes a message
 * text.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.UserDetailBean

interface NextAuthenticationView : BaseView {

    fun upLoadPictureString(message: String)

    fun upLoadPictureSuccess(pictures: List<String>, type: Int)

    fun getUserDetailDataFail(message: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun goAuthenticationFail(message: String)

    fun goAuthenticationSuccess()
}
