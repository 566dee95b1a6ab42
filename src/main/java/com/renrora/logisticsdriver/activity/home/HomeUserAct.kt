/*
 * Home screen for a logged-in driver: a two-page pager (order hall and own orders) tied to tabs, a
 * navigation drawer showing the user's profile, a city selector, and periodic upload of the
 * device's location. At startup, init registers for EventBus events, sends the current city with
 * pushDriver and calls inspect; location tracking starts only when inspect answers "1". Each good
 * location fix stores the address and coordinates in two fields and starts a poller. Each tick of
 * the poller reaches myHandler, which hands those fields to the presenter's trajectory call. The
 * presenter answers through the HomeUserView callbacks, and events posted elsewhere close the
 * progress dialog, switch pages, rerun inspect or rewrite the cached user's userAuth.
 */
package com.renrora.logisticsdriver.activity.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.CityPickerActivity
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.home.fragment.userFragment1.OrderFragment
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.MyOrdersFragment
import com.renrora.logisticsdriver.activity.home.present.HomeUserPresent
import com.renrora.logisticsdriver.activity.home.view.HomeUserView
import com.renrora.logisticsdriver.activity.login.LoginAct
import com.renrora.logisticsdriver.activity.order.HistoryOrderAct
import com.renrora.logisticsdriver.activity.userCenter.CarManagerActivity
import com.renrora.logisticsdriver.activity.userCenter.QRCodeAct
import com.renrora.logisticsdriver.activity.userCenter.SettingAct
import com.renrora.logisticsdriver.activity.userCenter.UserCenterAct
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.renrora.logisticsdriver.core.managers.ActivitiesManager
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.PollingTaskUtil
import com.renrora.logisticsdriver.service.MyService
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both view and presenter host: createView returns this, so every presenter callback lands
 * on the override methods below.
 */
class HomeUserAct : BaseActivity<HomeUserView, HomeUserPresent>(), HomeUserView {

    /**
     * Built in init for MyService and read only by startService.
     */
    private lateinit var serviceIntent: Intent

    @BindView(R.id.go_user_center)
    lateinit var goUserCenter: ImageView
    @BindView(R.id.select_address_layout)
    lateinit var selectAddressLayout: LinearLayout
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.selected_city_tv)
    lateinit var selectedCityTv: TextView
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout
    @BindView(R.id.navigation_view)
    lateinit var navigationView: NavigationView

    /**
     * Header of the navigation drawer, taken in initDrawerLayout. showUserData fills its name,
     * phone and avatar views, so initDrawerLayout must run before showUserData, as init does.
     */
    lateinit var headView: View

    /**
     * Null until the first location fix; startPollingTask uses the null check to decide whether
     * polling already runs.
     */
    private var pollingTaskUtil: PollingTaskUtil? = null

    /**
     * Tab titles, matched by index to fragments: index 0 is the order hall, and index 1 is the
     * user's own orders, which EVENTBUS_SHOW_ORDER_HOME selects.
     */
    private val myTitle = arrayListOf<String>("接单大厅", "我的订单")
    private val fragments = arrayListOf<Fragment>(OrderFragment(), MyOrdersFragment())

    private var mLocationClient: AMapLocationClient? = null

    /**
     * Last good fix: city, district and AOI name joined with no separator, and, on the next line,
     * latitude and longitude joined by a comma. For example, 30.5 and 114.3 give "30.5,114.3".
     * Both stay empty until the first fix with error code 0.
     */
    private var address: String = ""
    private var latAndLon: String = ""

    /**
     * 600 * 1000 ms is 600000 ms, or ten minutes. It serves both as the location client's interval
     * and as the poller's period.
     */
    private val INTERVAL_TIME: Long = 600 * 1000

    private var firstTime: Long = 0//退出程序的第一次点击时间

    /**
     * Receives the poller's messages on the thread that built the activity, which is the main
     * thread. The message content is ignored: each tick just uploads the latest address and
     * coordinates. A tick that arrives while either string is blank sends nothing.
     */
    @SuppressLint("HandlerLeak")
    private val myHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (address.isNullOrBlank() || latAndLon.isNullOrBlank()) {
                return
            }
            presenter.trajectory(address, latAndLon)
            super.handleMessage(msg)
        }
    }

    override fun createView(): HomeUserView {
        return this
    }

    override fun createPresenter(): HomeUserPresent {
        return HomeUserPresent()
    }

    override fun init() {
        EventBus.getDefault().register(this)
        // A limit equal to the page count keeps both fragments alive across tab switches, so
        // neither is rebuilt.
        viewPager.offscreenPageLimit = fragments.size
        // Returns the fragment instances created with the activity, by index, instead of making
        // new ones.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return myTitle[position]
            }
        }
        tabLayout.setupWithViewPager(viewPager)
        initDrawerLayout()
        //获取当前定位城市
        val city = MyApplication.instance!!.getCurrentCity()
        // When the stored city contains 市, its last character is cut off for the label, so 广州市
        // shows as 广州. Any other value leaves the label as laid out. pushDriver still gets the
        // city untrimmed.
        if (!city.isNullOrBlank() && city.contains("市")) {
            selectedCityTv.text = city.substring(0, city.length - 1)
        }
        // This dialog is closed by pushDriverFail, by an EVENTBUS_CLOSE_PROGRESSBAR_DIALOG event
        // or by onPause. pushDriverSuccess does not close it.
        showProgressDialog("加载中...")
        presenter.pushDriver(city)
        showUserData()
        serviceIntent = Intent(this, MyService::class.java)
        // Location tracking waits on this answer: inspectSuccess starts it only for state "1".
        presenter.inspect()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_user
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen. A user who is not logged in is sent to LoginAct
        // while this activity stays underneath, and the update check runs either way.
        if (MyApplication.instance?.isLogin() != true) {
            //未登录
            startActivity(Intent(this, LoginAct::class.java))
        }
        presenter.updataApkWithMyDialog(this)
    }

    /**
     * Undoes the EventBus registration made in init and releases the location client and the
     * poller, so this activity starts no more trajectory uploads.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        pollingTaskUtil?.stopPollingTask()
    }

    /**
     * Leaving the screen hides any loading dialog, including one still waiting on pushDriver.
     */
    override fun onPause() {
        super.onPause()
        dismissProgressDialog()
    }

    private fun startService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }


    private fun startPollingTask() {
        // The first fix starts the poller, with no initial delay (0) and a period of
        // INTERVAL_TIME; later fixes leave it running.
        if (pollingTaskUtil == null) {
            pollingTaskUtil = PollingTaskUtil(myHandler)
            pollingTaskUtil?.startPollingTask(0, INTERVAL_TIME)
        }
    }

    /**
     * Tapping the header opens the user centre. Opening the drawer reloads the profile, so auth
     * changes made by events show up. Every menu selection, matched or not, closes the drawer and
     * is reported as handled.
     */
    private fun initDrawerLayout() {
        headView = navigationView.getHeaderView(0)
        headView.setOnClickListener {
            startActivity(Intent(this, UserCenterAct::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                showUserData()
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }
        })
        // A null tint list keeps the menu icons in their own colours.
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.nav_camera -> {
                        startActivity(Intent(this@HomeUserAct, HistoryOrderAct::class.java))
                    }
                    R.id.nav_car -> {
                        val bean = MyApplication.instance?.getUserDetailBean()
                        // userAuth 1 blocks car management and shows AuthenticationDialog in style
                        // 1 instead. Any other value, or no cached bean, opens CarManagerActivity.
                        if (bean?.userAuth == 1) {
                            val dialog = AuthenticationDialog()
                            dialog.setStyle(1)
                            dialog.show(supportFragmentManager, "")
                        } else {
                            startActivity(Intent(this@HomeUserAct, CarManagerActivity::class.java))
                        }
                    }
                    R.id.nav_send -> {
                        startActivity(Intent(this@HomeUserAct, SettingAct::class.java))
                    }
                    R.id.nav_share -> {
                        startActivity(Intent(this@HomeUserAct, QRCodeAct::class.java))
                    }
                }
                drawerLayout.closeDrawer(GravityCompat.START)
                return true
            }
        })
    }

    /**
     * Any earlier client is stopped and destroyed first, so a repeated inspect answer of "1"
     * replaces the client instead of running a second one.
     */
    private fun initLocation() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        //初始化client
        mLocationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Continuous mode: fixes keep arriving every INTERVAL_TIME until stopLocation.
        locationOption.isOnceLocation = false
        locationOption.interval = INTERVAL_TIME   //设置定位间隔
        //设置定位参数
        mLocationClient?.setLocationOption(locationOption)
        // 设置定位监听
        mLocationClient?.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                if (aMapLocation != null) {
                    // Only error code 0 counts as a fix. A failed fix keeps the previous address
                    // and coordinates, and the poller sends those again.
                    if (aMapLocation.errorCode == 0) {
                        address = aMapLocation.city + aMapLocation.district + aMapLocation.aoiName
                        latAndLon = aMapLocation.latitude.toString() + "," + aMapLocation.longitude.toString()
                        startPollingTask()
                    }
                }
            }
        })
        mLocationClient?.startLocation()
    }

    @SuppressLint("CheckResult")
    private fun getPermision() {
        val rxPermissions = RxPermissions(this)
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean) {
                        if (aBoolean) {
                            // 用户同意使用权限
                            //开始定位
                            mLocationClient?.startLocation()
                        } else {
                            // 用户拒绝使用权限
                            Toast.makeText(this@HomeUserAct, "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    @SuppressLint("CheckResult")
    private fun showUserData() {
        val bean = MyApplication.instance?.getUserDetailBean()
        //设置用户数据，头像\用户名
        if (bean == null || bean.userAuth == 2
                || bean.userAuth == 4 || bean.userAuth == 5
                || bean.userAuth == 6 || bean.userAuth == 7) {
            headView.findViewById<TextView>(R.id.name_tv)?.text = bean?.userName
            if (!bean?.userPhone.isNullOrBlank()) {
                headView.findViewById<TextView>(R.id.phone_tv)?.text = "${bean?.userPhone}"
            }
            headView.findViewById<TextView>(R.id.phone_tv)?.setTextColor(resources.getColor(R.color.register_text_color))
            headView.findViewById<TextView>(R.id.phone_tv)?.textSize = 17f
        } else {
            headView.findViewById<TextView>(R.id.name_tv)?.text = bean?.userPhone
            headView.findViewById<TextView>(R.id.phone_tv)?.text = "认证后即可使用我们的服务"
            headView.findViewById<TextView>(R.id.phone_tv)?.setTextColor(resources.getColor(R.color.login_blue_bg))
            headView.findViewById<TextView>(R.id.phone_tv)?.textSize = 14f
        }
        // A non-blank photo URL is loaded with all disk caching, a centre crop and a circular
        // crop. No bean or a blank URL loads the default head image instead. If the header has no
        // head_img view, the method returns before loading anything.
        if (bean != null && !bean.userPhoto.isBlank()) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            Glide.with(this)
                    .load(bean.userPhoto)
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(headView.findViewById<ImageView>(R.id.head_img) ?: return)
        } else {
            Glide.with(this)
                    .load(resources.getDrawable(R.mipmap.ic_user_head)).into(headView.findViewById<ImageView>(R.id.head_img) ?: return)
        }
    }

    override fun pushDriverSuccess() {
        // Through the pager, so an answer that beats the first layout still finds the hall page.
        viewPager.post { EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME)) }
    }

    override fun pushDriverFail(string: String) {
        showToast(string)
        dismissProgressDialog()
    }

    /**
     * Any state other than "1" leaves location tracking as it is.
     */
    override fun inspectSuccess(state: String) {
        if (state == "1") {
            initLocation()
        }
    }

    override fun inspectFail(string: String) {
        showToast(string)
    }

    /**
     * Runs when the presenter reports that login is needed. The client is destroyed and cleared,
     * and the poller is stopped, so myHandler gets no more ticks.
     */
    override fun trajectoryNeedLogin() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
        pollingTaskUtil?.stopPollingTask()

    }

    @OnClick(R.id.go_user_center, R.id.select_address_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.go_user_center -> {
                drawerLayout.openDrawer(GravityCompat.START)
            }
            R.id.select_address_layout -> {
                // 切换定位城市
                val cityPickerIntent = Intent(this@HomeUserAct, CityPickerActivity::class.java)
                // Request code 10000 is the one onActivityResult checks for.
                startActivityForResult(cityPickerIntent, 10000)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // An open drawer takes any key, not only Back, and is closed instead.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Exiting takes two Back presses within 2000 ms. A first press at t shows the hint and
            // records t. A second press at t+1500 finishes all activities, while one at t+2500
            // only repeats the hint and resets the time. Because firstTime starts at 0, the first
            // press always shows the hint.
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Toast.makeText(this@HomeUserAct, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            } else {
                //退出程序
                ActivitiesManager.getInstance().finishAllActivity()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data intent is ignored.
        if (requestCode == 10000 && data != null) {
            val city = data.getStringExtra("picked_city")
            // Only a city that differs from the label is stored in the app instance and sent again
            // with pushDriver, which refreshes the order hall through pushDriverSuccess. Picking
            // the city already shown does nothing.
            if (city != selectedCityTv.text) {
                selectedCityTv.text = city
                //切换城市了
                MyApplication.instance!!.setCurrentCity(city)
                presenter.pushDriver(city!!)
            }
        }
    }

    /**
     * Called on the main thread. The checks are separate ifs, so an event code runs only the
     * branch whose constant it equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        if (messageEvent.code == Constants.EVENTBUS_CLOSE_PROGRESSBAR_DIALOG) {
            dismissProgressDialog()
        }
        if (messageEvent.code == Constants.EVENTBUS_UPDATA_DOT) {
            presenter.inspect()
        }
        if (messageEvent.code == Constants.EVENTBUS_SHOW_ORDER_HOME) {
            viewPager.setCurrentItem(1)
        }
        // Each auth event rewrites userAuth on the cached bean, saves it under "user_data" and
        // stores it on the app instance. The drawer shows the new state the next time it opens.
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_USER_AUTH_3_DATA) {
            val userDetailBean = MyApplication.instance!!.getUserDetailBean()
            userDetailBean.userAuth = 3
            SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", userDetailBean, UserDetailBean::class.java)
            MyApplication.instance?.setUserDetailBean(userDetailBean)
        }

        if (messageEvent.code == Constants.EVENTBUS_REFRESH_USER_AUTH_2_DATA) {
            val userDetailBean = MyApplication.instance!!.getUserDetailBean()
            userDetailBean.userAuth = 2
            SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", userDetailBean, UserDetailBean::class.java)
            MyApplication.instance?.setUserDetailBean(userDetailBean)
        }

        // This event stores userAuth 6, which showUserData treats like 2: name and phone in the
        // normal style.
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_USER_AUTH_4_DATA) {
            val userDetailBean = MyApplication.instance!!.getUserDetailBean()
            userDetailBean.userAuth = 6
            SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", userDetailBean, UserDetailBean::class.java)
            MyApplication.instance?.setUserDetailBean(userDetailBean)
        }
    }

}
