/*
 * Callbacks a home-screen presenter uses to report inspection, driver-push and trajectory-login
 * outcomes to its view.
 */
package com.renrora.logisticsdriver.activity.home.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface HomeUserView : BaseView {
    fun inspectFail(string: String)
    fun inspectSuccess(state: String)

    fun pushDriverFail(string: String)
    fun pushDriverSuccess()

    fun trajectoryNeedLogin()
}
