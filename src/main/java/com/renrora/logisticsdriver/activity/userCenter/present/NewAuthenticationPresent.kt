/*
 * Backs the authentication screen with three independent requests through one UserCenterModel:
 * fetching the authentication record, uploading a picture and fetching the user detail. Each
 * Observer hands its subscription to addDisposable, ignores results once the view is detached, and
 * treats status 0 as success. The two token-invalid statuses go to goLogin, while other statuses
 * and thrown errors are reported as text. Success payloads are re-serialized with Gson and parsed
 * into AuthenticationBean, List<String> or UserDetailBean. The calls share no state besides the
 * model, so their order does not matter to this class.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.NewAuthenticationView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewAuthenticationPresent : BasePresenter<NewAuthenticationView>() {

    private val model = UserCenterModel()
    //获取司机认证详细信息
    fun getDriverAuthenticationDetail() {
        // The map stays empty, so the request carries no parameters of its own.
        val maps: MutableMap<String, String> = LinkedHashMap()
        model.getDriverAuthenticationDetail(maps, object : io.reactivex.Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        // The message object is turned back into JSON so Gson can build an
                        // AuthenticationBean from it.
                        val json = gson.toJson(t.message)
                        view.getDriverAuthenticationDetailSuccess(
                            gson.fromJson(
                                json,
                                AuthenticationBean::class.java
                            )
                        )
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
        })

    }


    /**
     * Works like the car detail upload, but parses with NewAuthenticationPictureListType and
     * reports to NewAuthenticationView. The types value is echoed back untouched.
     */
    fun upLoadPicture(file: File, types: Int) {
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The server receives the form field name "file" and the local file name.
        val parts = MultipartBody.Part.createFormData("file", file.name, body);
        model.upLoadPicture(parts, object : io.reactivex.Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        val json = gson.toJson(t.message)
                        // A type token is needed here because a class literal for List cannot
                        // state that its elements are Strings.
                        view.upLoadPictureSuccess(
                            gson.fromJson(
                                json,
                                NewAuthenticationPictureListType().type
                            ), types
                        )
                    }else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Upload failures from the server and from transport both arrive through
                        // upLoadPictureString.
                        view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.upLoadPictureString(e.message.toString())
                }
            }
        })
    }

    /**
     * Fetches the user's detail with an empty parameter map and delivers a UserDetailBean.
     */
    fun getUserDetailData() {
        val maps: MutableMap<String, String> = LinkedHashMap()
        model.getUserDetailData(maps, object : io.reactivex.Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        val json = gson.toJson(t.message)
                        view.getUserDetailDataSuccess(
                            gson.fromJson(
                                json,
                                UserDetailBean::class.java
                            )
                        )
                    }else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // As in the other requests, a null message reaches the view as the text
                        // "null".
                        view.getUserDetailDataFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getUserDetailDataFail(e.message.toString())
                }
            }
        })

    }

}
