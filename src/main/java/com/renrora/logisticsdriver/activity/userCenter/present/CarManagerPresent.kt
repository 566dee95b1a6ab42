/*
 * Loads the car list and passes it to CarManagerView. getMyCarList subscribes an Observer to the
 * model's request, which takes no parameters. A status of 0 parses the payload into
 * CarManageListBean and hands over only its records, and the two token-invalid statuses send the
 * view to login. Any other status, or a thrown error, reaches getMyCarListFail as text, and
 * results that arrive after the view detaches are ignored.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.CarManagerView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.CarManageListBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

class CarManagerPresent : BasePresenter<CarManagerView>() {

    private val model = UserCenterModel()

    fun getMyCarList() {
        model.getMyCarList(object : io.reactivex.Observer<BaseResponse2> {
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
                        // Only records reaches the view; any other fields of the list bean are
                        // dropped at this point.
                        view.getMyCarListSuccess(gson.fromJson(json, CarManageListBean::class.java).records)
                    }else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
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


}
