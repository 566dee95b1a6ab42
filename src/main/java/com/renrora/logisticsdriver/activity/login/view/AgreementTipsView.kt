/*
 * Adds no callbacks of its own; every member comes from BaseView.
 */
package com.renrora.logisticsdriver.activity.login.view

import com.renrora.logisticsdriver.basemvp.BaseView

interface AgreementTipsView:BaseView {

}
