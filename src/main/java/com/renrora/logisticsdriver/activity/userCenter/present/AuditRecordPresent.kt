/*
 * Fetches the vehicle audit record list for AuditRecordView from UserCenterModel and reports
 * either the records or a failure text. The subscription goes to addDisposable, and no callback
 * reaches the view while isViewAttached is false.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.AuditRecordView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.CarManageListBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AuditRecordPresent : BasePresenter<AuditRecordView>() {
    private val model = UserCenterModel()

    /**
     * 获取审核记录
     */
    fun getMyCarRecordList() {
        // No parameter map is built here; the model call takes only the observer.
        model.getMyCarRecordList(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val toJson = Gson().toJson(t.message)
                        // The payload is round-tripped through Gson into CarManageListBean, and
                        // only its records list is handed on, so no other field of the bean
                        // reaches the view.
                        val carManageListBean = Gson().fromJson(toJson, CarManageListBean::class.java)

                        view.getMyCarRecordListSuccess(carManageListBean.records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getMyCarRecordListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getMyCarRecordListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
