/*
 * Logs the user out through UserCenterModel and reports the result to SettingView. The reply is
 * routed by statusCode like in the other presenters. 0 goes to loginOutSuccess, and
 * NET_TOKEN_INVI_1 or NET_TOKEN_INVI_2 goes to goLogin. Anything else, or a thrown error, goes to
 * loginOutFail.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.SettingView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SettingPresent : BasePresenter<SettingView>() {
    private val model: UserCenterModel = UserCenterModel()

    /**
     * Takes and sends no parameters; the subscription goes to addDisposable, and a detached view
     * receives nothing.
     */
    fun loginOut() {
        model.loginOut(
            object : Observer<BaseResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse) {
                    if (isViewAttached) {
                        if (t.statusCode == 0) {
                            // A successful logout and the two NET_TOKEN_INVI codes each end in a
                            // different view method, so the view handles them separately.
                            view.loginOutSuccess()
                        } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.loginOutFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        view.loginOutFail(e.message.toString())
                    }
                }

            })
    }
}
