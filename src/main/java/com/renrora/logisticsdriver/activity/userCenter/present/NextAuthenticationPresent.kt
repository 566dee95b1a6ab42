/*
 * Uploads pictures one at a time, submits twenty string fields as one form, and fetches the user's
 * details, each through the single UserCenterModel held here. Every request passes its Disposable
 * to BasePresenter's addDisposable on subscribe. In onNext, statusCode 0 goes to the matching
 * success callback, and NET_TOKEN_INVI_1 or NET_TOKEN_INVI_2 goes to goLogin. Any other code goes
 * to the failure callback with the message text, and a thrown error reaches that same failure
 * callback. Nothing reaches the view once isViewAttached is false.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.NextAuthenticationView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.lang.reflect.Type

class NextAuthenticationPresent : BasePresenter<NextAuthenticationView>() {
    private val model: UserCenterModel = UserCenterModel()

    /**
     * Sends the file as one multipart part and hands the parsed list of strings back together with
     * types, which never goes to the server and only tags the result; for example types = 3 and a
     * message of ["a", "b"] end in upLoadPictureSuccess(["a", "b"], 3).
     */
    fun upLoadPicture(file: File, types: Int) {
        // The body is built over the File itself, and okhttp3 reads the file when the request is
        // written rather than here, so the file must still exist at that point.
        val requestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // 生成multipartBody
        val multipartBody =
            MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.upLoadPicture(
            multipartBody,
            object : Observer<BaseResponse2> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription goes to BasePresenter as soon as the request starts, before
                    // any result can arrive.
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse2) {
                    // A reply that arrives after the view is detached is dropped without calling
                    // any view method.
                    if (isViewAttached) {
                        if (t.statusCode == 0) {
                            val gson = Gson()
                            // An anonymous TypeToken subclass keeps the List<String> type
                            // argument, which erasure would strip from a plain class literal.
                            val type: Type = object : TypeToken<List<String>>() {}.type
                            // The message is turned back into JSON and parsed again so that
                            // whatever Gson built for it becomes a List<String>.
                            val pictures = gson.fromJson<List<String>>(
                                gson.toJson(t.message),
                                type
                            )
                            view.upLoadPictureSuccess(pictures, types)
                        } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            // message is turned into text with toString, so a null message would
                            // reach the view as the string "null".
                            view.upLoadPictureString(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        // Throwable.message may be null, and toString then passes the text "null"
                        // to the view.
                        view.upLoadPictureString(e.message.toString())
                    }
                }

            })
    }

    /**
     * Copies each argument into a map under a key with the same name and submits the map in one
     * request; all twenty keys are always present, so a field left blank is still sent with its
     * key.
     */
    fun goAuthentication(
        userPhoto: String,
        userName: String,
        drivingAge: String,
        userCardid: String,
        userCardimg: String,
        driverLicenseImg: String,
        carNumber: String,
        carType: String,
        carWeight: String,
        carLoad: String,
        carLong: String,
        carWide: String,
        carHigh: String,
        carAxleNumber: String,
        carEmissionStandard: String,
        carNumberColor: String,
        drivingLicenseImg: String,
        drivingLicenseBackimg: String,
        carSideImg: String,
        change: String
    ) {
        // mutableMapOf returns a LinkedHashMap, so the entries keep the order in which they are
        // put in below.
        val map = mutableMapOf<String, String>()
        map["userPhoto"] = userPhoto
        map["userName"] = userName
        map["drivingAge"] = drivingAge
        map["userCardid"] = userCardid
        map["userCardimg"] = userCardimg
        map["driverLicenseImg"] = driverLicenseImg
        map["carNumber"] = carNumber
        map["carType"] = carType
        map["carWeight"] = carWeight
        map["carLoad"] = carLoad
        map["carLong"] = carLong
        map["carWide"] = carWide
        map["carHigh"] = carHigh
        map["carAxleNumber"] = carAxleNumber
        map["carEmissionStandard"] = carEmissionStandard
        map["carNumberColor"] = carNumberColor
        map["drivingLicenseImg"] = drivingLicenseImg
        map["drivingLicenseBackimg"] = drivingLicenseBackimg
        map["carSideImg"] = carSideImg
        map["change"] = change

        // Only statusCode 0 counts as success, and the view gets no data back, just the
        // goAuthenticationSuccess signal.
        model.goAuthentication(
            map,
            object : Observer<BaseResponse> {
                override fun onComplete() {

                }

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
                        view.goAuthenticationFail(e.message.toString())
                    }
                }

            })
    }

    /**
     * Sends an empty parameter map; on success the message is serialized again by Gson and parsed
     * into a UserDetailBean, the same round trip used for the picture list.
     */
    fun getUserDetailData() {
        val map = mutableMapOf<String, String>()
        model.getUserDetailData(
            map,
            object : Observer<BaseResponse2> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse2) {
                    if (isViewAttached) {
                        if (t.statusCode == 0) {
                            val gson = Gson()
                            // Gson skips keys the bean does not declare and leaves bean fields
                            // absent from the message unset.
                            val userDetailBean = gson.fromJson(gson.toJson(t.message), UserDetailBean::class.java)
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

            })
    }
}
