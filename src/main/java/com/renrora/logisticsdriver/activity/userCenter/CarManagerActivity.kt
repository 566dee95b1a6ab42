/*
 * Vehicle management screen that lists the driver's cars and offers a menu of related actions.
 * init registers with EventBus, sets up a vertical RecyclerView backed by dataList, shows a
 * progress dialog and requests the car list from the presenter. The success callback refills
 * dataList and toggles the no-data layout; the failure callback shows the message. The menu icon
 * opens a MenuPopWindow whose first and third items first check userAuth, and whose second item
 * opens AuditRecordActivity. An EVENTBUS_REFRESH_MY_CAR event reloads the list without a progress
 * dialog.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.userCenter.adapter.CarManagerAdapter
import com.renrora.logisticsdriver.activity.userCenter.popwindow.MenuPopWindow
import com.renrora.logisticsdriver.activity.userCenter.present.CarManagerPresent
import com.renrora.logisticsdriver.activity.userCenter.view.CarManagerView
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 车辆管理
 */
class CarManagerActivity : BaseActivity<CarManagerView, CarManagerPresent>(), CarManagerView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView//返回键

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView//菜单

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Handed to the adapter at creation, so refreshes mutate this list in place and then notify
     * the adapter.
     */
    private val dataList: MutableList<CarManageBean> = mutableListOf()
    private var adapter: CarManagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_car_manager
    }

    override fun init() {
        EventBus.getDefault().register(this)

        val linearLayoutManager = LinearLayoutManager(this@CarManagerActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        if (adapter == null) {
            adapter = CarManagerAdapter(this@CarManagerActivity, dataList)
        }
        recyclerView.adapter = adapter

        //请求数据
        showProgressDialog("")
        // The progress dialog opened just before this call is closed by getMyCarListSuccess or
        // getMyCarListFail.
        presenter.getMyCarList()
    }

    override fun createView(): CarManagerView {
        return this
    }

    override fun createPresenter(): CarManagerPresent {
        return CarManagerPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the registration made in init so that events are no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示菜单弹框
     */
    private fun showPopWindow() {
        // A new pop-up window and a new click listener are created on every tap of the menu icon.
        val menuPopWindow = MenuPopWindow(this)
        menuPopWindow.setOnMenuClick(object : MenuPopWindow.OnMenuClick {
            override fun menu1Clicked() {
                // userAuth is null if the application instance or its userDetailBean is missing.
                // For example, a value of 6 shows an AuthenticationDialog with style 5 instead of
                // navigating, while null or any other value opens CarDetailActivity.
                var userAuth = MyApplication.instance?.userDetailBean?.userAuth
                if (userAuth != null && userAuth == 6) {
                    val authenticationDialog = AuthenticationDialog()
                    authenticationDialog.setStyle(5)
                    authenticationDialog.show(supportFragmentManager, "")
                } else {
                    val intent = Intent(this@CarManagerActivity, CarDetailActivity::class.java)
                    // The carId extra is always sent as an empty string from this menu entry.
                    intent.putExtra("carId", "")
                    startActivity(intent)
                }
            }

            override fun menu2Clicked() {
                val intent = Intent(this@CarManagerActivity, AuditRecordActivity::class.java)
                startActivity(intent)
            }

            override fun menu3Clicked() {
                var userAuth = MyApplication.instance?.userDetailBean?.userAuth
                // Same userAuth gate as the first menu item, except that a value other than 6, or
                // null, opens SelectCarActivity.
                if (userAuth != null && userAuth == 6) {
                    val authenticationDialog = AuthenticationDialog()
                    authenticationDialog.setStyle(5)
                    authenticationDialog.show(supportFragmentManager, "")
                } else {
                    val intent = Intent(this@CarManagerActivity, SelectCarActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        // The menu is anchored to the top-right icon that opened it.
        menuPopWindow.showAtBottom(rightIv)
    }

    /**
     * 获取我的爱车列表接口回调
     */
    override fun getMyCarListSuccess(list: MutableList<CarManageBean>) {
        dismissProgressDialog()
        // The contents are replaced, not appended, so a refresh triggered by an event never
        // duplicates cars.
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // For example, an empty result shows the no-data layout and hides the list, while two cars
        // hide the no-data layout and show two rows.
        if (dataList.isEmpty()) {
            noDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * 获取我的爱车列表接口失败
     */
    override fun getMyCarListFail(des: String) {
        dismissProgressDialog()
        // dataList is not touched, so the last successful list stays on screen after a failed
        // reload.
        showToast(des)
    }

    @OnClick(R.id.back_img, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.right_iv -> showPopWindow()
        }
    }

    /**
     * 处理EventBus请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            // This reload shows no progress dialog, although the callbacks still call
            // dismissProgressDialog. Events with any other code are ignored.
            Constants.EVENTBUS_REFRESH_MY_CAR -> presenter.getMyCarList()
        }
    }
}
