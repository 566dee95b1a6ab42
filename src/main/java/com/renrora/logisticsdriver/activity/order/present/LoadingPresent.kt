/*
 * Submits the driver's start-of-trip confirmation: confirmStartCar packs its eight string
 * arguments into a request map, sends it through OrderModel and tells LoadingView whether it
 * succeeded. A statusCode of 0 is success, and 1001 or 1002 route to goLogin. Any other code, or a
 * stream error, becomes confirmStartCarFail. Every callback is skipped once the view has detached.
 */
package com.renrora.logisticsdriver.activity.order.present

import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.order.view.LoadingView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LoadingPresent : BasePresenter<LoadingView>() {
    private val model = OrderModel()
    fun confirmStartCar(
        driverOrderId: String,
        driverId: String,
        orderId: String,
        carWeight: String,
        carryingCapacity: String,
        longitudeAndLatitude: String,
        address: String,
        logisticsQuotation: String
    ) {
        // Values are sent exactly as given, with no checks. The map puts driverId before
        // driverOrderId, which is the reverse of the parameter order.
        var map = LinkedHashMap<String, String>()
        map.put("driverId", driverId)
        map.put("driverOrderId", driverOrderId)
        map.put("orderId", orderId)
        map.put("carWeight", carWeight)
        map.put("carryingCapacity", carryingCapacity)
        map.put("longitudeAndLatitude", longitudeAndLatitude)
        map.put("address", address)
        map.put("logisticsQuotation", logisticsQuotation)

        model.confirmStartCar(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.confirmStartCarSuccess()
                    } else if (t.statusCode == 1001 || t.statusCode == 1002) {
                        view.goLogin()
                    } else {
                        view.confirmStartCarFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.confirmStartCarFail(e.message.toString())
                }
            }

            // Completion has no effect; the outcome is delivered only from onNext or onError.
            override fun onComplete() {}

        })
    }
}
