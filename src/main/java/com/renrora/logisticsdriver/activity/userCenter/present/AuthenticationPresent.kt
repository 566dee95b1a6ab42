/*
 * Drives the authentication form: uploading a picture, submitting the authentication request, and
 * loading the stored authentication details and personal profile, each through UserCenterModel
 * with an RxJava Observer. Every callback registers its subscription with addDisposable and does
 * nothing once isViewAttached is false. A status code of 0 counts as success, the two token codes
 * in Constants route to login, and any other code or error goes to the matching failure method.
 * Uploads and the submission are separate requests: an upload returns strings to the view, and
 * goAuthentication sends only the strings it is given.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.AuthenticationView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AuthenticationPresent : BasePresenter<AuthenticationView>() {
    private val model = UserCenterModel()

    /**
     * 上传图片
     */
    fun upLoadPicture(file: File, types: Int) {
        // The whole file becomes the body with media type multipart/form-data and is sent as one
        // part named "file" carrying the file's own name. types is not sent; the view receives it
        // back together with the pictures.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val bodyPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.upLoadPicture(bodyPart, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val toJson = Gson().toJson(t.message)
                        // The TypeToken keeps the element type List<String> at runtime, which a
                        // plain class literal would lose to erasure; if the message is not a JSON
                        // array of strings, fromJson throws here.
                        val pictures = Gson().fromJson<List<String>>(
                            toJson,
                            object : TypeToken<List<String>>() {}.type
                        )

                        view.upLoadPictureSuccess(pictures, types)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Failure text goes to upLoadPictureString; on a status failure it is the
                        // message's toString, whatever type the message holds.
                        view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.upLoadPictureString(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 车主认证申请
     */
    fun goAuthentication(
        userName: String,
        drivingAge: String,
        userCardid: String,
        userCardimg: String,
        userCardbackimg: String,
        roadTransportPermit: String,
        roadTransportOperationCertificate: String,
        driverCertificate: String,
        carType: String,
        carModel: String,
        carNumber: String,
        carIdentificationCode: String,
        carAge: String,
        driverLicenseImg: String,
        driverLicenseBackimg: String,
        drivingLicenseImg: String,
        drivingLicenseBackimg: String,
        carSideImg: String,
        carHeadImg: String,
        carTailImg: String
    ) {
        // Each argument is stored under a key spelled like its parameter, 20 entries in all; empty
        // strings are stored as they are, with no check here that a field was filled in.
        val map = mutableMapOf<String, String>()
        map["userName"] = userName
        map["drivingAge"] = drivingAge
        map["userCardid"] = userCardid
        map["userCardimg"] = userCardimg
        map["userCardbackimg"] = userCardbackimg
        map["roadTransportPermit"] = roadTransportPermit
        map["roadTransportOperationCertificate"] = roadTransportOperationCertificate
        map["driverCertificate"] = driverCertificate
        map["carType"] = carType
        map["carModel"] = carModel
        map["carNumber"] = carNumber
        map["carIdentificationCode"] = carIdentificationCode
        map["carAge"] = carAge
        map["driverLicenseImg"] = driverLicenseImg
        map["driverLicenseBackimg"] = driverLicenseBackimg
        map["drivingLicenseImg"] = drivingLicenseImg
        map["drivingLicenseBackimg"] = drivingLicenseBackimg
        map["carSideImg"] = carSideImg
        map["carHeadImg"] = carHeadImg
        map["carTailImg"] = carTailImg
        // This call answers with BaseResponse rather than BaseResponse2; only statusCode and
        // message are read, and success carries no payload to the view.
        model.goAuthentication(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.goAuthenticationSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.goAuthenticationFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A throwable without a message gives the literal text "null" here, because
                    // Kotlin's toString on a null String? returns that.
                    view.goAuthenticationFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 获取司机认证详情
     */
    fun getDriverAuthenticationDetail() {
        // As in the profile request, the map is empty, so the presenter adds no parameters.
        val map = mutableMapOf<String, String>()
        model.getDriverAuthenticationDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val toJson = Gson().toJson(t.message)
                        // The same Gson round trip as for pictures, but into a plain class, so no
                        // TypeToken is needed; unknown JSON fields are skipped.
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
                    view.getDriverAuthenticationDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 获取个人详情
     */
    fun getUserDetailData() {
        val map = mutableMapOf<String, String>()
        // The profile load keeps the same branch order: success first, then the token codes, then
        // any other status as a failure message.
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

            // Empty, so completion after onNext triggers no second update of the view.
            override fun onComplete() {

            }

        })
    }

}
