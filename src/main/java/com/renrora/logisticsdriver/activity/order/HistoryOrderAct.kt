/*
 * A screen listing the driver's history orders page by page, with a search box that filters them
 * by address. Every fetch goes through the presenter's getOrderDataWithSearch with the keyword,
 * page and page size as strings, and the answer comes back in getOrderDataWithSearchSuccess or
 * getOrderDataWithSearchFail. The fields currentPage and isRefresh are set just before each
 * request and read again in those callbacks, so they must stay in step with the request in flight.
 * Pull-to-refresh, the Enter key and text edits start again from page 1, while load-more appends
 * the next page.
 */
package com.renrora.logisticsdriver.activity.order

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

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter.OrderAdapter
import com.renrora.logisticsdriver.activity.order.present.HistoryOrderPresent
import com.renrora.logisticsdriver.activity.order.view.HistoryOrderView
import com.renrora.logisticsdriver.bean.OrderBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HistoryOrderAct : BaseActivity<HistoryOrderView, HistoryOrderPresent>(), HistoryOrderView {
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    @BindView(R.id.search_address_edt)
    lateinit var searchAddressEdt: EditText

    @BindView(R.id.delete_img)
    lateinit var deleteImg: ImageView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    private var adapter: OrderAdapter? = null
    /**
     * The adapter is given this same list object, so the list is changed in place and then the
     * adapter is notified; putting a new list in this field would leave the adapter showing the
     * old one.
     */
    private var dataList: MutableList<OrderBean> = ArrayList()

    private var currentPage = 1
    private var pageSize = 10
    /**
     * True means the next successful result replaces the list; false means it is appended to the
     * list.
     */
    private var isRefresh = false

    override fun getLayoutId(): Int {
        return R.layout.activity_history_order
    }

    override fun createView(): HistoryOrderView {
        return this
    }

    override fun createPresenter(): HistoryOrderPresent {
        return HistoryOrderPresent()
    }

    override fun init() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The adapter is built only once, so calling init again keeps the same adapter and list.
        if (adapter == null) {
            adapter = OrderAdapter(this, dataList, true, true)
        }
        recyclerView.adapter = adapter
        // The page is advanced before the request (and put back if it fails), and isRefresh false
        // makes the result append.
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            currentPage++
            isRefresh = false
            presenter.getOrderDataWithSearch(
                searchAddressEdt.text.toString(),
                currentPage.toString(), pageSize.toString()
            )
        }
        refreshLayout.setOnRefreshListener { refreshLayout ->
            currentPage = 1
            isRefresh = true
            // Clearing the text also fires onViewTextChanged, which asks for page 1 with an empty
            // keyword when the text is blank.
            searchAddressEdt.setText("")
            presenter.getOrderDataWithSearch(
                searchAddressEdt.text.toString(),
                currentPage.toString(), pageSize.toString()
            )
        }
        presenter.getOrderDataWithSearch(
            searchAddressEdt.text.toString(),
            currentPage.toString(), pageSize.toString()
        )
        onSearch()
    }

    /**
     * 根据地址搜索
     */
    private fun onSearch() {
        searchAddressEdt.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, i: Int, event: KeyEvent?): Boolean {
                //回车键事件触发
                if (i == KeyEvent.KEYCODE_ENTER && event != null
                    && event.action == KeyEvent.ACTION_UP
                ) {
                    // Only the release of Enter triggers a search, so a single key press sends one
                    // request and not two.
                    presenter.hideKeyboard(this@HistoryOrderAct)
                    currentPage = 1
                    isRefresh = true
                    showProgressDialog("")
                    presenter.getOrderDataWithSearch(
                        searchAddressEdt.text.toString(),
                        currentPage.toString(),
                        pageSize.toString()
                    )
                }
                // Returning false leaves the key event to the edit box's normal handling.
                return false
            }
        })
    }

    /**
     * 获取历史订单数据
     * @param listData List<OrderBean>
     */
    override fun getOrderDataWithSearchSuccess(listData: List<OrderBean>) {
        // After a refresh or search the list is replaced; after a load-more it grows, so two
        // loaded pages of 10 plus a third page of 10 give 30 rows.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(listData)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        // An empty list, whether from a search with no matches or from no orders at all, shows the
        // no-data layout and hides the list.
        if (dataList.isEmpty()) {
            noDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        //关闭刷新或加载更多
        refreshLayout.finishRefresh()
        // Both are finished because the request may have come from either gesture, or from a
        // search with neither active.
        refreshLayout.finishLoadMore()
        dismissProgressDialog()
    }

    override fun getOrderDataWithSearchFail(des: String) {
        showToast(des)
        // Only a failed load-more rolls the page back, so if page 3 fails the page returns to 2
        // and the next load-more asks for 3 again.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        //关闭刷新或加载更多
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        dismissProgressDialog()
    }

    @OnClick(R.id.back_img, R.id.delete_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            // Clearing the text here goes through onViewTextChanged, which then reloads the
            // unfiltered first page.
            R.id.delete_img ->
                searchAddressEdt.setText("")
        }
    }

    @OnTextChanged(
        value = [R.id.search_address_edt], callback = OnTextChanged.Callback.TEXT_CHANGED
    )
    /**
     * Any edit resets paging, so the next result replaces the list. Text that is not blank only
     * shows the delete icon and the search waits for Enter, while blank text reloads page 1 with
     * no keyword.
     */
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentPage = 1
        isRefresh = true
        if (!s.isBlank()) {
            deleteImg.visibility = View.VISIBLE
        } else {
            deleteImg.visibility = View.GONE
            presenter.getOrderDataWithSearch(
                "", currentPage.toString(),
                pageSize.toString()
            )
        }
    }
}
