package com.renrora.logisticsdriver.activity.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.home.HomeUserAct
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.home.fragment.userFragment1.OrderFragment
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.MyOrdersFragment
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.core.utils.MapNaviUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** What the order screens' tests share: the home lists' rows, dialogs, and the backend's view of orders. */
abstract class OrderScreens : AppTest() {

    /** Home after login at the start of order 50001, with the list of the given tab (0 hall, 1 my orders) loaded. */
    fun home(tab: Int, before: () -> Unit = {}): HomeUserAct {
        login()
        before()
        fix(30.2741, 120.1551)
        val home = launch(HomeUserAct::class.java)
        // The hall loads on pushDriver's answer, which the local backend gives before the tab exists: pull to refresh.
        if (tab == 0) (list(home, 0).parent as SmartRefreshLayout).autoRefresh()
        waitUntil { list(home, tab).adapter?.itemCount ?: 0 > 0 }
        return home
    }

    fun list(home: HomeUserAct, tab: Int): RecyclerView = home.supportFragmentManager.fragments
        .first { if (tab == 0) it is OrderFragment else it is MyOrdersFragment }.view!!.findViewById<RecyclerView>(R.id.recycler_view)!!

    /** The row at the position of the given list, laid out as on screen. */
    fun row(list: RecyclerView, position: Int = 0): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tapRow(list: RecyclerView, position: Int = 0) = row(list, position).findViewById<View>(R.id.root_view)!!.performClick()

    fun fix(lat: Double, lon: Double) {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        waitUntil { true }
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /** Confirms the TipsDialog the screen shows. */
    fun confirmTips(activity: FragmentActivity) {
        waitUntil { activity.supportFragmentManager.fragments.any { it is TipsDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is TipsDialog }
        dialog.view!!.findViewById<View>(R.id.commit_tv)!!.performClick()
        waitUntil { true }
    }

    /** Records the text of each success dialog the screen shows from now on (they close by themselves). */
    fun successes(activity: FragmentActivity): List<String> {
        val shown = mutableListOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is RequestSuccessDialog) shown.add(f.contentTv.text.toString())
            }
        }, false)
        return shown
    }

    fun installGaode() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = MapNaviUtils.PN_GAODE_MAP })

    /** The driver's orders as the backend holds them (history holds every state). */
    fun myOrders(): List<JsonObject> =
        api("driverLogistics/getHistoryMyOrder?currentPage=1&pageSize=50&keyword=").getAsJsonObject("message")
            .getAsJsonArray("records").map { it.asJsonObject }

    fun hallOrders(): List<JsonObject> =
        api("driverLogistics/getOrderList?currentPage=1&pageSize=50&keyword=&startAddress=").getAsJsonObject("message")
            .getAsJsonArray("records").map { it.asJsonObject }

    /** Puts the driver's own orders into a state directly at the backend, as another device of his would. */
    fun api(path: String, form: Map<String, String>? = null): JsonObject {
        val request = Request.Builder().url(baseUrl + path).header("userToken", app.userToken)
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        return Gson().fromJson(OkHttpClient().newCall(request.build()).execute().body()!!.string(), JsonObject::class.java)
    }

    /** Accepts order 50001 (8 t at 100/t) at the backend and returns the new driver order's id. */
    fun acceptedOrder(): String {
        api("driverLogistics/agreeMyOrder", mapOf("type" to "0", "driverOrderId" to "50001_10001", "orderId" to "50001",
            "logisticsQuotation" to "100", "receivingCapacity" to "8"))
        return myOrders().first { it.get("orderId").asString == "50001" && it.get("mystatus").asInt == 1 }.get("driverOrderId").asString
    }

    /** Opens the first row of My orders as an accepted order, its details loaded. */
    fun openAcceptedOrder(home: HomeUserAct): AcceptedOrderDetailAct {
        tapRow(list(home, 1))
        val detail = follow(home, AcceptedOrderDetailAct::class.java)
        waitUntil { text(detail, R.id.logistics_num_tv).isNotEmpty() }
        return detail
    }

    fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** The driver switches to another app: the screen pauses, saves its state and stops. */
    fun background(activity: Activity) = InstrumentationRegistry.getInstrumentation().run {
        callActivityOnPause(activity)
        callActivityOnSaveInstanceState(activity, Bundle())
        callActivityOnStop(activity)
    }

    fun successShown(activity: FragmentActivity) = activity.supportFragmentManager.fragments.any { it is RequestSuccessDialog }
}
