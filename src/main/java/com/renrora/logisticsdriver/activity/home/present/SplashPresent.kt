/*
 * Binds SplashView to BasePresenter and declares no members of its own.
 */
package com.renrora.logisticsdriver.activity.home.present

import com.renrora.logisticsdriver.activity.home.view.SplashView
import com.renrora.logisticsdriver.basemvp.BasePresenter

class SplashPresent : BasePresenter<SplashView>() {
}
