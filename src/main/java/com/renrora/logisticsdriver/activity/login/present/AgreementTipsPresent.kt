/*
 * Presenter for AgreementTipsView that adds nothing to BasePresenter: it has no model, state or
 * requests.
 */
package com.renrora.logisticsdriver.activity.login.present

import com.renrora.logisticsdriver.activity.login.view.AgreementTipsView
import com.renrora.logisticsdriver.basemvp.BasePresenter

class AgreementTipsPresent : BasePresenter<AgreementTipsView>() {
}
