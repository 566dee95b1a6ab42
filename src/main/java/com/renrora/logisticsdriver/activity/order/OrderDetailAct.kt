/*
 * Loads one order's detail from the ids in the launching intent and shows it, then lets the user
 * refuse the order or go on to AcceptOrderAct. init() reads the extras, shows a progress dialog
 * and asks the presenter for the detail. The success callback stores the OrderBean and fills the
 * text views, and the failure callback shows the message. A successful refusal posts a refresh
 * event on the default EventBus and finishes the activity.
 */
package com.renrora.logisticsdriver.activity.order

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.order.present.OrderDetailPresent
import com.renrora.logisticsdriver.activity.order.view.OrderDetailView
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus

/**
 * 货单详情：拒绝或接受
 */
class OrderDetailAct : BaseActivity<OrderDetailView, OrderDetailPresent>(), OrderDetailView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView

    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView

    @BindView(R.id.shipping_build_address_tv)
    lateinit var shippingBuildAddressTv: TextView

    @BindView(R.id.shipping_detail_address_tv)
    lateinit var shippingDetailAddressTv: TextView

    @BindView(R.id.receiving_build_address_tv)
    lateinit var receivingBuildAddressTv: TextView

    @BindView(R.id.receiving_detail_address_tv)
    lateinit var receivingDetailAddressTv: TextView

    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView

    @BindView(R.id.order_time_tv)
    lateinit var orderTimeTv: TextView

    @BindView(R.id.goods_type_tv)
    lateinit var goodsTypeTv: TextView

    @BindView(R.id.goods_weight_tv)
    lateinit var goodsWeightTv: TextView

    @BindView(R.id.min_weight_tv)
    lateinit var minWeightTv: TextView

    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView

    @BindView(R.id.remake_tv)
    lateinit var remakeTv: TextView

    @BindView(R.id.refuse_tv)
    lateinit var refuseTv: TextView

    @BindView(R.id.accept_tv)
    lateinit var acceptTv: TextView

    private var orderId: String = ""
    private var driverOrderId: String = ""
    private var type: Int = 0
    /**
     * Null until getOrderListDetailSuccess runs; accept_tv checks it, so a tap before the detail
     * arrives, or after loading failed, does nothing.
     */
    private var orderBean: OrderBean? = null

    override fun init() {
        // A missing string extra becomes an empty id, and a missing type becomes 0.
        orderId = intent.getStringExtra("orderId") ?: ""
        driverOrderId = intent.getStringExtra("driverOrderId") ?: ""
        type = intent.getIntExtra("type", 0)
        // The dialog stays up until one of the two detail callbacks dismisses it.
        showProgressDialog("加载中...")
        presenter.getOrderListDetail(orderId, driverOrderId)
    }

    override fun createView(): OrderDetailView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun createPresenter(): OrderDetailPresent {
        return OrderDetailPresent()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        nameTv.text = orderBean?.userName
        // Masks the middle of a run of eleven digits, so 12345678901 becomes 123****8901; a
        // shorter or non-numeric value is shown unchanged.
        phoneTv.text = orderBean?.userPhone?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        shippingBuildAddressTv.text = orderBean?.startAddress
        shippingDetailAddressTv.text = orderBean?.startDetailAddress
        receivingBuildAddressTv.text = orderBean?.endAddress
        receivingDetailAddressTv.text = orderBean?.endDetailAddress
        orderNumTv.text = orderBean?.orderNumber
        orderTimeTv.text = orderBean?.orderTime
        goodsTypeTv.text = orderBean?.transportGoods
        // stripTrailingZeros drops zeros after the point and toPlainString keeps the result out of
        // exponent form, so 20.500 shows as 20.5 and 100.00 shows as 100 rather than 1E+2.
        goodsWeightTv.text = "${orderBean?.totalWeight?.stripTrailingZeros()?.toPlainString()}吨 /剩余" +
                "${orderBean?.surplusWeight?.stripTrailingZeros()?.toPlainString()}吨"
        minWeightTv.text = "${orderBean?.minTransportNumber?.stripTrailingZeros()?.toPlainString()}吨"
        priceTv.text = "${orderBean?.transportRefPrice?.stripTrailingZeros()?.toPlainString()}元/吨"
        remakeTv.text = orderBean?.remark
    }

    @OnClick(R.id.back_img, R.id.refuse_tv, R.id.accept_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.refuse_tv -> {
                showProgressDialog("")
                // Both refuse callbacks below dismiss this dialog.
                presenter.refuseOrder(driverOrderId)
            }
            R.id.accept_tv -> {
                orderBean?.let {
                    val intent = Intent(this, AcceptOrderAct::class.java)
                    // Passes the loaded bean, the type read in init() and driverOrderId to
                    // AcceptOrderAct.
                    intent.putExtra("orderBean", it)
                    intent.putExtra("type", type)
                    intent.putExtra("driverOrderId", driverOrderId)
                    startActivity(intent)
                }
            }
        }
    }

    override fun getOrderListDetailSuccess(bean: OrderBean) {
        // The bean is stored before initData() runs, because initData reads every value through
        // orderBean.
        orderBean = bean
        dismissProgressDialog()
        initData()
    }

    override fun getOrderListDetailFail(des: String) {
        dismissProgressDialog()
        showToast(des)
    }

    override fun refuseOrderSuccess() {
        dismissProgressDialog()
        // Posts EVENTBUS_REFRESH_ORDER_HOME on the default bus before finishing, so subscribers to
        // that event can reload.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME))
        showToast("已拒绝该订单")
        finishActivity()
    }

    override fun refuseOrderFail(des: String) {
        dismissProgressDialog()
        showToast(des)
    }
}
