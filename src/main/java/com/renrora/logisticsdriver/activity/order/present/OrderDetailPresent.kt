/*
 * Backs an order detail screen: getOrderListDetail loads the order into an OrderBean and
 * refuseOrder declines it, both going through OrderModel with results returned to OrderDetailView.
 * Each request registers its subscription via addDisposable and checks isViewAttached before
 * touching the view. Status code 0 means success, and 1001 or 1002 trigger goLogin. Other codes,
 * or stream errors, go to the matching Fail method with a message string.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.order.view.OrderDetailView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OrderDetailPresent : BasePresenter<OrderDetailView>() {

    private val model = OrderModel()
    fun getOrderListDetail(orderId: String, driverOrderId: String) {
        var map = LinkedHashMap<String, String>()
        map.put("orderId", orderId)
        map.put("driverOrderId", driverOrderId)

        // Unlike the in-transit screen, this calls getOrderListDetail rather than
        // getMyOrderListDetail, though the two take the same parameters.
        model.getOrderListDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {

                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val modelObj = t.message
                        val gson = Gson()
                        val jsonString = gson.toJson(modelObj)
                        // The untyped message is turned into JSON and read back as OrderBean, so
                        // the bean's fields are filled from matching keys.
                        var orderBean = gson.fromJson(jsonString, OrderBean::class.java)
                        view.getOrderListDetailSuccess(orderBean)
                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        view.goLogin()
                    } else {
                        // For a non-zero, non-login code, the message object itself is stringified
                        // and passed on as the failure text.
                        view.getOrderListDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderListDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

    fun refuseOrder(driverOrderId: String) {
        var map = LinkedHashMap<String, String>()
        map.put("driverOrderId", driverOrderId)

        model.refuseOrder(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // Refusal returns no payload; the view only learns that it succeeded.
                        view.refuseOrderSuccess()
                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        view.goLogin()
                    } else {
                        view.refuseOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.refuseOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
