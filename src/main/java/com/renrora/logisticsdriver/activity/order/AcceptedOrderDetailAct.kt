/*
 * Shows the driver one accepted order and lets them act on it. init reads the intent extras, sets
 * the state icon and which sections are visible, then asks the presenter to load the order. The
 * presenter answers through getMyOrderListDetailSuccess or getMyOrderListDetailFail. On success
 * the order is stored in orderBean and initData fills the views from it. orderBean stays null
 * until that load succeeds, so most click handlers check it first. Cancelling goes through a
 * confirmation dialog, presenter.cancelMyOrder and cancelMyOrderSuccess, which starts a two-second
 * timer that finishes the screen; onDestroy cancels that timer.
 */
package com.renrora.logisticsdriver.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.order.present.AcceptedOrderDetailPresent
import com.renrora.logisticsdriver.activity.order.view.AcceptedOrderDetailView
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.renrora.logisticsdriver.core.utils.MapNaviUtils
import com.renrora.logisticsdriver.core.utils.UtilsBigDecimal
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own view: createView returns this, so every presenter callback below runs on
 * this instance, and each one dismisses the progress dialog that init or the cancel dialog opened.
 */
class AcceptedOrderDetailAct : BaseActivity<AcceptedOrderDetailView, AcceptedOrderDetailPresent>(), AcceptedOrderDetailView {

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    @BindView(R.id.head_img)
    lateinit var headImg: ImageView

    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView

    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView

    @BindView(R.id.order_num2_tv)
    lateinit var orderNum2Tv: TextView

    @BindView(R.id.shipping_address_layout)
    lateinit var shippingBuildAddressLayout: LinearLayout

    @BindView(R.id.shipping_build_address_tv)
    lateinit var shippingBuildAddressTv: TextView

    @BindView(R.id.shipping_detail_address_tv)
    lateinit var shippingDetailAddressTv: TextView

    @BindView(R.id.receiving_address_layout)
    lateinit var receivingBuildAddressLayout: LinearLayout

    @BindView(R.id.receiving_build_address_tv)
    lateinit var receivingBuildAddressTv: TextView

    @BindView(R.id.receiving_detail_address_tv)
    lateinit var receivingDetailAddressTv: TextView

    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView

    @BindView(R.id.logistics_num_tv)
    lateinit var logisticsNumTv: TextView

    @BindView(R.id.order_time_tv)
    lateinit var orderTimeTv: TextView

    @BindView(R.id.goods_type_tv)
    lateinit var goodsTypeTv: TextView

    @BindView(R.id.appoint_img)
    lateinit var appointIv: ImageView

    @BindView(R.id.goods_weight_tv)
    lateinit var goodsWeightTv: TextView

    @BindView(R.id.min_weight_tv)
    lateinit var minWeightTv: TextView

    @BindView(R.id.transport_weight_tv)
    lateinit var transportWeightTv: TextView

    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView

    @BindView(R.id.remake_tv)
    lateinit var remakeTv: TextView

    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView

    @BindView(R.id.goods_type_layout)
    lateinit var goodsTypeLayout: LinearLayout

    @BindView(R.id.order_time_layout)
    lateinit var orderTimeLayout: LinearLayout

    @BindView(R.id.min_weight_layout)
    lateinit var minWeightLayout: LinearLayout

    @BindView(R.id.goods_weight_layout)
    lateinit var goodsWeightLayout: LinearLayout

    @BindView(R.id.transport_weight_layout)
    lateinit var transportWeightLayout: LinearLayout

    @BindView(R.id.price_layout)
    lateinit var priceLayout: LinearLayout

    @BindView(R.id.total_price_layout)
    lateinit var totalPriceLayout: LinearLayout

    @BindView(R.id.remake_tips_tv)
    lateinit var remakeTipsTv: TextView

    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout

    @BindView(R.id.need_hide_layout)
    lateinit var needHideLayout: LinearLayout

    @BindView(R.id.order_state_img)
    lateinit var orderStateImg: ImageView

    @BindView(R.id.accept_tv)
    lateinit var acceptTv: TextView

    @BindView(R.id.refuse_tv)
    lateinit var refuseTv: TextView

    @BindView(R.id.order_num_layout)
    lateinit var orderLayout: LinearLayout

    @BindView(R.id.send_message_layout)
    lateinit var sendMessageLayout: LinearLayout

    @BindView(R.id.call_phone_layout)
    lateinit var callPhoneLayout: LinearLayout

    @BindView(R.id.logistics_num_layout)
    lateinit var logisticsNumLayout: LinearLayout

    private var surplusWeight = 0
    private var driverOrderId:String = ""
    private var orderId:String=""
    /**
     * Holds the loaded order; it is set only in getMyOrderListDetailSuccess and read by initData
     * and the click handlers.
     */
    private var orderBean: OrderBean?=null
    /**
     * Read from the extra named "boolean"; when true, init hides the whole bottom action bar.
     */
    private var isCompletedOrCanced:Boolean = false
    private var isHistory :Boolean = false
    private var type:Int = 0
    /**
     * Defaults to 1 when the extra is absent, and 1 falls into the receipt icon branch in init.
     */
    private var orderState = 1
    private var showBottomLayout = true
    /**
     * Created by showReauestSuccessDialog and cancelled in onDestroy, so the delayed finish does
     * not fire on a destroyed activity.
     */
    private var timer: Timer? = null

    override fun init() {
        // A missing orderId becomes an empty string, but a missing driverOrderId on the next line
        // throws through !!, so callers must always pass the latter.
        orderId = intent.getStringExtra("orderId")?:""
        surplusWeight = intent.getIntExtra("surplusWeight",0)
        driverOrderId = intent.getStringExtra("driverOrderId")!!
        isCompletedOrCanced = intent.getBooleanExtra("boolean",false)
        isHistory = intent.getBooleanExtra("isHistory",false)
        showBottomLayout = intent.getBooleanExtra("showBottomLayout",true)
        orderState = intent.getIntExtra("orderState",1)
        // The layout's default title stays unless the caller supplies one.
        val title = intent.getStringExtra("title")
        title?.let { titleTv.text = it }

        if(isCompletedOrCanced){
            bottomLayout.visibility = View.GONE
        }
        // State 3 shows the completed icon, states 5 and 8 show the cancelled icon, and any other
        // value, including the default 1, shows the receipt icon.
        when(orderState){
            3-> orderStateImg.setBackgroundResource(R.mipmap.ic_completed_order)
            5,8-> orderStateImg.setBackgroundResource(R.mipmap.ic_cancelled_oder)
            else->orderStateImg.setBackgroundResource(R. mipmap.ic_receipt)
        }

        // The total price appears only when isHistory and showBottomLayout are both true. For
        // example, isHistory=true with showBottomLayout=false hides it, and isHistory=false hides
        // it whatever showBottomLayout is.
        if(isHistory&&!showBottomLayout){
            totalPriceLayout.visibility = View.GONE
        }else if(!isHistory){
            totalPriceLayout.visibility = View.GONE
        }else{
            totalPriceLayout.visibility = View.VISIBLE
        }


        // The dialog opened here is closed by whichever load callback the presenter calls.
        showProgressDialog("加载中...")
        presenter.getMyOrderListDetail(orderId,driverOrderId)
    }

    override fun createView(): AcceptedOrderDetailView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_accepted_order_detail
    }

    override fun createPresenter(): AcceptedOrderDetailPresent {
        return AcceptedOrderDetailPresent()
    }

    /**
     * Confirms before cancelling: commit opens a progress dialog and sends driverOrderId to the
     * presenter, and the result comes back in cancelMyOrderSuccess or cancelMyOrderFail.
     */
    private fun showRefuseDialog(){
        var dialog  =  TipsDialog("您确认取消该笔订单吗？")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("")
                presenter.cancelMyOrder(driverOrderId)
            }
        })
        dialog.show(supportFragmentManager,"")
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initData() {
        // Types 1 and 2 show the appoint icon; a null orderBean gives a null type, which matches
        // neither, so the icon is hidden.
        if(orderBean?.type==1||orderBean?.type==2){
            appointIv.visibility = View.VISIBLE
        }else
            appointIv.visibility = View.GONE
        // The second apply adds a circle crop on top of these options, so the avatar is cropped to
        // the center and then clipped to a circle.
        val options = RequestOptions()
        //磁盘缓存策略
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.centerCrop()
        Glide.with(this)
            .load(orderBean?.userImg)
            .apply(options)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(headImg)


        // The phone mask below needs 11 digits in a row: 12345678901 becomes 123****8901, and a
        // number with fewer consecutive digits is shown unchanged.
        nameTv.text = orderBean?.userName
        // mask the middle four digits of the phone number
        phoneTv.text = orderBean?.userPhone?.replace( "(\\d{3})\\d{4}(\\d{4})".toRegex(),"$1****$2")
        // Wrapping orderSuccess in a template turns the number into text; a null orderBean leaves
        // the view empty.
        orderNum2Tv.text = orderBean?.let { "${it.orderSuccess}" }
        shippingBuildAddressTv.text = orderBean?.startAddress
        shippingDetailAddressTv.text = orderBean?.startDetailAddress
        receivingBuildAddressTv.text = orderBean?.endAddress
        receivingDetailAddressTv.text = orderBean?.endDetailAddress
        orderNumTv.text = orderBean?.orderNumber
        logisticsNumTv.text = orderBean?.mylogisticsNumber
        orderTimeTv.text = orderBean?.orderTime
        goodsTypeTv.text = orderBean?.transportGoods
        // stripTrailingZeros with toPlainString drops useless decimals without scientific
        // notation. For example, 10.00 strips to 1E+1, which toPlainString prints as 10, giving
        // "10吨"; a null weight prints "null吨".
        goodsWeightTv.text = "${orderBean?.totalWeight?.stripTrailingZeros()?.toPlainString()}吨"
        minWeightTv.text = "${orderBean?.minTransportNumber?.stripTrailingZeros()?.toPlainString()}吨"
        // When the carrying capacity is null, the total price below uses 1, so it shows the
        // quotation itself.
        val carryingCapacity = orderBean?.mycarryingCapacity?: BigDecimal.ONE
        // Status 3 shows the carrying capacity, and any other status shows the receiving capacity.
        if (orderBean?.mystatus==3){
            transportWeightTv.text = "${orderBean?.mycarryingCapacity}吨"
        }else{
            transportWeightTv.text = "${orderBean?.myreceivingCapacity}吨"
        }

        priceTv.text = "${orderBean?.mylogisticsQuotation}元/吨"
        remakeTv.text = orderBean?.remark

        // Total = carrying capacity × quotation, passing 2 to mul3. A product of 3750.00 strips to
        // 3.75E+3, which prints as 3750, so the view reads ￥3750.
        val multiply = UtilsBigDecimal.mul3(carryingCapacity, BigDecimal(orderBean?.mylogisticsQuotation), 2).stripTrailingZeros()
        val price = multiply?.toPlainString()?:""
        totalPriceTv.text = "￥$price"


    }

    /**
     * A single handler serves every clickable view, switching on the view id.
     */
    @OnClick(R.id.accept_tv,R.id.send_message_layout,R.id.receiving_address_layout,R.id.refuse_tv,R.id.shipping_address_layout,R.id.logistics_num_layout,R.id.call_phone_layout,R.id.back_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            // orderBean is still null if the detail has not loaded yet, and that null goes
            // through to LoadingAct.
            R.id.accept_tv -> {
                val intent = Intent(this, LoadingAct::class.java)
                intent.putExtra("driverOrderId", driverOrderId)
                intent.putExtra("orderBean",orderBean)
                startActivity(intent)
            }
            R.id.send_message_layout -> {
                // SMS only opens once the order has loaded and the receiver phone is not blank;
                // earlier clicks do nothing.
                orderBean?.let {
                    if (!it.receiverPhone.isBlank()){
                        sendSMS(it.receiverPhone)
                    }
                }

            }
            R.id.refuse_tv -> {
                showRefuseDialog()
            }
            // Navigates to the delivery point, and the shipping branch below navigates to the
            // pickup point; both do nothing until the order is loaded.
            R.id.receiving_address_layout->{
                orderBean?.let {
                    goMap(it.endLongitudeAndLatitude, it.endDetailAddress)
                }
            }
            R.id.shipping_address_layout->{
                orderBean?.let {
                    goMap(it.startLongitudeAndLatitude, it.startDetailAddress)
                }
            }
            // Calling first asks for the CALL_PHONE permission; getPermision dials only if it is
            // granted.
            R.id.call_phone_layout->{
                orderBean?.let {
                    if (!it.receiverPhone.isBlank()) {
                        getPermision(it.receiverPhone)
                    }
                }
            }
            // The QR screen receives mylogisticsNumber under the key "orderBean" and carNumber
            // under the key "driverOrderId".
            R.id.logistics_num_layout->{
                orderBean?.let {
                    val intent = Intent(this, OrderQRCodeAct::class.java)
                    intent.putExtra("orderBean", it.mylogisticsNumber)
                    intent.putExtra("driverOrderId", it.carNumber)
                    startActivity(intent)
                }
            }
            R.id.back_img->{
                finishActivity()
            }
            else -> {
            }
        }

    }

    /**
     * ACTION_CALL dials without the user confirming, and it is reached only from getPermision
     * after the permission has been granted.
     */
    @SuppressLint("MissingPermission")
    private fun callPhone(phoneNum: String){
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
        startActivity(intent)
    }

    /**
     * RxPermissions emits true when CALL_PHONE is granted; any refusal shows a failure toast
     * instead of dialing.
     */
    @SuppressLint("CheckResult")
    private fun getPermision(phoneNum: String){
        RxPermissions(this)//Activity传入上下文  fragment传入getActivity（）
            .request(Manifest.permission.CALL_PHONE)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(b: Boolean?) {
                    if (b!!) {
                        callPhone(phoneNum)
                    } else {
                        Toast.makeText(
                            this@AcceptedOrderDetailAct,
                            "授权失败", Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            })
    }

    /**
     * Opens the messaging app addressed to the phone with an empty body, and the user sends the
     * message from there.
     */
    private fun sendSMS(phone: String){
        val uri = Uri.parse("smsto:${phone}")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", "")
        startActivity(intent)
    }

    private fun goMap(longitudeAndLatitude: String, address: String) {
        val ll = longitudeAndLatitude.split(",")
        if (ll.size < 2) {
            return
        }
        // If MapNaviUtils reports that the map app is missing, the driver only gets a toast asking
        // them to install it.
        if (MapNaviUtils.isGdMapInstalled(this)) {
            MapNaviUtils.openGaoDeNavi(
                this,
                0.0, 0.0, null,
                ll[0].toDouble(), ll[1].toDouble(), address
            )
        } else {
            runOnUiThread(object :Runnable{
                override fun run() {
                    showToast("安装高德地图后才能使用导航功能！")
                }

            })
        }
    }

    /**
     * Shows the cancelled dialog, then dismisses it and finishes the activity about 2000 ms later
     * from the Timer's thread through the UI thread, also when the screen is in the background by
     * then. onDestroy cancels the timer.
     */
    fun showReauestSuccessDialog(){
        val requestSuccessDialog = RequestSuccessDialog("已取消", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")
        // Each call creates a new Timer and replaces the reference, so onDestroy cancels only the
        // most recent one.
        timer = Timer()
        timer?.schedule(object:TimerTask(){
            override fun run() {
                runOnUiThread {
                    // Allowing state loss lets the dismissal run even after the activity has saved
                    // its state.
                    requestSuccessDialog.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        },2000)
    }

    /**
     * The order is stored before initData runs, because initData reads only the field and takes no
     * argument.
     */
    override fun getMyOrderListDetailSuccess(orderBean: OrderBean) {
        this.orderBean = orderBean
        dismissProgressDialog()
        initData()
    }

    override fun getMyOrderListDetailFail(des: String) {
        showToast(des)
        dismissProgressDialog()
    }

    /**
     * The refresh event goes out before the dialog appears, so other screens that subscribe to it
     * can reload the order list while this one closes.
     */
    override fun cancelMyOrderSuccess() {
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY))
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    override fun cancelMyOrderFail(des: String) {
        showToast(des)
        dismissProgressDialog()
    }

    /**
     * Cancelling before super stops a pending finish task from running on an activity that is
     * already destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
