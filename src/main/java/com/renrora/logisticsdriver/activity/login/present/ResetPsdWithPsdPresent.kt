/*
 * Changes the password for a ResetPsdWithPsdView by sending the old and new passwords to
 * LoginModel.resetPsdWithPsd. statusCode 0 calls the success callback, and any other code or an
 * error calls the fail callback. Nothing reaches the view once it is detached.
 */
package com.renrora.logisticsdriver.activity.login.present

import com.renrora.logisticsdriver.activity.login.model.LoginModel
import com.renrora.logisticsdriver.activity.login.view.ResetPsdWithPsdView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ResetPsdWithPsdPresent : BasePresenter<ResetPsdWithPsdView>() {

    private val model = LoginModel()


    /**
     * 通过旧密码重置密码
     */
    fun resetPsdWithPsd(
        oldPassword: String,
        userPassword: String
    ) {
        // No phone or account is sent; the map holds only the two passwords and a fixed userType.
        val map: MutableMap<String, String> = mutableMapOf()
        map["oldPassword"] = oldPassword
        map["userPassword"] = userPassword
        map["userType"] = "2"

        model.resetPsdWithPsd(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {

                if (isViewAttached) {
                    // On any non-zero status, t.message is passed unchanged to the view.
                    if (t.statusCode==0) {
                        view.resetPsdWithPsdSuccess()
                    } else {
                        view.resetPsdWithPsdFail(t.message)
                    }


                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.resetPsdWithPsdFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }


}
