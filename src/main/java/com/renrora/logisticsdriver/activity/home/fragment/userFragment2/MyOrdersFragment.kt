/*
 * Shows orders in a paged list with pull-to-refresh and load-more. init wires the
 * SmartRefreshLayout listeners, which set currentPage and isRefresh before asking
 * MyOrdersFragmentPresent for a page. The reply returns through getOrderListSuccess or
 * getOrderListFail, which read those same two fields to decide whether to replace or append rows
 * and whether to roll the page back. dataList is shared with OrderAdapter, so it is changed in
 * place and followed by notifyDataSetChanged. An EventBus event carrying EVENTBUS_REFRESH_ORDER_MY
 * starts a refresh from elsewhere.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment2

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseFragment
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter.OrderAdapter
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.present.MyOrdersFragmentPresent
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.view.MyOrdersFragmentView
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrdersFragment : BaseFragment<MyOrdersFragmentView,MyOrdersFragmentPresent>(),MyOrdersFragmentView{

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Created once and kept when the view is recreated; it holds dataList itself, so that list is
     * only mutated, never reassigned.
     */
    private var adapter : OrderAdapter? = null
    private val dataList = mutableListOf<OrderBean>()

    private var currentPage = 1
    private var pageSize = 10

    /**
     * Set by the last refresh or load-more trigger: success clears dataList only when true, and
     * failure rolls currentPage back only when false.
     */
    private var isRefresh = false

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_orders
    }

    override fun init() {
        // init runs again when the view is recreated, while the fragment stays registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        val linearLayoutManager = LinearLayoutManager(context)

        linearLayoutManager.orientation = RecyclerView.VERTICAL

        recyclerView.layoutManager = linearLayoutManager

        // Reusing the existing adapter keeps the rows that are already loaded when init runs
        // again.
        if(adapter == null){
            adapter = OrderAdapter(context,dataList,true)
        }

        recyclerView.adapter = adapter

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // The page number advances before the request (and goes back if it fails), and the
                // reply is appended to what is already shown.
                currentPage += 1
                isRefresh = false
                presenter.getOrderList(currentPage.toString(),pageSize.toString())
            }

        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                // Refresh restarts from page 1; for example, after pages 1 to 3 are loaded,
                // currentPage goes from 3 back to 1 and the reply replaces every row.
                currentPage = 1
                isRefresh = true
                presenter.getOrderList(currentPage.toString(),pageSize.toString())
            }

        })

        // Initial load; isRefresh starts false, so the first page is appended to the empty list.
        presenter.getOrderList(currentPage.toString(),pageSize.toString())
    }

    override fun createView(): MyOrdersFragmentView {
        return this
    }

    override fun createPresenter(): MyOrdersFragmentPresent {
        return MyOrdersFragmentPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than when the view is destroyed, which matches
        // the registration guard in init.
        EventBus.getDefault().unregister(this)
    }

    override fun goLogin() {
        // Both indicators are stopped, because which one started the request is not tracked.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        super.goLogin()
    }

    //获取订单列表成功
    override fun getOrderListSuccess(orderList: List<OrderBean>) {
        if(isRefresh){
            dataList.clear()
        }

        dataList.addAll(orderList)
        adapter?.notifyDataSetChanged()

        // The empty-state check covers the whole list, so a load-more that returns nothing leaves
        // the existing rows visible.
        if(dataList.isEmpty()){
            noDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }else{
            noDataLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    //获取订单列表失败
    override fun getOrderListFail(string: String) {
        showToast(string)
        // Undoes the advance made in onLoadMore: a failed request for page 3 leaves currentPage at
        // 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
        if(!isRefresh && currentPage > 1){
            currentPage -= 1
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * 接收EventBus发送过来的事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent){
        if(messageEvent.code == Constants.EVENTBUS_REFRESH_ORDER_MY){
            // autoRefresh fires the OnRefreshListener set in init, so this reload takes the same
            // page-1 path as a pull-to-refresh.
            refreshLayout.autoRefresh()
        }
    }
}
