/*
 * Screen where a driver accepts an order and enters a tonnage and a unit price, with the total
 * kept up to date as either field changes. The order, a type and a driver order id come from the
 * launching Intent in init; the order fills the address texts and input hints. Accepting needs the
 * agreement box ticked and both fields filled, then hands the raw texts to the presenter, which
 * answers through agreeMyOrderSuccess or agreeMyOrderFail. On success two refresh events are
 * posted, a success dialog is shown, and a timer later closes this screen and OrderDetailAct.
 */
package com.renrora.logisticsdriver.activity.order

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.login.AgreementTipsAct
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.order.present.AcceptOrderPresent
import com.renrora.logisticsdriver.activity.order.view.AcceptOrderView
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.renrora.logisticsdriver.core.managers.ActivitiesManager
import com.renrora.logisticsdriver.core.utils.MapNaviUtils
import com.renrora.logisticsdriver.core.utils.UtilsBigDecimal

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

/**
 * 接受订单
 */
class AcceptOrderAct : BaseActivity<AcceptOrderView, AcceptOrderPresent>(), AcceptOrderView {


    @BindView(R.id.shipping_build_address_tv)
    lateinit var shippingBuildAddressTv: TextView

    @BindView(R.id.shipping_detail_address_tv)
    lateinit var shippingDetailAddressTv: TextView

    @BindView(R.id.receiving_build_address_tv)
    lateinit var receivingBuildAddressTv: TextView

    @BindView(R.id.receiving_detail_address_tv)
    lateinit var receivingDetailAddressTv: TextView

    @BindView(R.id.shipping_address_layout)
    lateinit var shippingBuildAddressLayout: LinearLayout

    @BindView(R.id.receiving_address_layout)
    lateinit var receivingBuildAddressLayout: LinearLayout

    @BindView(R.id.weight_edt)
    lateinit var weightEdt: EditText

    @BindView(R.id.price_edt)
    lateinit var priceEdt: EditText

    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView

    @BindView(R.id.check_img)
    lateinit var checkImg: ImageView

    @BindView(R.id.agreement_layout)
    lateinit var agreementLayout: LinearLayout

    @BindView(R.id.accept_tv)
    lateinit var acceptTv: TextView

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    /**
     * Agreement checkbox state, flipped by taps on check_img; commit refuses to proceed while it
     * is false.
     */
    private var isChecked = false
    private var orderBean: OrderBean? = null

    /**
     * Defaults to 0 when the Intent has no "type" extra; sent to the presenter as its decimal
     * string.
     */
    private var type = 0
    private var driverOrderId = ""
    /**
     * Created only once acceptance succeeds and cancelled in onDestroy.
     */
    private var timer: Timer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_accept_order
    }

    override fun init() {
        // May be null if the extra is absent; the text setup below then shows empty or "null"
        // text, and commit and the address taps return early.
        orderBean = intent.getParcelableExtra("orderBean");
        type = intent.getIntExtra("type", 0)
        // Throws if the launching Intent has no "driverOrderId" extra, so every caller must supply
        // it.
        driverOrderId = intent.getStringExtra("driverOrderId")!!
        // stripTrailingZeros plus toPlainString keeps the hint short and non-scientific, e.g.
        // 10.00 becomes "10" rather than "1E+1".
        weightEdt.hint = "不小于${orderBean?.minTransportNumber?.stripTrailingZeros()?.toPlainString()}"
        priceEdt.hint = "参考价格${orderBean?.transportRefPrice?.stripTrailingZeros()?.toPlainString()}"
        shippingBuildAddressTv.text = orderBean?.startAddress//货运信息中的发货信息
        shippingDetailAddressTv.text=orderBean?.startDetailAddress;//货运信息中的发货信息
        receivingBuildAddressTv.text = orderBean?.endAddress//货运信息中的收货信息
        receivingDetailAddressTv.text=orderBean?.endDetailAddress;//货运信息中的收货信息
    }

    override fun createView(): AcceptOrderView {
        return this
    }

    override fun createPresenter(): AcceptOrderPresent {
        return AcceptOrderPresent()
    }

    /**
     * Checks run in a fixed order: agreement first, then order presence, then the weight and price
     * fields, so only the first problem is reported.
     */
    private fun commit() {
        if (!isChecked) {
            showToast("请先阅读《货物托运协议》")
            return
        }
        // Field texts are passed on unparsed; only blankness is checked here, not whether they are
        // numbers or meet the minimum in the hint.
        val receivingCapacity = weightEdt.text.toString()
        // With no order the tap is ignored silently, with no toast.
        val orderBean = orderBean ?: return
        val transportPerPrice = priceEdt.text.toString()

        if (weightEdt.text.isNullOrBlank()) {
            showToast("请先填写可运输吨数")
            return
        }
        if (priceEdt.text.isNullOrBlank()) {
            showToast("请先填写运输价格")
            return
        }
        // Dismissed again in both presenter callbacks.
        showProgressDialog("请求中...")
        presenter.agreeMyOrder(
            type.toString(),
            driverOrderId,
            orderBean.orderId,
            transportPerPrice, receivingCapacity
        );
    }


    /**
     * The empty tag is passed as the fragment tag; the dialog is dismissed by the timer task
     * rather than by the user.
     */
    fun showReauestSuccessDialog() {
        val requestSuccessDialog = RequestSuccessDialog("已接受订单！", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")
        // The timer fires on a background thread, so finishing screens and dismissing the dialog
        // are posted back to the UI thread; after 1000 ms both OrderDetailAct and this screen
        // close, also when it is in the background by then. onDestroy cancels the timer.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    //自己和订单详情都finish掉
                    ActivitiesManager.getInstance().finishActivity(OrderDetailAct::class.java)
                    requestSuccessDialog.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        }, 1000)
    }

    @OnTextChanged(
        value = [R.id.weight_edt, R.id.price_edt],
        callback = OnTextChanged.Callback.TEXT_CHANGED
    )
    fun onViewTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Total is recomputed from both fields' current text, not from s, because this listener
        // fires for either field. A blank weight counts as 0 and a blank price as 1, so with
        // weight 12.5 and no price the total shows 12.5; a partial number such as "." counts as
        // blank.
        var weight = BigDecimal.ZERO
        if (!weightEdt.text.isNullOrBlank()) {
            weight = weightEdt.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
        var price: BigDecimal = BigDecimal.ONE
        if (!priceEdt.text.isNullOrBlank()) {
            price = priceEdt.text.toString().toBigDecimalOrNull() ?: BigDecimal.ONE
        }
        // Trailing zeros are stripped for display, so a product of 25.00 shows as "25".
        totalPriceTv.text =
            UtilsBigDecimal.mul3(weight, price, 2).stripTrailingZeros()
                .toPlainString()
    }


    @OnClick(
        R.id.accept_tv,
        R.id.agreement_layout,
        R.id.back_img,
        R.id.check_img,
        R.id.shipping_address_layout,
        R.id.receiving_address_layout
    )
    fun onViewClicked(view: View) {
        // Single handler for every bound click, dispatched by view id.
        when (view.id) {
            R.id.accept_tv -> {
                commit()
            }
            R.id.agreement_layout -> {
                //跳转到货物托运协议界面
                startActivity(Intent(this, AgreementTipsAct::class.java))

            }

            R.id.back_img -> {
                finishActivity()
            }
            R.id.check_img -> {
                // The flag and the icon change together, so the icon always reflects the state
                // commit checks.
                isChecked = !isChecked
                if (isChecked) {
                    checkImg?.setBackgroundResource(R.mipmap.ic_checked)
                } else {
                    checkImg?.setBackgroundResource(R.mipmap.ic_unchecked)
                }
            }
            R.id.shipping_address_layout -> {
                // Address taps do nothing when the order is absent.
                val orderBean = orderBean ?: return
                goMap(orderBean.startLongitudeAndLatitude, orderBean.startDetailAddress)

            }
            R.id.receiving_address_layout -> {
                val orderBean = orderBean ?: return
                goMap(orderBean.endLongitudeAndLatitude, orderBean.endDetailAddress)
            }
        }
    }

    private fun goMap(longAndLat:String,detailAddress:String) {
        val split: List<String> = longAndLat.split(",")
        if (split.size < 2) {
            return
        }
        // Navigation starts from zero coordinates with a null start name, using the first two
        // split parts as the destination and detailAddress as its name; otherwise a toast asks the
        // user to install the map app.
        if (MapNaviUtils.isGdMapInstalled(this)) {
            MapNaviUtils.openGaoDeNavi(
                this,
                0.0,
                0.0,
                null,
                split[0].toDouble(),
                split[1].toDouble(),
                detailAddress
            )
        } else {
            runOnUiThread {
                showToast("安装高德地图后才能使用导航功能！")
            }
        }
    }

    //同意货运订单
    override fun agreeMyOrderSuccess() {
        // Both the home and "my" order lists are told to refresh before the success dialog
        // appears.
        dismissProgressDialog()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME));
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY));
        showReauestSuccessDialog()
    }

    /**
     * The screen stays open with the entered values, so the driver can tap accept again.
     */
    override fun agreeMyOrderFail(des: String) {
        dismissProgressDialog()
        showToast(des)
    }

    override fun onDestroy() {
        // Cancelling first stops a pending close task from finishing screens after this one is
        // already destroyed.
        timer?.cancel()
        super.onDestroy()
    }

}
