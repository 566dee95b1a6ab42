/*
 * Shows the detail screen of an order the driver is carrying. It reads order ids from the
 * launching intent, centres an AMap view, and asks the presenter for the order details and the
 * logistics track at the same time. The two success callbacks fill the text fields and draw routes
 * and markers on the map. The shared counter step keeps the loading dialog up until both requests
 * have answered, and either failure clears it. The commit button compares the driver's last
 * map-reported position with the order's destination and completion range before offering the
 * arrival confirmation, whose success posts a refresh event and hides the button.
 */
package com.renrora.logisticsdriver.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.OnClick

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.TruckRouteRestult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.order.dialog.TipsDialog2
import com.renrora.logisticsdriver.activity.order.present.InTransitOrderDetailPresent
import com.renrora.logisticsdriver.activity.order.view.InTransitOrderDetailView
import com.renrora.logisticsdriver.bean.NetPathBean
import com.renrora.logisticsdriver.bean.OrderBean
import com.renrora.logisticsdriver.bean.PathBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.renrora.logisticsdriver.core.utils.MapNaviUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tbruyelle.rxpermissions2.RxPermissions

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

/**
 * The activity is also its own MVP view: createView returns this, so every presenter result comes
 * back to the callbacks at the end of the class.
 */
class InTransitOrderDetailAct : BaseActivity<InTransitOrderDetailView, InTransitOrderDetailPresent>(), InTransitOrderDetailView {
    override fun getLayoutId() = R.layout.activity_in_transit_order_detail_1

    /**
     * The map object is taken from this view once in init and kept in aMap. The view needs
     * onCreate, onResume, onPause, onDestroy and onSaveInstanceState forwarded, which the
     * lifecycle overrides below do.
     */
    @BindView(R.id.map_view)
    lateinit var mMapView: MapView

    private var aMap: AMap? = null  //地图对象
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.call_phone_layout)
    lateinit var callPhoneLayout: LinearLayout
    @BindView(R.id.send_message_layout)
    lateinit var sendMessageLayout: LinearLayout
    @BindView(R.id.navigation_tv)
    lateinit var navigationTv: TextView
    @BindView(R.id.nested_scroll_view)
    lateinit var nestedScrollView: NestedScrollView
    @BindView(R.id.head_img)
    lateinit var headImg: ImageView
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    @BindView(R.id.order_num_layout)
    lateinit var orderLayout: LinearLayout
    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView
    @BindView(R.id.order_time_layout)
    lateinit var orderTimeLayout: LinearLayout
    @BindView(R.id.order_time_tv)
    lateinit var orderTimeTv: TextView
    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    /**
     * Stays null until getMyOrderListDetailSuccess stores it. Every click branch that reads it
     * returns early while it is null.
     */
    private var orderBean: OrderBean? = null
    @BindView(R.id.goods_type_layout)
    lateinit var goodsTypeLayout: LinearLayout
    @BindView(R.id.goods_type_tv)
    lateinit var goodsTypeTv: TextView
    @BindView(R.id.goods_weight_layout)
    lateinit var goodsWeightLayout: LinearLayout
    @BindView(R.id.goods_weight_tv)
    lateinit var goodsWeightTv: TextView
    @BindView(R.id.min_weight_layout)
    lateinit var minWeightLayout: LinearLayout
    @BindView(R.id.min_weight_tv)
    lateinit var minWeightTv: TextView
    @BindView(R.id.transport_weight_tv)
    lateinit var transportWeightTv: TextView
    @BindView(R.id.price_layout)
    lateinit var priceLayout: LinearLayout
    @BindView(R.id.remake_tips_tv)
    lateinit var remakeTipsTv: TextView
    @BindView(R.id.remake_tv)
    lateinit var remakeTv: TextView
    @BindView(R.id.transport_weight_layout)
    lateinit var transportWeightLayout: LinearLayout
    @BindView(R.id.total_weight_tv)
    lateinit var totalWeightTv: TextView
    @BindView(R.id.logistics_number_tv)
    lateinit var logisticsNumberTv: TextView
    @BindView(R.id.logistics_number_layout)
    lateinit var logisticsNumberLayout: LinearLayout
    @BindView(R.id.need_hide_layout)
    lateinit var needHideLayout: LinearLayout


    /**
     * Read from the intent with a default of 2. Any other value hides the commit button in init.
     */
    private var mystatus: Int = 2
    /**
     * Starts at 0.0 and is only updated by the my-location listener set in init. Until the first
     * fix arrives, the commit distance check measures from latitude 0, longitude 0.
     */
    private var currentLat: Double = 0.0
    private var currentLon: Double = 0.0
    /**
     * Read from the intent with !!, so a missing extra makes init throw. It is only compared with
     * "2" in the commit branch.
     */
    private var isBind: String = "2"//判断是否绑定组街人， 2未绑定
    /**
     * Counts presenter requests still in flight. init raises it twice, each success lowers it by
     * one, and each failure resets it to 0.
     */
    private var step = 0
    private var isShow = false
    /**
     * Created in showReauestSuccessDialog and cancelled in onDestroy.
     */
    private var timer: Timer? = null

    override fun createView(): InTransitOrderDetailView = this

    override fun createPresenter() = InTransitOrderDetailPresent()

    override fun init() {
        // orderId falls back to an empty string. driverOrderId and isBind use !!, so the screen
        // must be started with both extras.
        orderId = intent.getStringExtra("orderId") ?: ""
        type = intent.getIntExtra("type", 0)
        driverOrderId = intent.getStringExtra("driverOrderId")!!
        mystatus = intent.getIntExtra("mystatus", 2)
        isBind = intent.getStringExtra("isBind")!!
        if (mystatus != 2) {
            commitTv.visibility = View.GONE
        }

        BottomSheetBehavior.from(nestedScrollView)
        if (aMap == null) {
            aMap = mMapView.map
        }
        // The app-wide position string is split on a comma, with index 0 used as latitude and 1 as
        // longitude. For example, "30.5,114.3" moves the camera there at zoom 15, while any other
        // number of parts leaves the camera where it is.
        val latAndLon = MyApplication.instance!!.latAndLon.split(",")
        if (latAndLon.size == 2) {
            val latlon = LatLng(latAndLon[0].toDouble(), latAndLon[1].toDouble())
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlon, 15f))  //移动地图
        }
        getPermision()
        // The listener is registered before location() enables my-location, so the first fix
        // already reaches currentLat and currentLon.
        aMap?.setOnMyLocationChangeListener { location ->
            currentLat = location.latitude
            currentLon = location.longitude
            Log.d("----------", "纬度:" + currentLat + "  经度：" + currentLon)
        }
        location()
        showProgressDialog("加载中...")
        // Each increment comes before its request, so step counts both requests. After the two
        // calls it is 2, the first success leaves 1, and the second brings it to 0 and dismisses
        // the dialog.
        step++
        presenter.getMyOrderListDetail(orderId, driverOrderId)
        step++
        presenter.logisticsInformation(driverOrderId)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The map view has to receive the saved state here, before it is drawn.
        mMapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onDestroy() {
        // Cancelling the timer first keeps the pending task from touching views after the map and
        // activity are destroyed.
        timer?.cancel()
        mMapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    @SuppressLint("CheckResult")
    private fun getPermision() {
        // The result is a single boolean for all five permissions. Denying any of them only shows
        // a toast and blocks nothing else on this screen.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe { aBoolean ->
                    if (!aBoolean) {
                        Toast.makeText(this@InTransitOrderDetailAct, "授权失败", Toast.LENGTH_SHORT).show()
                    }
                }
    }

    private fun location() {
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.myLocationType(6)
        // The location dot is hidden but my-location stays enabled, so position updates still
        // reach the listener set in init.
        myLocationStyle.showMyLocation(false)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true
    }

    @SuppressLint("MissingPermission")
    private fun callPhone(phone: String) {
        // ACTION_CALL dials straight away and needs CALL_PHONE. It is only reached through
        // getPermision(phone), which asks for that permission first.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }

    @SuppressLint("CheckResult")
    private fun getPermision(phone: String) {
        // Overload taking a phone number: the call is placed only when CALL_PHONE is granted,
        // otherwise a toast is shown.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        callPhone(phone)
                    } else {
                        Toast.makeText(this@InTransitOrderDetailAct, "授权失败", Toast.LENGTH_SHORT).show()
                    }
                }
    }

    private fun sendSMS(phone: String) {
        val uri = Uri.parse("smsto:$phone")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // An empty body opens the SMS composer with no text, addressed to the given number.
        intent.putExtra("sms_body", "")
        startActivity(intent)
    }

    /**
     * 显示请求成功对话框
     */
    fun showReauestSuccessDialog() {
        val requestSuccessDialog = RequestSuccessDialog("已确认到达！", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")
        // TimerTask runs on a background thread, so the view changes go through runOnUiThread.
        // After 2000 ms the commit button is hidden and the dialog dismissed, also when the screen
        // is in the background by then; onDestroy cancels the timer.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    commitTv.visibility = View.GONE
                    requestSuccessDialog.dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }

    private fun showDialog() {
        // Cancelling the dialog sends nothing. Only the commit listener shows the progress dialog
        // and calls confirmArrive, and confirmArriveSuccess or confirmArriveFail dismisses it.
        val dialog = TipsDialog("请确认收货方已收到货物且货物完好无损坏与丢失")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("")
                presenter.confirmArrive(driverOrderId)
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initData() {
        // The avatar is cached on disk in every form and drawn cropped to a circle.
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.centerCrop()
        Glide.with(this)
                .load(orderBean?.userImg)
                .apply(requestOptions)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(headImg)
        nameTv.text = orderBean?.userName
        // Masks the middle four of eleven digits. For example, 13812345678 is shown as
        // 138****5678, and a number without eleven consecutive digits is shown unchanged.
        phoneTv.text = orderBean?.userPhone?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        orderNumTv.text = orderBean?.orderNumber
        orderTimeTv.text = orderBean?.orderTime
        goodsTypeTv.text = orderBean?.transportGoods
        // stripTrailingZeros with toPlainString turns 20.500 into "20.5" and 30.00 into "30"
        // rather than "3E+1". A null value prints as "null" before the unit.
        goodsWeightTv.text = "${orderBean?.mycarryingCapacity?.stripTrailingZeros()?.toPlainString()}吨"
        minWeightTv.text = "${orderBean?.minTransportNumber?.stripTrailingZeros()?.toPlainString()}吨"
        totalWeightTv.text = "${orderBean?.totalWeight?.stripTrailingZeros()?.toPlainString()}吨"
        // This field is printed without stripping, so it keeps its scale, for example "20.500吨".
        transportWeightTv.text = "${orderBean?.mycarryingCapacity}吨"
        priceTv.text = "${orderBean?.mylogisticsQuotation}元/吨"
        remakeTv.text = orderBean?.remark
        logisticsNumberTv.text = orderBean?.mylogisticsNumber
    }

    @OnClick(R.id.back_img, R.id.send_message_layout, R.id.call_phone_layout, R.id.navigation_tv, R.id.commit_tv, R.id.logistics_number_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.send_message_layout -> {
                if (orderBean == null) {
                    return
                }
                // Messages go to the sender's phone, not to the customer shown in nameTv and
                // phoneTv.
                sendSMS(orderBean!!.senderPhone)
            }
            R.id.call_phone_layout -> {
                if (orderBean == null) {
                    return
                }
                getPermision(orderBean!!.senderPhone)
            }
            R.id.navigation_tv -> goMap()
            R.id.commit_tv -> {
                if (orderBean == null) {
                    return
                }
                // Index 0 is passed as latitude and index 1 as longitude, in the same order used
                // for the map and track points.
                val endLngLat = orderBean!!.endLongitudeAndLatitude.split(",")
                if (endLngLat.size < 2) {
                    return
                }

                val start = LatLng(currentLat, currentLon)
                val end = LatLng(endLngLat[0].toDouble(), endLngLat[1].toDouble())
                // calculateLineDistance returns a straight-line distance in metres, compared with
                // mycompleteRange converted to Float. For example, with a range of 500, a distance
                // of 320.4 passes and 612.0 shows the too-far toast.
                if (getDistance(start, end) <= orderBean!!.mycompleteRange.toFloat()) {
                    //没有绑定组队车主或者没有绑定第三方车主
                    if (isBind=="2"){
                        showDialog()
                    }else{
                        val dialog=TipsDialog2("到达目的地后 请联系经纪人确认订单完成")
                        dialog.show(supportFragmentManager, "")
                    }
                } else {
                    showToast("离目的地距离过远，无法执行此操作！")
                }
            }
            R.id.logistics_number_layout -> {
                if (orderBean == null) {
                    return
                }
                // The QR screen receives mylogisticsNumber under the key "orderBean" and carNumber
                // under the key "driverOrderId".
                val intent = Intent(this, OrderQRCodeAct::class.java)
                intent.putExtra("orderBean", orderBean!!.mylogisticsNumber)
                intent.putExtra("driverOrderId",orderBean!!.carNumber)
                startActivity(intent)

            }
        }
    }

    private fun goMap() {
        // Returns silently when the order has not loaded or the destination has fewer than two
        // parts.
        val endLngLat = orderBean?.endLongitudeAndLatitude?.split(",") ?: return
        if (endLngLat.size < 2) {
            return
        }
        if (MapNaviUtils.isGdMapInstalled(this)) {
            // Only the destination comes from the order. The start is passed as 0.0, 0.0 with a
            // null name, and the destination name is endAddress.
            MapNaviUtils.openGaoDeNavi(this, 0.0, 0.0, null, endLngLat[0].toDouble(), endLngLat[1].toDouble(), orderBean?.endAddress)
        } else {
            showToast("安装高德地图后才能使用导航功能！")
        }

    }

    private fun goMap2(addressName: String, lat: Double, lng: Double) {
        //1、初始化汽车配置信息
        val carInfo = AMapCarInfo()
        carInfo.carType = "1" //设置车辆类型
        carInfo.carNumber = "京A12345" //设置车牌
        carInfo.vehicleSize = "4" //设置车辆大小
        carInfo.vehicleLoad = "100" //设置车辆核载
        carInfo.vehicleWeight = "99" //设置车辆重量
        carInfo.vehicleLength = "25" //设置车辆长度
        carInfo.vehicleWidth = "2" //设置车辆宽度
        carInfo.vehicleHeight = "4" //设置车辆高度
        carInfo.vehicleAxis = "6" //设置车辆轴数
        carInfo.isVehicleLoadSwitch = false //车辆载重开关
        carInfo.isRestriction = true //是否开启躲避限行

        //终点
        val end = Poi(addressName, LatLng(lat, lng), "")
        val op = AmapNaviParams(null, null, end, AmapNaviType.DRIVER)
        op.carInfo = carInfo
        AmapNaviPage.getInstance().showRouteActivity(this, op, object : INaviInfoCallback {
            override fun onInitNaviFailure() {}
            override fun onGetNavigationText(s: String?) {
                //导航时实时播报的文字回调
                Log.d("===========", "语音播报文字：$s")
            }

            override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {
                //导航过程中位置回调
            }

            override fun onArriveDestination(b: Boolean) {
                //到达目的地回调
            }

            override fun onStartNavi(i: Int) {
                //开始导航回调
            }

            override fun onCalculateRouteSuccess(ints: IntArray?) {
                //算路成功回调
            }

            override fun onReCalculateRoute(i: Int) {
                //重新算路回调
            }

            override fun onCalculateRouteFailure(errorCode: Int) {
                //路线规划失败回调
                Log.d("===========", "路线规划失败：$errorCode")
            }

            override fun onStopSpeaking() {
                //停止说话回调
            }

            override fun onExitPage(i: Int) {
                Log.d("===========", "退出组件：$i")
                //页面退出回调
            }

            override fun getCustomMiddleView(): View? {
                return null
            }

            override fun onBroadcastModeChanged(i: Int) {
                //导航播报模式的回调
            }

            override fun onScaleAutoChanged(b: Boolean) {
                //开启或关闭自动比例时的回调
            }

            override fun onNaviDirectionChanged(i: Int) {
                //导航模式切换的回调
            }

            override fun getCustomNaviView(): View? {
                //返回为空时使用默认的导航界面
                return null
            }

            override fun getCustomNaviBottomView(): View? {
                return null
            }

            override fun onDayAndNightModeChanged(i: Int) {
                //白天黑夜切换的回调
            }

            override fun onMapTypeChanged(i: Int) {
                //地图切换的回调
            }

            override fun onArrivedWayPoint(i: Int) {}
            override fun onStrategyChanged(i: Int) {}
        })
    }

    /**
     * 根据经纬度画路线图
     *
     * @param mStartPoint   起点
     * @param mEndPoint     终点
     * @param passedByPoints 途径点
     * @param routeType     为2时路线用蓝色，否则用灰色
     */
    private fun drawPath(mStartPoint: LatLonPoint, mEndPoint: LatLonPoint, passedByPoints: List<LatLonPoint>?, routeType: Int = 1) {
        // Each call creates its own search and adds its own polyline, so the two calls made after
        // the logistics result leave two lines on the map. The camera ends up fitted to whichever
        // answer arrives last.
        val mRouteSearch = RouteSearch(this)
        mRouteSearch.setOnTruckRouteSearchListener(object : RouteSearch.OnTruckRouteSearchListener {
            override fun onTruckRouteSearched(result: TruckRouteRestult?, rCode: Int) {
                // 1000 is the AMap search success code. Any other code, or a result without paths,
                // draws nothing.
                if (rCode == 1000) {
                    //解析result获取规划路线，此处进行简单的数据获取和展示
                    if (result != null && result.paths != null) {
                        val truckPath = result.paths[0]
                        val truckSteps = truckPath!!.steps
                        val points: MutableList<LatLng> = mutableListOf()
                        // All steps of the first path are flattened into one point list, so the
                        // route is drawn as a single polyline.
                        for (truckStep in truckSteps) {
                            for (point in truckStep.polyline) {
                                points.add(LatLng(point.latitude, point.longitude))
                            }
                        }
                        val color = if (routeType == 2) {
                            resources.getColor(R.color.login_blue_bg)
                        } else {
                            resources.getColor(R.color.gray_15)
                        }
                        aMap?.addPolyline(PolylineOptions().addAll(points).width(15f).color(color))
                        val builder = LatLngBounds.Builder()
                        for (i in points.indices) {
                            builder.include(points[i])
                        }

                        // Fits the camera to every drawn point with 200 px of padding, replacing
                        // the zoom-15 position set by moveCamera in drawMarker.
                        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))
                    }
                }
            }
        })
        val fromAndTo = RouteSearch.FromAndTo(mStartPoint, mEndPoint)
        val query = RouteSearch.TruckRouteQuery(fromAndTo, 1, passedByPoints, 2)
        mRouteSearch.calculateTruckRouteAsyn(query)
    }


    private fun moveCamera(lat: Double, lng: Double) {
        // 移动地图
        val update = CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(lat, lng), 15f, 0f, 0f))

        aMap?.moveCamera(update)
    }

    private fun drawMarker() {
        var endPoint: LatLonPoint? = null
        var startPoint: LatLonPoint? = null
        val passPoints: MutableList<LatLonPoint> = mutableListOf()

        // The first track point gets the current-location marker, moves the camera and becomes the
        // start. The last point gets the delivery marker and becomes the end. Every point in
        // between becomes a waypoint.
        for (i in dataList.indices) {
            val lonLatArr = dataList[i].longitudeAndLatitude.split(",")
            val lat = lonLatArr[0].toDouble()
            val lon = lonLatArr[1].toDouble()
            val markerLatLng = LatLng(lat, lon)
            if (i == 0) {
                moveCamera(lat, lon)
                val markerOptions = MarkerOptions()
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_current_location)))
                markerOptions.position(markerLatLng)
                markerOptions.isFlat = true
                aMap?.addMarker(markerOptions)
                startPoint = LatLonPoint(lat, lon)
            } else {
                if (i == dataList.size - 1) {
                    val markerOptions = MarkerOptions()
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_deliver_marker)))
                    markerOptions.position(markerLatLng)
                    markerOptions.isFlat = true
                    aMap?.addMarker(markerOptions)
                    endPoint = LatLonPoint(lat, lon)
                } else {
                    passPoints.add(LatLonPoint(lat, lon))
                }
            }
        }

        // The route is requested from the last point back to the first, so the waypoints are
        // reversed to match. For example, track A, B, C, D becomes a search from D through C and B
        // to A.
        passPoints.reverse()
        // With a single track point, only its marker and the camera move happen and no route is
        // searched.
        if (dataList.size > 1 && endPoint != null && startPoint != null) {
            drawPath(endPoint, startPoint, passPoints)
        }
    }

    /**
     * Result is in metres.
     */
    private fun getDistance(latLng1: LatLng, latLng2: LatLng): Float {
        return AMapUtils.calculateLineDistance(latLng1, latLng2)
    }

    override fun getMyOrderListDetailSuccess(orderBean: OrderBean) {
        this.orderBean = orderBean
        // The order is stored before the count check, and initData runs whether or not the other
        // request is still pending.
        step--
        if (step == 0) {
            dismissProgressDialog()
        }
        initData()
    }

    override fun getMyOrderListDetailFail(des: String) {
        showToast(des)
        // Resetting to 0 means a later success from the other request brings step to -1, so the
        // dialog is not dismissed a second time.
        step = 0
        dismissProgressDialog()
    }

    private var netPathBean: NetPathBean? = null
    private var dataList: MutableList<PathBean> = mutableListOf()
    override fun logisticsInformationSuccess(netPathBean: NetPathBean) {
        // The count is lowered before any parsing, so the early returns below do not keep the
        // loading dialog open.
        step--
        if (step == 0) {
            dismissProgressDialog()
        }
        this.netPathBean = netPathBean
        dataList.clear()
        // The list is replaced rather than appended to, so drawMarker only sees the latest track.
        dataList.addAll(netPathBean.list)
        // 初始化起点
        val startLngLat = dataList.firstOrNull()?.longitudeAndLatitude?.split(",") ?: return
        // An empty list or a malformed point returns early, which also skips the receiver marker
        // and drawMarker.
        if (startLngLat.size < 2) {
            return
        }
        val startPoint = LatLonPoint(startLngLat[0].toDouble(), startLngLat[1].toDouble())

        // 初始化终点
        val endLngLat = netPathBean.end.longitudeAndLatitude.split(",")
        if (endLngLat.size < 2) {
            return
        }
        val endPoint = LatLonPoint(endLngLat[0].toDouble(), endLngLat[1].toDouble())
        // The blue route runs from the first track point to the order's end point. drawMarker then
        // adds the grey route over the track itself.
        drawPath(startPoint, endPoint, null, 2)

        val markerOptions = MarkerOptions()
        markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_receiver_marker
                        )
                )
        )
        // The receiver marker sits on the same end point the blue route targets.
        markerOptions.position(LatLng(endLngLat[0].toDouble(), endLngLat[1].toDouble()))
        markerOptions.isFlat = true
        aMap?.addMarker(markerOptions)

        drawMarker()


    }

    override fun logisticsInformationFail(des: String) {
        showToast(des)
        step = 0
        dismissProgressDialog()
    }

    override fun confirmArriveSuccess() {
        dismissProgressDialog()
        // Posts a refresh event for subscribers of Constants.EVENTBUS_REFRESH_ORDER_MY, then shows
        // the success dialog that later hides the commit button.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY))
        showReauestSuccessDialog()
    }

    override fun confirmArriveFail(des: String) {
        // The commit button stays visible, so the driver can confirm again.
        showToast(des)
        dismissProgressDialog()
    }

    private var type = 0
    /**
     * Used for the detail, logistics and confirm-arrival requests. orderId below is only sent with
     * the detail request.
     */
    private var driverOrderId: String = ""
    private var surplusWeight: BigDecimal = BigDecimal.ZERO
    private var orderId: String = ""
}
