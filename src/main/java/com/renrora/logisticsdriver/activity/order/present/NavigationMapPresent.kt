/*
 * A presenter for NavigationMapView that adds no behaviour beyond what BasePresenter provides.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.order.view.NavigationMapView
import com.renrora.logisticsdriver.basemvp.BasePresenter

class NavigationMapPresent : BasePresenter<NavigationMapView>()
