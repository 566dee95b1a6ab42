/*
 * Fetches one page of the driver's own order list and reports it to MyOrdersFragmentView.
 * getOrderList builds the query map and hands it to OrderModel.getMyOrderList, and the anonymous
 * Observer routes the reply. Status 0 gives the parsed records, and either token code sends the
 * view to login. Any other status, or a transport error, gives a failure message.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment2.present

import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.view.MyOrdersFragmentView
import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.OrderListBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyOrdersFragmentPresent : BasePresenter<MyOrdersFragmentView>() {

    private val model = OrderModel()

    fun getOrderList(
        currentPage: String,
        pageSize: String,
    ) {
        val map = mutableMapOf<String, String>()
        map.put("currentPage", currentPage)
        map.put("pageSize", pageSize)
        // keyword is always sent as an empty string.
        map.put("keyword", "")
        model.getMyOrderList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Replies that arrive after the view is detached are dropped.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var gson = Gson()
                        val orderList =
                            gson.fromJson(gson.toJson(t.message), OrderListBean::class.java).records
                        view.getOrderListSuccess(orderList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // 需要重新登录
                        view.goLogin()
                    } else {
                        view.getOrderListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

}
