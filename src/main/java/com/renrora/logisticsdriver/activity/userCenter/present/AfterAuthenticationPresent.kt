/*
 * Loads the driver's authentication details and the personal profile for the view shown after
 * authentication, each through one call on UserCenterModel with an RxJava Observer. Both calls
 * take the same path: the subscription is registered with addDisposable, and a status code of 0
 * has its message re-read by Gson into a typed bean for the view. Either token code in Constants
 * sends the view to login, and any other code or a thrown error becomes a failure message. Nothing
 * reaches the view while isViewAttached is false.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.AfterAuthenticationView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AfterAuthenticationPresent : BasePresenter<AfterAuthenticationView>() {
    /**
     * One model instance per presenter carries both requests.
     */
    private val model = UserCenterModel()


    /**
     * 获取司机认证详情
     */
    fun getDriverAuthenticationDetail() {
        // The map stays empty, so the presenter adds no parameters to the request.
        val map = mutableMapOf<String, String>()
        model.getDriverAuthenticationDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // message is written back to JSON text and parsed again so the loosely
                        // typed payload becomes an AuthenticationBean; JSON fields the bean lacks
                        // are skipped by Gson.
                        val toJson = Gson().toJson(t.message)
                        val authenticationBean = Gson().fromJson(toJson, AuthenticationBean::class.java)
                        view.getDriverAuthenticationDetailSuccess(authenticationBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getDriverAuthenticationDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If the throwable has no message, Kotlin's toString on the null gives the
                    // text "null", and that is what the view receives as the failure.
                    view.getDriverAuthenticationDetailFail(e.message.toString())
                }
            }

            // Left empty: every outcome reaches the view through onNext or onError.
            override fun onComplete() {

            }

        })
    }

    /**
     * 获取个人详情
     */
    fun getUserDetailData() {
        val map = mutableMapOf<String, String>()
        model.getUserDetailData(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val toJson = Gson().toJson(t.message)
                        val userDetailBean = Gson().fromJson(toJson, UserDetailBean::class.java)
                        view.getUserDetailDataSuccess(userDetailBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getUserDetailDataFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getUserDetailDataFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }
}
