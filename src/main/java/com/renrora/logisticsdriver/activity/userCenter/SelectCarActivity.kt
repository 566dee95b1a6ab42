/*
 * Lists the driver's cars and switches the current car to the one picked in the list. init wires a
 * SelectCarAdapter to the shared dataList, shows a progress dialog and asks the presenter for the
 * cars; the presenter answers through getMyCarListSuccess or getMyCarListFail. Tapping commit with
 * a row picked opens a confirmation dialog, and confirming sends that row's carId to
 * presenter.switchMyCar. Its callbacks either show an error dialog and keep the page open, or show
 * a success dialog, then post a refresh event and close the page.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.userCenter.adapter.NoCommitDialog
import com.renrora.logisticsdriver.activity.userCenter.adapter.SelectCarAdapter
import com.renrora.logisticsdriver.activity.userCenter.present.SelectCarPresent
import com.renrora.logisticsdriver.activity.userCenter.view.SelectCarView
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class SelectCarActivity : BaseActivity<SelectCarView, SelectCarPresent>(), SelectCarView {
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * The adapter is given this same list object, so it is refilled in place and never reassigned;
     * a new list here would leave the adapter drawing the old one.
     */
    private var dataList = mutableListOf<CarManageBean>()
    private var adapter: SelectCarAdapter? = null

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter is built only once, so a repeated init reuses it and the list it already
        // holds.
        if (adapter == null) {
            adapter = SelectCarAdapter(this, dataList)
        }
        recyclerView.adapter = adapter
        // Each presenter callback, success or fail, dismisses this progress dialog before updating
        // the page.
        showProgressDialog("")
        presenter.getMyCarList()
    }

    override fun createView(): SelectCarView {
        return this
    }

    override fun createPresenter(): SelectCarPresent {
        return SelectCarPresent()
    }

    @OnClick(R.id.back_img, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> {
                finishActivity()
            }
            R.id.commit_tv -> {
                // A checkedPosition of -1 means no row is picked, so commit does nothing and no
                // dialog opens.
                if (adapter!!.checkedPosition == -1) {
                    return
                }
                showTipsDialog()
            }
        }
    }

    private fun showTipsDialog() {
        val tipsDialog = TipsDialog("请确认是否切换当前接单车辆")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener{
            override fun onCommitClicked() {
                showProgressDialog("")
                // The position is read when the user confirms, not when the dialog opens, so the
                // carId belongs to the row picked at that moment.
                presenter.switchMyCar(dataList[adapter!!.checkedPosition].carId)
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }

    private fun showErrorDialog(tips: String) {
        val dialog = NoCommitDialog(tips)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Runs only after switchMyCarSuccess has dismissed the progress dialog.
     */
    fun showReauestSuccessDialog() {
        val dialog = RequestSuccessDialog("车辆切换成功！", R.mipmap.ic_success)
        dialog.show(supportFragmentManager, "")
        // Keeps the success dialog on screen for 1000 ms. Then it posts MessageEvent(15000) and
        // closes the page, posting before finishing; the Timer's thread ends with its one task.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_MY_CAR))
                finishActivity()
                timer.cancel()
            }
        }, 1000)
    }

    override fun getMyCarListSuccess(list: MutableList<CarManageBean>) {
        dismissProgressDialog()
        // Clearing before adding replaces the list rather than appending, so repeated loads never
        // duplicate rows; for example, 3 cars returned gives exactly 3 rows.
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // With zero cars, the list and the commit button are hidden and only the no-data layout
        // shows, so commit cannot be tapped.
        if (dataList.isEmpty()) {
            noDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            commitTv.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            commitTv.visibility = View.VISIBLE
        }
    }

    /**
     * On failure only a toast is shown; the visibility of the list, empty layout and commit button
     * stays as it was.
     */
    override fun getMyCarListFail(tips: String) {
        dismissProgressDialog()
        showToast(tips)
    }

    override fun getLayoutId(): Int {
        return R.layout.select_car
    }

    override fun switchMyCarSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    /**
     * The failure text goes into a NoCommitDialog, and the page stays open with the same row still
     * picked.
     */
    override fun switchMyCarFail(tips: String) {
        dismissProgressDialog()
        showErrorDialog(tips)
    }
}
