/*
 * Verification-code and registration requests each report a no-argument success or a string-taking
 * failure.
 */
package com.renrora.logisticsdriver.activity.login.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface RegisterView:BaseView{

    fun getVerCodeSuccess()

    fun getVerCodeFail(string:String)


    fun goRegisterSuccess()

    fun goRegisterFail(string:String)

}
