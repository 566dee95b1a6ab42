/*
 * Loads one order's details and cancels the driver's order through OrderModel, reporting both
 * results to AcceptedOrderDetailView. Both methods build a string map and subscribe an Observer
 * whose Disposable goes to the base presenter. Each observer ignores replies once the view is
 * detached. The detail call receives a BaseResponse2 whose message is turned into an OrderBean.
 * Cancellation uses the plain BaseResponse and only inspects its status code.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.order.view.AcceptedOrderDetailView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class AcceptedOrderDetailPresent : BasePresenter<AcceptedOrderDetailView>(){

    private val model = OrderModel()

    /**
     * 获取货单详情
     */
    fun getMyOrderListDetail(orderId: String, driverOrderId: String) {
        val map = LinkedHashMap<String, String>()
        map["orderId"] = orderId
        map["driverOrderId"] = driverOrderId
        model.getMyOrderListDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    // Status 0 parses and delivers the order, 1001 and 1002 go to goLogin, and any
                    // other code sends the message text to getMyOrderListDetailFail.
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // message arrives as an untyped object, so it is serialized back to JSON
                        // and parsed again to get a typed OrderBean. Any OrderBean field that is
                        // missing from that JSON is left unset in the result.
                        val jsonString = gson.toJson(data)
                        val order: OrderBean = gson.fromJson(jsonString, OrderBean::class.java)
                        view.getMyOrderListDetailSuccess(order)

                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        //token过期，发出登录
                        view.goLogin()
                    } else {
                        // On a non-zero status, message carries whatever the server returned,
                        // turned into text with toString.
                        view.getMyOrderListDetailFail(t.message.toString())
                    }
                }
            }
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null Throwable message reaches the view as the text "null".
                    view.getMyOrderListDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }


    //乙方 取消货单
    fun cancelMyOrder(driverOrderId: String) {
        val map = LinkedHashMap<String, String>()
        // Cancelling needs only the driver order id, unlike the detail request, which also sends
        // orderId.
        map["driverOrderId"] = driverOrderId

        model.cancelMyOrder(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        //乙方取消货单成功
                        view.cancelMyOrderSuccess()

                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        //token过期，发出登录
                        view.goLogin()
                    } else {
                        view.cancelMyOrderFail(t.message.toString())
                    }
                }
            }
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.cancelMyOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
