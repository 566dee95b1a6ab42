/*
 * Splash screen that asks for storage, location and phone-state permissions, then takes one
 * high-accuracy location fix before opening HomeUserAct. init creates the location client before
 * asking for permissions, so the client already exists when the grant arrives and startLocation
 * runs. A successful fix stores the city, a concatenated address and a "lat,lon" string on the
 * shared MyApplication instance. Both a denied permission and a successful fix start HomeUserAct
 * and finish this activity.
 */
package com.renrora.logisticsdriver.activity.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.present.SplashPresent
import com.renrora.logisticsdriver.activity.home.view.SplashView
import com.tbruyelle.rxpermissions2.RxPermissions

class SplashActivity : BaseActivity<SplashView, SplashPresent>(), SplashView {

    override fun init() {
        initLocation()
        getPermision()
    }

    override fun createView(): SplashView {
        return this
    }

    override fun createPresenter(): SplashPresent {
        return SplashPresent()
    }

    //声明AMapLocationClient类对象
    private var mLocationClient: AMapLocationClient? = null


    //初始化定位
    private fun initLocation() {
        // Any earlier client is destroyed before a new one is made, because the listener below can
        // call initLocation again.
        mLocationClient?.onDestroy()
        mLocationClient = null
        mLocationClient = AMapLocationClient(this@SplashActivity)

        val option = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        //设置是否只定位一次
        option.isOnceLocation = true

        mLocationClient?.setLocationOption(option)

        mLocationClient?.setLocationListener { location ->
            if (location != null) {
                // An errorCode of 0 marks a successful fix; any other code only shows a toast and
                // leaves the activity on the splash screen.
                if (location.errorCode == 0) {
                    //解析定位结果
                    var city:String
                    // A blank city is stored as 全国 in currentCity, while the address below still
                    // joins the raw city, district and AOI name.
                    if (location.city.isBlank()) {
                        city = "全国"
                    } else {
                        city = location.city
                    }
                    val address = location.city + location.district + location.aoiName


                    MyApplication.instance?.detailAddress = address
                    MyApplication.instance?.currentCity = city

                    // Coordinates are stored as latitude, a comma and longitude, so 31.23 and
                    // 121.47 give "31.23,121.47". A blank address rebuilds the client instead.
                    if (!MyApplication.instance!!.detailAddress.isBlank()) {
                        MyApplication.instance?.latAndLon =
                            location.latitude.toString() + "," + location.longitude.toString()
                    } else {
                        initLocation()
                    }

                    startActivity(Intent(this@SplashActivity, HomeUserAct::class.java))
                    finish()

                } else {
                    showToast("获取位置失败")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getPermision() {
        //动态申请权限
        val rxPermission = RxPermissions(this)
        // request emits one combined boolean, which is true only when every listed permission is
        // granted.
        rxPermission
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
            .subscribe { granted ->
                if (granted) {
                    mLocationClient?.startLocation()
                } else {
                    // When permissions are refused, no location is requested and the app moves on
                    // without city or coordinates.
                    Toast.makeText(this, "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this@SplashActivity, HomeUserAct::class.java))
                    finish()
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client when the activity is destroyed, including after either call
        // to finish.
        mLocationClient?.onDestroy()
    }
}
