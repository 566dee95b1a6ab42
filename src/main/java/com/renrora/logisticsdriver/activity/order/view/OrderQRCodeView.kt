/*
 * Marker view for the order QR-code screen; it declares no callbacks.
 */
package com.renrora.logisticsdriver.activity.order.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface OrderQRCodeView:BaseView
