/*
 * Pairs success and failure callbacks for sending a code, verifying it (success yields a uuid),
 * and updating the phone.
 */
package com.renrora.logisticsdriver.activity.login.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface ResetAccountView:BaseView{


    fun getVerCodeSuccess()

    fun getVerCodeFail(string: String)


    fun verifyCodeSuccess(uuid: String)

    fun verifyCodeFail(string: String)


    fun updatePhoneSuccess()


    fun updatePhoneFail(string: String)
}
