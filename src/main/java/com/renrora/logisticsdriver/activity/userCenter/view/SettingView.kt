/*
 * Reports the outcome of the logout request: success, or failure with a message.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface SettingView : BaseView {
    fun loginOutFail(message: String)

    fun loginOutSuccess()
}
