/*
 * Lets a ResetAccountView change the account phone number through three LoginModel requests.
 * getVerCode sends a code to a phone, verifyCode checks a phone and code pair, and updatePhone
 * submits a uuid, the new phone and a code. Each request builds its own map, stores its Disposable
 * through addDisposable and reports statusCode 0 as success, otherwise the message, only while the
 * view is attached. Nothing is kept between calls, so the caller must supply every value
 * updatePhone needs, uuid included.
 */
package com.renrora.logisticsdriver.activity.login.present

import com.renrora.logisticsdriver.activity.login.model.LoginModel
import com.renrora.logisticsdriver.activity.login.view.ResetAccountView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ResetAccountPresent : BasePresenter<ResetAccountView>() {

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

                    if (t.statusCode == 0) {
                        view.getVerCodeSuccess()
                    } else {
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
     * 验证验证码
     */
    fun verifyCode(
        phone: String,
        code: String
    ) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["phone"] = phone
        // Here the code goes under the key code, while updatePhone sends its code under
        // verifyCode.
        map["code"] = code

        model.verifyCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {

                    if (t.statusCode == 0) {
                        // Unlike the other success callbacks, this one passes t.message to the
                        // view, so the response text or data reaches the caller.
                        view.verifyCodeSuccess(t.message)
                    } else {
                        view.verifyCodeFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.verifyCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 设置新手机号之后重置手机号
     */
    fun updatePhone(
        uuid: String,
        newPhone: String,
        code: String
    ) {
        // The third argument code is sent as verifyCode, and uuid and newPhone go under their own
        // names.
        val map: MutableMap<String, String> = mutableMapOf()
        map["newPhone"] = newPhone
        map["verifyCode"] = code
        map["uuid"] = uuid

        model.updatePhone(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {

                    // Only statusCode 0 counts as success; every other code goes to
                    // updatePhoneFail, with no separate handling of token-invalid codes.
                    if (t.statusCode==0) {
                        view.updatePhoneSuccess()
                    }else{
                        view.updatePhoneFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null error message arrives as the text 'null'.
                    view.updatePhoneFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
