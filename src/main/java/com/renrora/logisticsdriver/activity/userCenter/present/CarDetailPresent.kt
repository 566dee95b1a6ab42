/*
 * Drives the car detail screen: each public method builds its request data, hands it to a
 * UserCenterModel call with an inline RxJava Observer, and reports the outcome through
 * CarDetailView. Every observer takes the same path. The subscription goes to addDisposable, and
 * onNext does nothing unless a view is attached. Status 0 means success, the two token-invalid
 * constants send the user to login, and any other status or thrown error reaches the matching fail
 * callback as text. Successful payloads become typed beans through a Gson round trip, and the
 * methods share only the model instance, so they can be called in any order.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.CarDetailView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CarDetailPresent : BasePresenter<CarDetailView>() {

    /**
     * One model instance serves all four requests of this presenter.
     */
    private val model = UserCenterModel()

    /**
     * Sends only the car id; a successful reply carries no data, so the view receives just a
     * success signal.
     */
    fun updateMyCar(carId: String) {
         val param = LinkedHashMap<String, String>()
        param["carId"] = carId
        model.updateMyCar(param, object : io.reactivex.Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // The subscription is handed to the base presenter's addDisposable, as in every
                // request here.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // A response that arrives after the view is gone is dropped with no callback at
                // all.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.updateMyCarSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // If message is null, toString() gives the text "null" instead of
                        // throwing, so the view always receives a string.
                        view.updateMyCarFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A transport or parsing error ends up here, and an exception without a
                    // message reaches the view as "null".
                    view.updateMyCarFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Fetches one car by id and hands the view a CarManageBean built from the response payload.
     */
    fun getMyCarDetail(carId: String) {
        val param = LinkedHashMap<String, String>()
        param["carId"] = carId
        model.getMyCarDetail(param, object : io.reactivex.Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        // The untyped message object is written back to JSON so Gson can parse it
                        // again into the concrete bean class.
                        val json = gson.toJson(t.message)
                        view.getMyCarDetailSuccess(gson.fromJson(json, CarManageBean::class.java))
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getMyCarDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getMyCarDetailFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Uploads one image as a multipart part named "file" under the file's own name. The types
     * value is never sent; it is only passed back to upLoadPictureSuccess so the view can match
     * the result to the upload that started it.
     */
    fun upLoadPicture(file: File, types: Int) {
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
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
                        // The payload is parsed as List<String> through CarDetailPictureListType,
                        // because a plain class literal cannot carry the String element type past
                        // erasure.
                        view.upLoadPictureSuccess(
                            gson.fromJson(
                                json,
                                CarDetailPictureListType().type
                            ), types
                        )
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Both server-side failures and transport errors are reported through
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
     * Submits a car's measurements, plate data and three image strings as one form. Each argument
     * is sent unchanged under a key spelled exactly like its parameter name, and success returns
     * only a signal.
     */
    fun goAuthentication(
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
        carPOType: String
    ) {
        // The keys follow the parameter order, and because every key is distinct, no value
        // overwrites another.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["carNumber"] = carNumber
        params["carType"] = carType
        params["carWeight"] = carWeight
        params["carLoad"] = carLoad
        params["carLong"] = carLong
        params["carWide"] = carWide
        params["carHigh"] = carHigh
        params["carAxleNumber"] = carAxleNumber
        params["carEmissionStandard"] = carEmissionStandard
        params["carNumberColor"] = carNumberColor
        params["drivingLicenseImg"] = drivingLicenseImg
        params["drivingLicenseBackimg"] = drivingLicenseBackimg
        params["carSideImg"] = carSideImg
        params["carPOType"] = carPOType
        // The request goes out through the model's addMyCar call, and the reply is handled like
        // the other requests.
        model.addMyCar(params, object : io.reactivex.Observer<BaseResponse> {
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
                        // A non-zero status that is not one of the token constants is shown to the
                        // user as the server's message text.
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
}
