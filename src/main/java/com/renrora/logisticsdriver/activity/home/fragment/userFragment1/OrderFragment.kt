/*
 * Shows a searchable, paged list of orders for the app's current city. Requests go through the
 * presenter, which reports back through getOrderListSuccess or getOrderListFail. Pull-to-refresh,
 * the search key and an EventBus refresh event all ask for page one and replace the list, while
 * load-more asks for the next page and appends to it. The isRefresh and currentPage fields are
 * shared by the request triggers and the callbacks, so each callback relies on the values set when
 * its request started.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment1

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseFragment
import com.renrora.logisticsdriver.activity.home.fragment.userFragment1.present.OrderFragmentPresent
import com.renrora.logisticsdriver.activity.home.fragment.userFragment1.view.OrderFragmentView
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter.OrderAdapter
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseFragment<OrderFragmentView, OrderFragmentPresent>(), OrderFragmentView {

    @BindView(R.id.search_edt)
    lateinit var searchEdt: EditText

    @BindView(R.id.delete_edt_img)
    lateinit var deleteEdtImg: ImageView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Set by the refresh and load-more listeners and read by both callbacks: true makes a success
     * replace the rows, false makes it append them and lets a failure step currentPage back.
     */
    private var isRefresh = false

    private var adapter: OrderAdapter? = null
    /**
     * The adapter is given this exact list, so updates change it in place and then notify the
     * adapter.
     */
    private val dataList: MutableList<OrderBean> = arrayListOf()
    private var currentPage = 1//当前页数
    private var pageSize = 10//每页数据量

    override fun getContentViewId(): Int = R.layout.fragment_order

    override fun init() {
        // init runs again when the view is recreated, while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The adapter outlives view recreation, so rows already loaded survive and are only
        // reattached to the new RecyclerView.
        if (adapter == null) {
            adapter = OrderAdapter(context, dataList)
        }
        recyclerView.adapter = adapter

        // The page number is advanced before the request (and put back if it fails), and isRefresh
        // is cleared so the result is appended.
        refreshLayout.setOnLoadMoreListener {
            currentPage++
            isRefresh = false
            presenter.getOrderList(
                searchEdt.text.toString(),
                MyApplication.instance!!.currentCity,
                currentPage.toString(),
                pageSize.toString()
            )
        }
        // Example: after pages 1 to 3 are loaded, pulling down requests page 1, and its success
        // clears the 30 existing rows before adding the new ones.
        refreshLayout.setOnRefreshListener {
            currentPage = 1
            isRefresh = true
            presenter.getOrderList(
                searchEdt.text.toString(),
                MyApplication.instance!!.currentCity,
                currentPage.toString(),
                pageSize.toString()
            )
        }
        onSearch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, rather than when the view is destroyed, keeps the subscription for
        // the fragment's whole life, which the isRegistered check in init depends on.
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): OrderFragmentPresent = OrderFragmentPresent()

    override fun createView(): OrderFragmentView = this

    /**
     * Both indicators are stopped before delegating so neither is left spinning.
     */
    override fun goLogin() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        super.goLogin()
    }

    /**
     * 搜索处理
     */
    private fun onSearch() {
        // Only the release of ENTER starts a search, and autoRefresh runs the refresh listener,
        // which reads the current search text. Returning false still lets the EditText handle the
        // key itself.
        searchEdt.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_UP) {
                presenter.hideKeyboard(activity!!)
                refreshLayout.autoRefresh()
            }
            false
        }
    }

    /**
     * Example: with 10 rows shown, a load-more success for page 2 with 10 orders gives 20 rows. A
     * refresh that returns nothing shows the no-data layout instead of the list.
     */
    override fun getOrderListSuccess(orderList: List<OrderBean>) {
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(orderList)
        adapter?.notifyDataSetChanged()

        if (dataList.isEmpty()) {
            noDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_CLOSE_PROGRESSBAR_DIALOG))
    }

    override fun getOrderListFail(string: String) {
        showToast(string)
        // Example: a load-more for page 3 that fails puts currentPage back to 2, so the next
        // load-more asks for page 3 again. The list itself is left unchanged.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    @OnClick(R.id.delete_edt_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.delete_edt_img -> {
                // Clearing the text fires onViewTextChanged, which hides this icon. It does not
                // reload the list.
                searchEdt.setText("")
            }
        }
    }

    @OnTextChanged(value = [R.id.search_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // isBlank means text made only of spaces also hides the icon.
        if (s.isBlank()) {
            deleteEdtImg.visibility = View.GONE
        } else {
            deleteEdtImg.visibility = View.VISIBLE
        }
    }

    /**
     * 收到代码 10000 的事件时自动刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Other event codes are ignored. autoRefresh takes the same path as a pull-to-refresh.
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_ORDER_HOME) {
            refreshLayout.autoRefresh()
        }
    }
}
