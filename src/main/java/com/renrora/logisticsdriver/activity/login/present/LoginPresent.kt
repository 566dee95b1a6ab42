/*
 * Handles login for a LoginView by turning input into string parameter maps, handing them to a
 * LoginModel and sending each RxJava result back to the view. A response with statusCode 0 has its
 * untyped message converted by Gson into a bean for the success callback. Any other code or a
 * thrown error becomes a failure string. Callbacks fire only while isViewAttached is true, so
 * results that arrive late are dropped.
 */
package com.renrora.logisticsdriver.activity.login.present

import com.renrora.logisticsdriver.activity.login.model.LoginModel
import com.renrora.logisticsdriver.activity.login.view.LoginView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.LoginUserDataBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @Description: 登录view present
 */
class LoginPresent : BasePresenter<LoginView>() {

    /**
     * One model per presenter; both requests go through it.
     */
    private val model = LoginModel()

    /**
     * 账号密码登录
     */
    fun loginWithPsd(
        userName: String,
        passWord: String,
        userCID: String
    ) {

        // The keys are the parameter names the model sends; the three caller values go in as
        // given, with no trimming or empty check.
        val map: MutableMap<String, String> = mutableMapOf()
        map["userName"] = userName
        map["passWord"] = passWord
        map["userCID"] = userCID

        //固定值
        map["userClient"] = "2"       //客户端类型
        map["userType"] = "2"          //用户类型
        map["code"] = "asdassfs"     //验证码

        model.loginWithPsd(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson =Gson()
                        // The message is serialized back to JSON and parsed as LoginUserDataBean,
                        // which turns whatever generic structure it holds into the typed bean. Any
                        // field absent from it keeps its default.
                        val loginBean: LoginUserDataBean = gson.fromJson<LoginUserDataBean>(
                            gson.toJson(message),
                            LoginUserDataBean::class.java)
                        view.loginWithPsdSuccess(loginBean)
                    } else {
                        // For a null message, toString() yields the text 'null', so the view
                        // always receives a string.
                        view.loginWithPsdFail(t.message.toString())
                    }

                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.loginWithPsdFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 用户信息接口
     */
    fun getUserDetailData() {

        // The request carries no parameters.
        val map: MutableMap<String, String> = mutableMapOf()

        model.getUserDetailData(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson =Gson()
                        val userDetail: UserDetailBean = gson.fromJson<UserDetailBean>(
                            gson.toJson(message),
                            UserDetailBean::class.java)
                        view.getUserDetailDataSuccess(userDetail)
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
