/*
 * Sends the agree-to-order request through OrderModel and reports the result to the attached
 * AcceptOrderView. agreeMyOrder packs its five arguments into a string map. Its anonymous Observer
 * hands the subscription to the base presenter and routes the reply by status code. Code 0 leads
 * to success, 1001 or 1002 lead to goLogin, and any other code passes the message to the failure
 * callback.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.order.view.AcceptOrderView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class AcceptOrderPresent : BasePresenter<AcceptOrderView>(){

    private val model = OrderModel()

    //同意信息
    fun agreeMyOrder(type:String, driverOrderId:String, orderId:String, logisticsQuotation: String,
                     receivingCapacity:String) {
        // LinkedHashMap keeps the request keys in the order they are inserted, and every value is
        // sent as a string.
        val map = LinkedHashMap<String, String>()
        map["type"] = type
        map["driverOrderId"] = driverOrderId
        map["orderId"] = orderId
        map["logisticsQuotation"] = logisticsQuotation
        map["receivingCapacity"] = receivingCapacity

        model.agreeMyOrder(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // Each view call is guarded by isViewAttached, so a reply that arrives after the
                // view has detached is dropped.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        //货主同意
                        view.agreeMyOrderSuccess()

                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        //token过期，发出登录
                        view.goLogin()
                    } else {
                        view.agreeMyOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Throwable.message can be null, and toString then hands the literal text
                    // "null" to the view.
                    view.agreeMyOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
