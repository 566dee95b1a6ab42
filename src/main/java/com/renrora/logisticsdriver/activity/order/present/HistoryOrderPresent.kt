/*
 * Searches the driver's order history one page at a time and provides a helper that hides the soft
 * keyboard. getOrderDataWithSearch sends the keyword and paging values as strings through
 * OrderModel. On success it converts the reply's message into an OrderListBean and passes only its
 * records list to HistoryOrderView. hideKeyboard does not depend on the request and needs only the
 * activity whose focused view holds the keyboard.
 */
package com.renrora.logisticsdriver.activity.order.present

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.order.view.HistoryOrderView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.bean.OrderListBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class HistoryOrderPresent : BasePresenter<HistoryOrderView>(){
    private val model = OrderModel()

    fun getOrderDataWithSearch(keyword: String, currentPage: String, pageSize: String) {
        // currentPage and pageSize are passed through unchanged as strings, for example "1" and
        // "10", so the caller is responsible for paging.
        val map = LinkedHashMap<String, String>()
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        map["keyword"] = keyword
        model.getHistoryMyOrder(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if(t.statusCode == 0){
                        //搜索历史货单成功
                        val data = t.message
                        val gson = Gson()
                        // The JSON round trip turns the untyped message into an OrderListBean, and
                        // only its records reach the view. The bean's other fields are dropped
                        // here.
                        val jsonString = gson.toJson(data)
                        val orderListBean = gson.fromJson(jsonString, OrderListBean::class.java)
                        view.getOrderDataWithSearchSuccess(orderListBean.records)

                    }else if (t.statusCode == 1001||t.statusCode == 1002) {
                        //token过期，发出登录
                        view.goLogin()
                    }else{
                        //搜索历史货单失败
                        view.getOrderDataWithSearchFail(t.message.toString())
                    }
                }
            }
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    //显示错误信息
                    view.getOrderDataWithSearchFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 隐藏输入软键盘
     */
    fun hideKeyboard(activity: Activity){
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing is hidden when no view has focus, because hideSoftInputFromWindow needs that
        // view's window token. HIDE_NOT_ALWAYS leaves open a keyboard that was shown with
        // SHOW_FORCED.
        if (imm.isActive) {
            if (activity.getCurrentFocus()?.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }


}
