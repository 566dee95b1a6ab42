/*
 * Drives the screen for an order already on the road: it fetches the order's details and its
 * logistics track, and confirms arrival, each by building a request map, calling the shared
 * OrderModel and reporting back to InTransitOrderDetailView. All three calls follow one pattern.
 * The subscription goes to addDisposable, and onNext branches on statusCode: 0 is success, 1001 or
 * 1002 send the user to login, and any other code is a failure carrying the message text. onError
 * reports the throwable's message as a failure. Nothing reaches the view unless isViewAttached is
 * true when the callback runs. The methods share no state besides the model and may be called in
 * any order.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.order.view.InTransitOrderDetailView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.NetPathBean
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InTransitOrderDetailPresent : BasePresenter<InTransitOrderDetailView>() {

    /**
     * One OrderModel per presenter, reused by every request below.
     */
    private val model = OrderModel()
    fun getMyOrderListDetail(orderId: String, driverOrderId: String) {
        // LinkedHashMap keeps keys in insertion order, so orderId precedes driverOrderId in the
        // map the model receives.
        var map = LinkedHashMap<String, String>()
        map.put("orderId", orderId)
        map.put("driverOrderId", driverOrderId)

        model.getMyOrderListDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // When the view has detached, the response is dropped with no other effect.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val modelObj = t.message
                        val gson = Gson()
                        val jsonString = gson.toJson(modelObj)
                        // The untyped message is re-serialised to JSON and parsed back, so
                        // whatever structure it holds is mapped by key onto OrderBean's fields.
                        // Keys with no matching field are ignored by Gson.
                        var orderBean = gson.fromJson(jsonString, OrderBean::class.java)
                        view.getMyOrderListDetailSuccess(orderBean)
                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        view.goLogin()
                    } else {
                        view.getMyOrderListDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A throwable with no message is passed on as the text "null", because
                    // toString is called on a nullable String.
                    view.getMyOrderListDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }


    fun logisticsInformation(driverOrderId: String) {
        var map = LinkedHashMap<String, String>()
        map.put("driverOrderId", driverOrderId)

        model.logisticsInformation(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val modelObj = t.message
                        val gson = Gson()
                        val jsonString = gson.toJson(modelObj)
                        // This is the same JSON round trip as the detail call, here producing a
                        // NetPathBean.
                        var netPathBean = gson.fromJson(jsonString, NetPathBean::class.java)
                        view.logisticsInformationSuccess(netPathBean)
                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        view.goLogin()
                    } else {
                        view.logisticsInformationFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.logisticsInformationFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }


    fun confirmArrive(driverOrderId: String) {
        var map = LinkedHashMap<String, String>()
        map.put("driverOrderId", driverOrderId)

        model.confirmArrive(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            // BaseResponse carries no payload to convert, so success only notifies the view.
            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.confirmArriveSuccess()
                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        view.goLogin()
                    } else {
                        view.confirmArriveFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.confirmArriveFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
