/*
 * Shows an order's start and end addresses and its goods, lets the driver enter the empty-truck
 * weight, the loaded total weight and a price, and recomputes goods weight and total price as they
 * type. Submitting checks the weights and passes them, with the device position and address from
 * MyApplication, to LoadingPresent, which answers through confirmStartCarSuccess or
 * confirmStartCarFail. Success sets isCarStarted, relabels the submit button, closes
 * AcceptedOrderDetailAct, posts two EventBus refresh events and shows a success dialog, then
 * navigation to the end point opens. From then on the same button only opens navigation.
 */
package com.renrora.logisticsdriver.activity.order

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.order.present.LoadingPresent
import com.renrora.logisticsdriver.activity.order.view.LoadingView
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

//装车
class LoadingAct : BaseActivity<LoadingView, LoadingPresent>(), LoadingView {
    @BindView(R.id.shipping_build_address_tv)
    lateinit var shippingBuildAddressTv: TextView
    @BindView(R.id.shipping_detail_address_tv)
    lateinit var shippingDetailAddressTv: TextView
    @BindView(R.id.receiving_build_address_tv)
    lateinit var receivingBuildAddressTv: TextView
    @BindView(R.id.receiving_detail_address_tv)
    lateinit var receivingDetailAddressTv: TextView
    @BindView(R.id.car_weight_edt)
    lateinit var carWeightEdt: EditText
    /**
     * Despite its name this view holds the computed goods weight; onViewTextChanged writes it and
     * commit sends it as the goods weight.
     */
    @BindView(R.id.goods_weight_edt)
    lateinit var goodsWeightTv: TextView
    /**
     * Despite its name this is the field the driver types the loaded total weight into; it is
     * watched by onViewTextChanged and checked in commit.
     */
    @BindView(R.id.total_weight_tv)
    lateinit var totalWeightEdt: TextView
    @BindView(R.id.price_edt)
    lateinit var priceEdt: EditText
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView
    @BindView(R.id.commit_layout)
    lateinit var commitLayout: LinearLayout
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    @BindView(R.id.goods_tv)
    lateinit var goodsTv: TextView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    /**
     * Read once from the intent in init; a null bean makes commit do nothing.
     */
    private var orderBean: OrderBean? = null
    /**
     * Set only by confirmStartCarSuccess; once true, commit skips validation and only opens
     * navigation.
     */
    private var isCarStarted = false

    private var driverOrderId=""
    /**
     * Created per success dialog and cancelled in onDestroy so a pending navigation launch does
     * not outlive the screen.
     */
    private var timer: Timer? = null

    override fun init() {
        // The launching screen must supply "driverOrderId"; without it the !! throws here.
        driverOrderId = intent.getStringExtra("driverOrderId")!!
        orderBean = intent.getParcelableExtra("orderBean")
        shippingBuildAddressTv.text = orderBean?.startAddress
        shippingDetailAddressTv.text = orderBean?.startDetailAddress
        receivingBuildAddressTv.text = orderBean?.endAddress
        receivingDetailAddressTv.text = orderBean?.endDetailAddress
        goodsTv.text = orderBean?.transportGoods
        // Prefilling the price also fires onViewTextChanged, since price_edt is one of the watched
        // fields.
        priceEdt.setText(orderBean?.mylogisticsQuotation)
    }

    override fun createView(): LoadingView {
        return this
    }

    override fun createPresenter(): LoadingPresent
    = LoadingPresent()

    @OnClick(R.id.commit_layout, R.id.back_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img ->finishActivity()
            R.id.commit_layout ->commit()
        }
    }

    private fun commit() {
        if(isCarStarted){
            goMap()
            return
        }
        if (orderBean==null){
            return
        }
        // A blank field or a partial number such as "." asks for the weight again.
        if(carWeightEdt.text.toString().toBigDecimalOrNull() == null){
            showToast("请输入空车重量")
            return
        }
        if(totalWeightEdt.text.toString().toBigDecimalOrNull() == null){
            showToast("请输入装车重量")
            return
        }
        // The loaded weight must be strictly larger: empty 10 and total 10 compare as 0 and are
        // rejected, while total 10.5 passes.
        if(BigDecimal(carWeightEdt.text.toString()).compareTo(BigDecimal(totalWeightEdt.text.toString()))>=0){
            showToast("装车重量必须大于空车重量")
            return
        }


        showProgressDialog("请求中...")
        // The request carries the empty weight and the computed goods weight, not the typed total
        // weight, plus the current coordinates and address held by MyApplication.
        presenter.confirmStartCar(driverOrderId,orderBean!!.mydriverId,orderBean!!.orderId,carWeightEdt.text.toString(),goodsWeightTv.text.toString(),MyApplication.instance!!.getLatAndLon(),MyApplication.instance!!.detailAddress,priceEdt.text.toString())
    }

    private fun goMap() {
        // Expects "latitude,longitude" in that order; with fewer than two parts navigation is
        // silently skipped.
        var location = orderBean?.endLongitudeAndLatitude
        var locationArr: List<String> = location!!.split(",")
        if (locationArr.size < 2) {
            return
        }

        if (MapNaviUtils.isGdMapInstalled(this)) {
            var lat = locationArr.get(0).toDouble()
            var lng = locationArr.get(1).toDouble()
            MapNaviUtils.openGaoDeNavi(
                this, 0.0, 0.0,
                null, lat, lng, orderBean?.endAddress
            )

        } else {
            // goMap also runs on the Timer thread, so the toast is posted to the UI thread.
            runOnUiThread {
                showToast("安装高德地图后才能使用导航功能！")
            }
        }
    }
    /**
     * Opens AMap's built-in route page as a truck route to the given point, with fixed vehicle
     * parameters and a callback that ignores every event.
     */
    private fun goMap2(addressName:String,lat:Double,lon:Double) {
        val carInfo = AMapCarInfo()
        carInfo.carType = "1"//车辆类型
        carInfo.carNumber = "京DFZ239" //车牌号
        carInfo.vehicleSize = "4"//车辆尺寸
        carInfo.vehicleLoad = "100"//车辆载重
        carInfo.vehicleWeight = "99"//车辆重量
        carInfo.vehicleLength = "25"//车辆长度
        carInfo.vehicleWidth = "2"//车辆宽度
        carInfo.vehicleHeight = "4"// 车辆高度
        carInfo.vehicleAxis = "6"// 车辆轴数
        carInfo.isVehicleLoadSwitch = false
        carInfo.isRestriction = true//是否限行
        // No start point is given to AmapNaviParams; only the destination Poi and the DRIVER type
        // are set.
        val naviParams = AmapNaviParams(null, null, Poi(addressName, LatLng(lat, lon), ""), AmapNaviType.DRIVER)
        naviParams.carInfo=carInfo
        naviParams.isUseInnerVoice=true
        val callBack: INaviInfoCallback = object : INaviInfoCallback {
            override fun onInitNaviFailure() {}
            override fun onGetNavigationText(s: String?) {}
            override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {}
            override fun onArriveDestination(b: Boolean) {}
            override fun onStartNavi(i: Int) {}
            override fun onCalculateRouteSuccess(ints: IntArray?) {}
            override fun onCalculateRouteFailure(i: Int) {}
            override fun onStopSpeaking() {}
            override fun onReCalculateRoute(i: Int) {}
            override fun onExitPage(i: Int) {}
            override fun onStrategyChanged(i: Int) {}
            override fun onArrivedWayPoint(i: Int) {}
            override fun onMapTypeChanged(i: Int) {}
            override fun onNaviDirectionChanged(i: Int) {}
            override fun onDayAndNightModeChanged(i: Int) {}
            override fun onBroadcastModeChanged(i: Int) {}
            override fun onScaleAutoChanged(b: Boolean) {}
            override fun getCustomNaviView(): View? {return null}
            override fun getCustomNaviBottomView(): View? {return null}
            override fun getCustomMiddleView(): View? {return null}
        }
        // Uses the application context rather than the activity.
        AmapNaviPage.getInstance().showRouteActivity(applicationContext,naviParams, callBack)
    }
    fun showReauestSuccessDialog(){
        val dialog=RequestSuccessDialog("完成发货",R.mipmap.ic_success)
        // An empty tag is passed, so the dialog cannot be found again by tag.
        dialog.show(supportFragmentManager,"")
        // After 2000 ms the Timer thread opens navigation and has the UI thread close the success
        // dialog without any further tap, also when the screen is in the background by then;
        // onDestroy cancels the timer.
        timer = Timer()
        timer?.schedule(object :TimerTask(){
            override fun run() {
                goMap()
                runOnUiThread { dialog.dismissAllowingStateLoss() }
            }

        },2000)
    }

    /**
     * Runs after the presenter reports success; the progress dialog is dismissed before the
     * success dialog and its delayed navigation start.
     */
    override fun confirmStartCarSuccess() {
        isCarStarted=true
        commitTv.text="开启导航"
        ActivitiesManager.getInstance().finishActivity(AcceptedOrderDetailAct::class.java)
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY))
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_UPDATA_DOT))
        dismissProgressDialog()
        showReauestSuccessDialog()

    }

    /**
     * The presenter's message is shown as is, and isCarStarted stays false, so the driver can
     * submit again.
     */
    override fun confirmStartCarFail(des: String) {
        showToast(des)
        dismissProgressDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loading
    }

    override fun onDestroy() {
        // Cancelling first stops a scheduled navigation launch from firing on a destroyed screen.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Runs on every keystroke in the empty weight, total weight or price field, so all derived
     * values are recomputed from scratch each time. A partial number such as "." counts as blank.
     */
    @OnTextChanged(value = [R.id.car_weight_edt, R.id.total_weight_tv, R.id.price_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var carWeight=BigDecimal.ZERO
        if (!carWeightEdt.text.isBlank()){
            carWeight = carWeightEdt.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
        var totalWeight=BigDecimal.ZERO
        if (!totalWeightEdt.text.isBlank()){
            totalWeight = totalWeightEdt.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
        // The test uses BigDecimal equals, which compares scale too: a blank or unparsable field
        // gives ZERO and clears the goods weight, while "0.0" does not match and goes on to the
        // subtraction.
        if(carWeight==BigDecimal.ZERO||totalWeight==BigDecimal.ZERO){
            goodsWeightTv.text=""
            return
        }
        // The goods weight is the loaded total minus the empty weight, passed to sub3 with 2.
        var goodsWeight = UtilsBigDecimal.sub3(totalWeight,carWeight,2)
        // stripTrailingZeros trims the display, so a value such as 5.50 shows as 5.5 and 5.00 as
        // 5.
        goodsWeight=goodsWeight.stripTrailingZeros();
        var goodsWeightStr = goodsWeight.toPlainString()
        goodsWeightTv.text=if(goodsWeightStr=="0.00")"" else goodsWeightStr

        // A blank or unparsable price falls back to ONE, so the total price then shows the goods
        // weight itself, e.g. goods 5.5 gives 5.5.
        var price = BigDecimal.ONE
        if (!priceEdt.text.isBlank()){
            price = priceEdt.text.toString().toBigDecimalOrNull() ?: BigDecimal.ONE
        }
        // The total price is the goods weight times the price, passed to mul3 with 2; it is
        // display only and is not sent by commit.
        var totalPrice = UtilsBigDecimal.mul3(goodsWeight,price,2)
        totalPrice=totalPrice.stripTrailingZeros();
        totalPriceTv.text=totalPrice.toPlainString()?:""
    }


}
