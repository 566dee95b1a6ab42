/*
 * Tests the order after acceptance: loading and departure, the in-transit map with its arrival
 * check, and the navigation screen's lifecycle. Backend state is seeded inside home's block,
 * either through api() calls to the driver endpoints or by editing the order JSON under the
 * backend's lock. The map app is installed first, so that navigation starts route intents. Arrival
 * depends on the device position, which fix() moves next to the destination.
 */
package com.renrora.logisticsdriver.activity.order

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.order.dialog.TipsDialog2

/** Issue 6: loading and departure, the order in transit on the map, the navigation screen. */
class TransitTest : OrderScreens() {

    @Test
    fun loadingWeighsTheGoodsDepartsAndStartsNavigation() {
        installGaode()
        // The current position and address are set before loading, because departure stores that
        // position on the order (checked below).
        app.latAndLon = "30.2741,120.1551"
        app.detailAddress = "杭州市西湖区文三路90号"
        val home = home(1) { acceptedOrder() }
        val detail = openAcceptedOrder(home)
        tap(detail, R.id.accept_tv)
        val loading = follow(detail, LoadingAct::class.java)
        // The price field is prefilled with the accepted quote of 100.
        assertEquals("100", text(loading, R.id.price_edt))
        loading.findViewById<EditText>(R.id.car_weight_edt)!!.setText(".")
        loading.findViewById<EditText>(R.id.total_weight_tv)!!.setText("12")
        tap(loading, R.id.commit_layout)
        // A car weight of "." counts as missing, so this toast comes first.
        assertEquals("请输入空车重量", toast())
        loading.findViewById<EditText>(R.id.car_weight_edt)!!.setText("20")
        loading.findViewById<EditText>(R.id.total_weight_tv)!!.setText("12")
        tap(loading, R.id.commit_layout)
        // A loaded weight of 12 below the empty weight of 20 is refused.
        assertEquals("装车重量必须大于空车重量", toast())
        loading.findViewById<EditText>(R.id.total_weight_tv)!!.setText("28")
        // The goods weight is loaded minus empty, 28 - 20 = 8, and the total is 8 × 100 = 800.
        assertEquals("8" to "800", text(loading, R.id.goods_weight_edt) to text(loading, R.id.total_price_tv))

        val shown = successes(loading)
        tap(loading, R.id.commit_layout)
        // After departure the commit button turns into the navigation button, and the detail
        // screen closes.
        waitUntil { text(loading, R.id.commit_tv) == "开启导航" && detail.isFinishing }
        // Exactly one success message is shown for the departure.
        assertEquals(listOf("完成发货"), shown)
        background(loading)
        waitUntil { !successShown(loading) }
        val order = myOrders().first { it.get("orderId").asString == "50001" }
        // Departure sets mystatus 2 and stores the empty weight as "20" and the carried tonnage as
        // 8.
        assertEquals(listOf(2, "20", 8), listOf(order.get("mystatus").asInt, order.get("mycarWeight").asString, order.get("mycarryingCapacity").asInt))
        assertEquals("30.2741,120.1551", order.get("mylongitudeAndLatitude").asString)
        // The route intent starts only after departure, so it is polled for.
        waitUntil { started(loading)?.dataString?.startsWith("androidamap://route/plan/") == true }
    }

    @Test
    fun inTransitOrderIsDrawnOnTheMapAndArrivesOnlyWhenNear() {
        installGaode()
        val home = home(1) {
            val id = acceptedOrder()
            // confirmStartCar puts the order in transit, and trajectory adds a point along the
            // way.
            api("driverLogistics/confirmStartCar", mapOf("driverId" to "10001", "driverOrderId" to id, "orderId" to "50001",
                "carWeight" to "20", "carryingCapacity" to "8", "longitudeAndLatitude" to "30.2741,120.1551", "address" to "文三路", "logisticsQuotation" to "100"))
            api("driverLogistics/trajectory", mapOf("longitudeAndLatitude" to "30.8,120.9", "address" to "途中"))
        }
        tapRow(list(home, 1))
        val transit = follow(home, InTransitOrderDetailAct::class.java)
        val map = transit.mMapView.map
        // The screen counts as loaded once the logistics number shows and two polylines are on the
        // map.
        waitUntil { text(transit, R.id.logistics_number_tv).isNotEmpty() && map.polylines.size == 2 }
        assertEquals(3, map.mapScreenMarkers.size)
        tap(transit, R.id.send_message_layout)
        assertEquals("smsto:13900000011", started(transit)!!.dataString)
        tap(transit, R.id.navigation_tv)
        assertTrue(started(transit)!!.dataString!!.contains("dlat=31.2304&dlon=121.4737"))

        tap(transit, R.id.commit_tv)
        // From the default position, arriving is refused as too far away.
        assertEquals("离目的地距离过远，无法执行此操作！", toast())
        // The new position is 0.0001 degree from the destination in both latitude and longitude.
        fix(31.2305, 121.4738)
        // A single pass through waitUntil lets the queued location update be handled before the
        // tap.
        waitUntil { true }
        val shown = successes(transit)
        tap(transit, R.id.commit_tv)
        confirmTips(transit)
        waitUntil { "已确认到达！" in shown }
        background(transit)
        // After arrival the commit button hides, and the order in the backend moves to mystatus 3.
        waitUntil { transit.commitTv.visibility == View.GONE && !successShown(transit) }
        assertEquals(3, myOrders().first { it.get("orderId").asString == "50001" }.get("mystatus").asInt)
    }

    @Test
    fun inTransitOrderBearsAFailedLoadAndTheBoundDriversTipCloses() {
        installGaode()
        val home = home(1) {
            val id = acceptedOrder()
            // The isBind change must happen while the order is still in the backend, before home
            // loads the list.
            api("driverLogistics/confirmStartCar", mapOf("driverOrderId" to id))
            // A bound driver (isBind not "2") only learns that the broker confirms the arrival.
            synchronized(backend) { backend.state().getAsJsonArray("driverOrders").last().asJsonObject.addProperty("isBind", "1") }
        }
        offline {
            tapRow(list(home, 1))
            val transit = follow(home, InTransitOrderDetailAct::class.java)
            // While offline the detail load fails with a toast, and navigation then starts
            // nothing.
            waitUntil { toast() != null }
            tap(transit, R.id.navigation_tv)
            assertEquals(null, started(transit))
        }
        tapRow(list(home, 1))
        val transit = follow(home, InTransitOrderDetailAct::class.java)
        waitUntil { text(transit, R.id.logistics_number_tv).isNotEmpty() }
        fix(31.2305, 121.4738)
        waitUntil { true }
        tap(transit, R.id.commit_tv)
        // For a bound driver, the tap shows this tip instead of the confirm dialog.
        val tip = transit.supportFragmentManager.fragments.single { it is TipsDialog2 } as TipsDialog2
        assertEquals("到达目的地后 请联系经纪人确认订单完成", tip.tipsTv.text.toString())
        tip.cancelTv.performClick()
        // Cancelling the tip removes it without any further step.
        waitUntil { transit.supportFragmentManager.fragments.none { it is TipsDialog2 } }
    }

    @Test
    fun navigationScreenFollowsTheLifecycleToItsEnd() {
        // setup() runs create, start and resume; the rest of the chain must reach destroy without
        // throwing.
        val screen = Robolectric.buildActivity(NavigationMapAct::class.java).setup()
        screen.pause().stop().destroy()
        assertTrue(screen.get().isDestroyed)
    }
}
