/*
 * Handles registration for a RegisterView in two numbered steps. getVerCode asks the shared
 * LoginModel to send a code to a phone, and goRegister submits the phone, password and that code.
 * Each call builds a parameter map and registers its Disposable. It reports statusCode 0 as
 * success and any other code or error as a failure message, but only while the view is attached.
 */
package com.renrora.logisticsdriver.activity.login.present

import com.renrora.logisticsdriver.activity.login.model.LoginModel
import com.renrora.logisticsdriver.activity.login.view.RegisterView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @Description: 注册view present
 */
class RegisterPresent : BasePresenter<RegisterView>() {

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

                    // Success carries no data; only the status code is read.
                    if (t.statusCode == 0) {
                        view.getVerCodeSuccess()
                    } else {
                        view.getVerCodeFail(t.message)
                    }

                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // An error with no message reaches the view as the string 'null'.
                    view.getVerCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 2.确定注册
     */
    fun goRegister(
        userPhone: String,
        userPassword: String,
        verificationCode: String
    ) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["phone"] = userPhone
        map["password"] = userPassword
        // The code is passed through unchecked, so a wrong code can only show up as a non-zero
        // status or an error.
        map["phoneCode"] = verificationCode

        model.goRegister(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {

                    if (t.statusCode == 0) {
                        view.goRegisterSuccess()
                    } else {
                        view.goRegisterFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.goRegisterFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
