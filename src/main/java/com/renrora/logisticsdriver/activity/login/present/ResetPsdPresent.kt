/*
 * Resets a forgotten password for a ResetPsdView in two numbered steps. getVerCode requests a code
 * for a phone, and resetPassword then sends the phone, code and new password through the shared
 * LoginModel. Both register their Disposable and treat statusCode 0 as success. Any other code or
 * an error goes to the matching fail callback, but only while the view is attached.
 */
package com.renrora.logisticsdriver.activity.login.present

import com.renrora.logisticsdriver.activity.login.model.LoginModel
import com.renrora.logisticsdriver.activity.login.view.ResetPsdView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ResetPsdPresent : BasePresenter<ResetPsdView>() {

    private val model = LoginModel()

    /**
     * 1.获取验证码
     */
    fun getVerCode(userPhone: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["phone"] = userPhone

        model.getVerCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {

                    if (t.statusCode==0) {
                        view.getVerCodeSuccess()
                    }else{
                        view.getVerCodeFail(t.message)
                    }

                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getVerCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 2.重置密码
     */
    fun resetPassword(
        userPhone: String,
        verificationCode: String,
        userPassword: String
    ) {
        val map: MutableMap<String, String> = mutableMapOf()
        // The phone number is sent under the key account, not phone as in getVerCode.
        map["account"] = userPhone
        map["verifyCode"] = verificationCode
        map["inputPassword"] = userPassword
        // This fixed userType "2" matches the value loginWithPsd and resetPsdWithPsd send.
        map["userType"] = "2"

        model.resetPassword(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode==0) {
                        view.resetPasswordSuccess()
                    }else{
                        view.resetPasswordFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A thrown error with a null message reaches the view as 'null'.
                    view.resetPasswordFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
