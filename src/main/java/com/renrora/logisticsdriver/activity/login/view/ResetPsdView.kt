/*
 * Verification-code and password-reset requests each report a no-argument success or a
 * string-carrying failure.
 */
package com.renrora.logisticsdriver.activity.login.view

import com.renrora.logisticsdriver.basemvp.BaseView

/**
 * 备注：忘记密码
 */
interface ResetPsdView:BaseView{


    fun getVerCodeSuccess()

    fun getVerCodeFail(string: String)


    fun resetPasswordSuccess()

    fun resetPasswordFail(string: String)

}
