/*
 * Lists the user's cars and switches to the car with a given id, both through one UserCenterModel.
 * Each request registers its Disposable via addDisposable and routes replies by statusCode. 0 goes
 * to the success callback, and NET_TOKEN_INVI_1 or NET_TOKEN_INVI_2 goes to goLogin. Anything
 * else, and any thrown error, goes to the failure callback. switchMyCar reports only success or
 * failure and does not reload the list itself.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.SelectCarView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.CarManageListBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SelectCarPresent : BasePresenter<SelectCarView>() {
    private val model: UserCenterModel = UserCenterModel()

    /**
     * Takes no parameters; the reply message is round-tripped through Gson into a
     * CarManageListBean, and only its records are passed on, so any other fields of that bean stop
     * here.
     */
    fun getMyCarList() {
        model.getMyCarList(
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
                            val carManageListBean = gson.fromJson(gson.toJson(t.message), CarManageListBean::class.java)
                            view.getMyCarListSuccess(carManageListBean.records)
                        } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.getMyCarListFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        view.getMyCarListFail(e.message.toString())
                    }
                }

            })
    }

    /**
     * carId is sent unchanged under the key carId, with no check here that it is non-empty or
     * appears in the loaded list.
     */
    fun switchMyCar(carId: String) {
        val map = mutableMapOf<String, String>()
        map["carId"] = carId
        model.switchMyCar(
            map,
            object : Observer<BaseResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // A detached view gets nothing, so a switch that succeeds on the server after the
                // view is gone is never reported.
                override fun onNext(t: BaseResponse) {
                    if (isViewAttached) {
                        if (t.statusCode == 0) {
                            view.switchMyCarSuccess()
                        } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.switchMyCarFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        // A null exception message reaches the view as the text "null".
                        view.switchMyCarFail(e.message.toString())
                    }
                }

            })
    }
}
