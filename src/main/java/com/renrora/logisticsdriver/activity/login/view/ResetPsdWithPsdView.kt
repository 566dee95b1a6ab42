/*
 * One success callback and one string-taking failure callback report the resetPsdWithPsd result.
 */
package com.renrora.logisticsdriver.activity.login.view

import com.renrora.logisticsdriver.basemvp.BaseView

/**
 * 备注:重置密码
 */
interface ResetPsdWithPsdView:BaseView {



    fun resetPsdWithPsdSuccess()

    fun resetPsdWithPsdFail(string: String)
}
