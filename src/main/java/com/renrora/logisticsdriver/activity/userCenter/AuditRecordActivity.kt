/*
 * Screen that shows the driver's car record list. init registers with EventBus, builds a vertical
 * RecyclerView backed by dataList, shows a progress dialog and asks the presenter for the records.
 * The success callback refills dataList in place and switches between the list and the no-data
 * layout; the failure callback only shows the message. An EVENTBUS_REFRESH_MY_CAR event repeats
 * the request with a "refreshing" dialog. The EventBus registration made in init is released in
 * onDestroy.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.userCenter.adapter.CarManagerAdapter
import com.renrora.logisticsdriver.activity.userCenter.present.AuditRecordPresent
import com.renrora.logisticsdriver.activity.userCenter.view.AuditRecordView
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 审批记录
 */
class AuditRecordActivity : BaseActivity<AuditRecordView, AuditRecordPresent>(), AuditRecordView {
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView//返回

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Handed to the adapter when it is created, so updates clear and refill this same list and
     * then notify the adapter.
     */
    private val dataList: MutableList<CarManageBean> = mutableListOf()
    private var adapter: CarManagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.audit_record
    }

    override fun init() {
        EventBus.getDefault().register(this)
        val linearLayoutManager = LinearLayoutManager(this@AuditRecordActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // The adapter is built only once; the 2 passed as the third argument selects an adapter
        // mode, unlike CarManagerActivity, which passes two arguments.
        if (adapter == null) {
            adapter = CarManagerAdapter(this@AuditRecordActivity, dataList, 2)
        }
        recyclerView.adapter = adapter

        //请求数据
        showProgressDialog("")
        presenter.getMyCarRecordList()
    }

    override fun createView(): AuditRecordView {
        return this
    }

    override fun createPresenter(): AuditRecordPresent {
        return AuditRecordPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in init; greenrobot EventBus throws if the same subscriber is
        // registered twice, so registration must not be repeated while the activity is alive.
        EventBus.getDefault().unregister(this)
    }

    @OnClick(R.id.back_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
        }
    }


    // 获取我的爱车记录列表
    override fun getMyCarRecordListSuccess(list: MutableList<CarManageBean>) {
        dismissProgressDialog()
        // The contents are replaced rather than appended, so a refresh never duplicates rows.
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // For example, an empty result shows the no-data layout and hides the list, while a result
        // of three records hides the no-data layout and shows three rows.
        if (dataList.isEmpty()) {
            noDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun getMyCarRecordListFail(des: String) {
        dismissProgressDialog()
        // dataList is left as it was, so rows from an earlier successful load stay visible after a
        // failed refresh.
        showToast(des)
    }

    /**
     * 处理EventBus请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Only the refresh code is handled; events with any other code are ignored.
        when (messageEvent.code) {
            Constants.EVENTBUS_REFRESH_MY_CAR -> {
                showProgressDialog("刷新中...")
                presenter.getMyCarRecordList()
            }
        }
    }
}
