/*
 * Marker view contract for the splash screen, adding nothing beyond BaseView.
 */
package com.renrora.logisticsdriver.activity.home.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface SplashView : BaseView {
}
