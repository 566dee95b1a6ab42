/*
 * Declares no callbacks of its own beyond those inherited from BaseView.
 */
package com.renrora.logisticsdriver.activity.userCenter.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface QRCodeView : BaseView
