/*
 * Presenter for OrderQRCodeView; it declares nothing of its own beyond BasePresenter.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.order.view.OrderQRCodeView
import com.renrora.logisticsdriver.basemvp.BasePresenter

class OrderQRCodePresent : BasePresenter<OrderQRCodeView>()
