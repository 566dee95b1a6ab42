/*
 * Robolectric tests of the driver's home screen: the order hall (listing, searching, clearing,
 * pull to refresh, loading more), the city picker, My orders reacting to EventBus pushes, retrying
 * a page that failed while offline, the drawer, back-to-exit, the update download, periodic
 * position uploads, and the verification gate. Each test starts from home(), which logs in, sets
 * the city to Hangzhou and launches HomeUserAct, and then drives the main looper with idle,
 * idleFor and waitUntil. The helpers read the lists through their OrderAdapter data or laid-out
 * rows, synthesize drag gestures, post forms straight to the backend with the driver's token, and
 * simulate GPS fixes. Backend state is read and changed only while holding the backend's lock.
 */
package com.renrora.logisticsdriver.activity.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.CityPickerActivity
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.home.dialog.UpDateDialog
import com.renrora.logisticsdriver.activity.home.fragment.userFragment1.OrderFragment
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.MyOrdersFragment
import com.renrora.logisticsdriver.activity.order.HistoryOrderAct
import com.renrora.logisticsdriver.activity.userCenter.CarManagerActivity
import com.renrora.logisticsdriver.activity.userCenter.NewAuthenticationAct
import com.renrora.logisticsdriver.activity.userCenter.QRCodeAct
import com.renrora.logisticsdriver.activity.userCenter.SettingAct
import com.renrora.logisticsdriver.activity.userCenter.UserCenterAct
import com.renrora.logisticsdriver.core.bean.MessageEvent
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter.OrderAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.time.Duration

class HomeTest : AppTest() {

    /** The home screen as Splash opens it for a logged-in driver whose fix lies in Hangzhou. */
    private fun home(phone: String = DRIVER_PHONE): HomeUserAct {
        login(phone)
        // The city is set after login and before launch, so the hall's first request already
        // filters by Hangzhou.
        app.currentCity = "杭州市"
        return launch(HomeUserAct::class.java)
    }

    /**
     * Finds the first attached fragment of type T; throws if none is attached.
     */
    private inline fun <reified T> HomeUserAct.page(): T = supportFragmentManager.fragments.first { it is T } as T

    /**
     * Both the hall and My orders lists are assumed to use OrderAdapter, so this cast serves for
     * either.
     */
    private fun goods(list: RecyclerView) = (list.adapter as OrderAdapter).dataList.map { it.transportGoods }

    /** The first row on screen, as the texts of its goods, departure address and weight. */
    private fun firstRow(list: RecyclerView): String {
        // Idling 100 ms lets the list lay out its rows; without it getChildAt(0) can be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = list.getChildAt(0)
        // For the hall's first order this gives "钢材@杭州市西湖区文三路90号@30吨 /剩余30吨".
        return row.text(R.id.goods_type_tv) + "@" + row.text(R.id.deliver_goods_address_tv) + "@" + row.text(R.id.goods_weight_tv)
    }

    /** Lets ButterKnife's click debounce re-enable itself before the looper is reset. */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * All three events share one down time and x = 100; positive dy pulls down (refresh), negative
     * dy pushes up (load more).
     */
    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // With dy = 400 the pointer goes down at y 300, moves to 700 and lifts at 700.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 300f + dy, MotionEvent.ACTION_UP to 300f + dy))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
    }

    /**
     * Posts a form directly to the backend with the driver's token, the way another device of the
     * same driver would, and returns the raw response body.
     */
    private fun api(path: String, vararg form: Pair<String, String>): String {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(baseUrl + path).header("userToken", app.userToken).post(body).build()
        // The call is synchronous on the test thread, so the backend has applied the change before
        // the next line runs.
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }

    private fun fix(lat: Double, lon: Double) {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Both wall-clock and elapsed-realtime timestamps are set to now, so the fix carries a
        // current time on either clock.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
    }

    @Test
    fun hallListsTheCitysOrdersSearchesRefreshesAndLoadsMore() {
        val hall = home().page<OrderFragment>()
        // With no keyword the Hangzhou hall holds exactly two orders, steel and cement.
        waitUntil { goods(hall.recyclerView) == listOf("钢材", "水泥") }
        assertEquals("钢材@杭州市西湖区文三路90号@30吨 /剩余30吨", firstRow(hall.recyclerView))

        hall.searchEdt.setText("钢材")
        // Only an ACTION_UP of Enter is dispatched, and that alone triggers the search.
        hall.searchEdt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil { goods(hall.recyclerView) == listOf("钢材") }

        hall.searchEdt.setText("没有这种货")
        hall.searchEdt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // A search with no match shows the empty layout and hides the list, rather than showing an
        // empty list.
        waitUntil { hall.noDataLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, hall.recyclerView.visibility)

        // The clear icon is visible only while the field holds text; clicking it empties the field
        // and hides the icon again.
        assertEquals(View.VISIBLE, hall.deleteEdtImg.visibility)
        hall.deleteEdtImg.performClick()
        assertEquals("", hall.searchEdt.text.toString())
        assertEquals(View.GONE, hall.deleteEdtImg.visibility)

        // Pulling down 400 px refreshes with the now empty keyword, so both orders come back and
        // the list is shown again.
        drag(hall.refreshLayout, 400f)
        waitUntil { goods(hall.recyclerView).size == 2 && hall.recyclerView.visibility == View.VISIBLE }
        // Scrolling far past the end triggers load more; the wait ends when the content has slid
        // back into place, and the list keeps its two orders because there is no further page.
        hall.recyclerView.scrollBy(0, 2000)
        waitUntil { hall.refreshLayout.getChildAt(0).translationY == 0f }
        assertEquals(listOf("钢材", "水泥"), goods(hall.recyclerView))
    }

    @Test
    fun hallStillSearchesAfterItsViewIsRecreated() {
        val home = home()
        val hall = home.page<OrderFragment>()
        waitUntil { goods(hall.recyclerView).size == 2 }
        // Detaching and re-attaching rebuilds the fragment's view, so the search below only works
        // if the fragment uses the new views.
        home.supportFragmentManager.beginTransaction().detach(hall).commitNow()
        home.supportFragmentManager.beginTransaction().attach(hall).commitNow()
        hall.searchEdt.setText("钢材")
        hall.searchEdt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil { goods(hall.recyclerView) == listOf("钢材") }
    }

    @Test
    fun pickedCityIsShownReportedAndFiltersTheHall() {
        val home = home()
        val hall = home.page<OrderFragment>()
        waitUntil { goods(hall.recyclerView).size == 2 }

        home.selectAddressLayout.performClick()
        val picker = follow(home, CityPickerActivity::class.java)
        val list = picker.findViewById<ListView>(R.id.city_list_view)!!
        assertEquals("全国", list.getItemAtPosition(0))
        val shanghai = (0 until list.count).first { list.getItemAtPosition(it) == "上海市" }
        list.performItemClick(null, shanghai, 0)
        assertTrue(picker.isFinishing)
        // The picker's result is fed back to home explicitly, since the test has to deliver the
        // finished activity's result itself.
        shadowOf(home).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        assertEquals("上海市", home.selectedCityTv.text.toString())
        assertEquals("上海市", app.currentCity)
        waitUntil { goods(hall.recyclerView) == listOf("电子元件", "纺织品") }
        // Picking a city also updates the first user's pushAddress on the backend.
        synchronized(backend) { assertEquals("上海市", backend.state().getAsJsonArray("users")[0].asJsonObject["pushAddress"].asString) }
    }

    @Test
    fun myOrdersShowTheAcceptedOrderWhenAPushAsksForThem() {
        val home = home()
        val mine = home.page<MyOrdersFragment>()
        waitUntil { mine.noDataLayout.visibility == View.VISIBLE }

        // Order 50001 is accepted at the backend for 10 t at a quote of 120, outside the app.
        api("driverLogistics/agreeMyOrder", "orderId" to "50001", "receivingCapacity" to "10", "logisticsQuotation" to "120")
        // What the push service posts for "您有已接单" and for a refreshed order list.
        EventBus.getDefault().post(MessageEvent(10010))
        EventBus.getDefault().post(MessageEvent(10001))
        // The pager has already moved to the second tab (index 1) by the time post returns.
        assertEquals(1, home.viewPager.currentItem)
        waitUntil { mine.recyclerView.visibility == View.VISIBLE }
        // An accepted row shows only the accepted weight, 10吨, without the remaining part the hall
        // row shows.
        assertEquals("钢材@杭州市西湖区文三路90号@10吨", firstRow(mine.recyclerView))

        // Pushing up 400 px asks for more; the single accepted order stays the only row.
        drag(mine.refreshLayout, -400f)
        waitUntil { mine.refreshLayout.getChildAt(0).translationY == 0f }
        assertEquals(listOf("钢材"), goods(mine.recyclerView))
    }

    @Test
    fun hallAndMyOrdersLoadAgainThePageThatFailedToLoad() {
        login()
        synchronized(backend) {
            // Eleven open orders in Hangzhou and eleven accepted by the driver: a second page of one each.
            val db = backend.state()
            val steel = db.getAsJsonArray("orders")[0].asJsonObject
            // Nine copies of the first order get ids 59000 to 59008, added to the orders already
            // there.
            repeat(9) { db.getAsJsonArray("orders").add(steel.deepCopy().apply { addProperty("orderId", "5900$it") }) }
            val mine = db.getAsJsonArray("driverOrders")[0].asJsonObject
            // Eleven copies of the driver order, ids 69000 to 690010, all get mystatus 1.
            repeat(11) { db.getAsJsonArray("driverOrders").add(mine.deepCopy().apply { addProperty("driverOrderId", "6900$it"); addProperty("mystatus", 1) }) }
        }
        val home = home()
        val lists = listOf(home.page<OrderFragment>().recyclerView, home.page<MyOrdersFragment>().recyclerView)
        // Each list first shows ten rows, leaving one row for a second page.
        waitUntil { lists.all { it.adapter!!.itemCount == 10 } }
        offline {
            lists.forEach { it.scrollBy(0, 100000) }
            // While the load-more request is pending, each list is shifted up to show the footer.
            assertTrue(lists.all { it.translationY < 0f })
            // Once the request fails offline, the lists slide back to 0.
            waitUntil { lists.all { it.translationY == 0f } }
        }
        // Scrolling back one pixel and down again triggers load more once more; reaching 11 rows
        // shows the failed second page is requested again rather than skipped.
        lists.forEach { it.scrollBy(0, -1); it.scrollBy(0, 100000) }
        waitUntil { lists.all { it.adapter!!.itemCount == 11 } }
    }

    @Test
    fun drawerShowsTheDriverAndOpensHisScreens() {
        val home = home()
        home.goUserCenter.performClick()
        val screen = home.window.decorView
        // Ten frames of 100 ms each give the drawer one second to finish opening.
        repeat(10) {
            // The drawer slides as the screen is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        }
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START))
        val header = home.navigationView.getHeaderView(0)
        // The header shows the logged-in driver's name and phone.
        assertEquals("张伟", header.text(R.id.name_tv))
        assertEquals("13800000001", header.text(R.id.phone_tv))

        header.performClick()
        assertEquals(UserCenterAct::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen started by its own menu item.
        for ((item, screen) in listOf(R.id.nav_camera to HistoryOrderAct::class.java, R.id.nav_car to CarManagerActivity::class.java,
                R.id.nav_send to SettingAct::class.java, R.id.nav_share to QRCodeAct::class.java)) {
            home.navigationView.menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheApp() {
        val home = home()
        // No looper time passes between the two presses, so the second falls well within the
        // two-second window.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", toast())
        assertFalse(home.isFinishing)
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(home.isFinishing)
    }

    @Test
    fun newerVersionIsDownloadedWithProgressAndInstalled() {
        // The newer version is set before home launches, so the update check made at start sees
        // it.
        backend.setNewerVersion(true)
        home()
        waitUntil { ShadowDialog.getLatestDialog() is UpDateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpDateDialog
        assertEquals("1.1", dialog.versionNameTv.text.toString())
        assertTrue(dialog.contactTv.text.contains("修复已知问题"))

        val bar = dialog.mNumberProgressBar
        dialog.updataTv.performClick()
        assertEquals(View.VISIBLE, bar.visibility)
        // The download ends with the app killing its own process after starting the install, so
        // that kill marks the end.
        waitUntil { ShadowProcess.wasKilled(Process.myPid()) }
        assertEquals(100, bar.progress)
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installed file must be exactly 16 * 1024 = 16384 bytes long.
        assertEquals(16 * 1024L, File(install.data!!.path!!).length())
    }

    @Test
    fun driverInTransitUploadsHisPositionEveryPeriod() {
        login()
        api("driverLogistics/agreeMyOrder", "orderId" to "50002", "receivingCapacity" to "10", "logisticsQuotation" to "100")
        val order = synchronized(backend) { backend.state().getAsJsonArray("driverOrders").last().asJsonObject }
        // Starting the car puts the order in transit, which is what makes home upload positions.
        api("driverLogistics/confirmStartCar", "driverOrderId" to order["driverOrderId"].asString)
        // Read under the backend's lock on every call, so each poll sees the latest points.
        val points = { synchronized(backend) { order.getAsJsonArray("points").map { it.asJsonObject["longitudeAndLatitude"].asString } } }
        fix(30.3, 120.2)
        launch(HomeUserAct::class.java)
        // One point is already recorded before launch; the upload from the first fix makes it two.
        waitUntil { points().size == 2 }
        // Coordinates are uploaded as "lat,lon" in their plain form, 30.3 and 120.2 giving
        // "30.3,120.2".
        assertEquals("30.3,120.2", points()[1])

        fix(30.4, 120.3)
        // Advancing the looper ten minutes lets the next periodic upload run, now with the second
        // fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        waitUntil { points().size == 3 }
        assertEquals("30.4,120.3", points()[2])
    }

    @Test
    fun unverifiedDriverGetsTheVerificationPromptInsteadOfOrderAndCars() {
        // This phone's account on the backend is not verified.
        val home = home("13800000002")
        val hall = home.page<OrderFragment>()
        waitUntil { goods(hall.recyclerView).size == 2 }
        // Called only for its layout side effect, so the first row exists before it is clicked.
        firstRow(hall.recyclerView)
        hall.recyclerView.getChildAt(0).findViewById<View>(R.id.root_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that exactly one verification dialog was shown.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<AuthenticationDialog>().single()
        assertEquals("立即认证", dialog.titleTv.text.toString())
        dialog.commitTv.performClick()
        assertEquals(NewAuthenticationAct::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.navigationView.menu.performIdentifierAction(R.id.nav_car, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The car menu item starts no screen for an unverified driver.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // The prompt count stays at one, so asking again does not stack a second dialog.
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<AuthenticationDialog>().size)
    }

    @Test
    fun rejectedQualificationPushGatesTheOrders() {
        val home = home()
        val hall = home.page<OrderFragment>()
        waitUntil { goods(hall.recyclerView).size == 2 }
        // The rejection push updates userAuth to 3 before post returns, with no looper idling
        // needed.
        EventBus.getDefault().post(MessageEvent(12000))
        assertEquals(3, app.userDetailBean.userAuth)
        firstRow(hall.recyclerView)
        hall.recyclerView.getChildAt(0).findViewById<View>(R.id.root_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<AuthenticationDialog>().single()
        // A rejected driver sees a different title on the same dialog than an unverified one.
        assertEquals("审核失败", dialog.titleTv.text.toString())
    }
}
