/*
 * Declares a presenter for QRCodeView with no behaviour beyond what BasePresenter provides.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.view.QRCodeView
import com.renrora.logisticsdriver.basemvp.BasePresenter

class QRCodePresent : BasePresenter<QRCodeView>() {

}
