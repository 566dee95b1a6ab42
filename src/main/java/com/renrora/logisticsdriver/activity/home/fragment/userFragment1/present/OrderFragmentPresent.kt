/*
 * Builds the filter and paging parameters for an order-list request, passes them to OrderModel,
 * and turns the reply into calls on the attached OrderFragmentView. Each subscription is
 * registered through addDisposable from BasePresenter, and replies are dropped while no view is
 * attached. A status of 0 is converted into an OrderListBean whose records go to
 * getOrderListSuccess, and two token status constants lead to goLogin. Any other status, or a
 * stream error, goes to getOrderListFail. It also hides the soft keyboard for an activity.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment1.present

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.renrora.logisticsdriver.activity.home.fragment.userFragment1.view.OrderFragmentView
import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.OrderListBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OrderFragmentPresent : BasePresenter<OrderFragmentView>() {

    private val model = OrderModel()

    fun getOrderList(keyword: String,startAddress: String,currentPage: String, pageSize: String){
        val map = mutableMapOf<String,String>()
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        map["keyword"] = keyword
        // A startAddress equal to the literal "全国" is sent as an empty string; any other value
        // passes through unchanged.
        map["startAddress"] = if(startAddress == "全国") "" else startAddress
        model.getOrderList(map,object : Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message

                            val gson = Gson()

                            // message arrives untyped, so it is written back to JSON and parsed
                            // again to obtain a typed OrderListBean.
                            val json = gson.toJson(message)

                            val orderListBean = gson.fromJson(json, OrderListBean::class.java)

                            view.getOrderListSuccess(orderListBean.records)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.getOrderListFail(t.message.toString())
                    }
                }
            }

            // Stream errors reach the view as failure text; a null exception message becomes the
            // string "null" through toString.
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }


        })
    }

    /**
     * 隐藏键盘
     * @param activity
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // Nothing is hidden when no view has focus, because there is no window token to pass.
            if (activity.currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

}
