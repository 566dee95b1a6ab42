/*
 * Runs the user-center network requests: each public method builds its parameters, hands them with
 * an anonymous RxJava Observer to UserCenterModel, and passes the reply to the attached
 * UserCenterView. Every Observer registers its Disposable with the base presenter in onSubscribe,
 * and every reply is dropped if isViewAttached is false by then. A statusCode of 0 goes to the
 * success callback, either NET_TOKEN_INVI constant goes to goLogin, and any other code goes to the
 * matching Fail callback with the message text. Stream errors also reach the Fail callback. The
 * two detail requests turn the untyped message into a bean through a Gson round trip.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.UserCenterView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserCenterPresent : BasePresenter<UserCenterView>() {
    /**
     * The single model instance is shared by all four requests, and the presenter keeps no other
     * state of its own.
     */
    private val model: UserCenterModel = UserCenterModel()

    fun upLoadUserHeadView(file: File) {
        // The file is only wrapped here, not read; OkHttp streams its bytes when the request body
        // is written.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The server receives the form field name "file" and the local file name as the filename,
        // so changing either changes what is uploaded.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.upLoadUserHeadView(part, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to the base presenter so it is tracked along with the
                // presenter's other requests.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // The view may have detached while the request was in flight, and a reply that
                // arrives after that is discarded.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.upLoadUserHeadViewSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // If message is null, Kotlin's toString on a nullable value gives the text
                        // "null" rather than throwing.
                        view.upLoadUserHeadViewFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Throwable.message is nullable, so an error without a message is reported as
                    // the text "null".
                    view.upLoadUserHeadViewFail(e.message.toString())
                }
            }

            // Nothing is done on completion because onNext has already delivered the outcome.
            override fun onComplete() {
            }

        })
    }

    fun getDriverAuthenticationDetail() {
        // The map is sent empty, so the request carries no parameters of its own.
        val params: MutableMap<String, String> = mutableMapOf()
        model.getDriverAuthenticationDetail(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson: Gson = Gson()
                        // The untyped message is serialized back to JSON text and then parsed as
                        // an AuthenticationBean, which gives the view a typed object without a
                        // second request.
                        val json = gson.toJson(t.message)
                        val authenticationBean: AuthenticationBean = gson.fromJson(json, AuthenticationBean::class.java)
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
                    view.getDriverAuthenticationDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    fun getUserDetailData() {
        val params: MutableMap<String, String> = mutableMapOf()
        model.getUserDetailData(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson: Gson = Gson()
                        // This is the same Gson round trip as the authentication request,
                        // producing a UserDetailBean, and a new Gson instance is built for each
                        // reply.
                        val json = gson.toJson(t.message)
                        val userDetailBean: UserDetailBean = gson.fromJson(json, UserDetailBean::class.java)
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

    fun resetSex(userSex: String) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["userSex"] = userSex
        // Unlike the other requests, this one is typed with BaseResponse, and only its status code
        // and message are read.
        model.resetSex(params, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.resetSexSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.resetSexFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.resetSexFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
