/*
 * Exercises MyPushService by handing it JSON payloads as the push cloud would and reading what it
 * leaves behind: the posted notification, refreshed in-app state and the screen its tap opens.
 * push() builds the payload, starts the service once under Robolectric and finds the resulting
 * notification by title; tap() fires that notification's PendingIntent, checks that exactly one
 * activity of the expected class was started and launches it with the same intent. Tests that
 * expect a notification log in first, since a push arriving while logged out posts nothing.
 */
package com.renrora.logisticsdriver.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.home.HomeUserAct
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.MyOrdersFragment
import com.renrora.logisticsdriver.activity.order.OrderDetailAct
import com.renrora.logisticsdriver.activity.userCenter.CarDetailActivity
import com.renrora.logisticsdriver.activity.userCenter.NewAuthenticationAct
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    /** Delivers a payload to the push service as the push cloud would, "bizID":null when it has none; returns its notification. */
    private fun push(type: String, title: String, bizID: String? = null, driverOrderId: String = ""): Notification? {
        // serializeNulls keeps "bizID":null in the JSON, where Gson would otherwise drop the key;
        // the default empty driverOrderId is still sent.
        val payload = GsonBuilder().serializeNulls().create().toJson(mapOf("title" to title, "message" to "详情请查看",
            "type" to type, "bizID" to bizID, "driverOrderId" to driverOrderId)).toByteArray()
        Robolectric.buildService(MyPushService::class.java, Intent().putExtra("payload", payload)).create().startCommand(0, 1)
        waitUntil { true }
        // Found by title so each call gets its own notification while earlier ones stay shown;
        // null when the service posted none.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title }
    }

    /** Taps the notification and opens the screen it starts. */
    private fun <T : Activity> tap(n: Notification, cls: Class<T>): T {
        n.contentIntent.send()
        waitUntil { true }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // A second started activity would mean the tap opened more than one screen.
        assertNull(shadowOf(app).nextStartedActivity)
        // The screen is launched with the captured intent so it receives the push's extras.
        return launch(cls, intent)
    }

    @Test
    fun messageShowsNotificationAndRefreshesOnlyWhileLoggedIn() {
        assertNull(push("1", "您有新的订单", "50001"))

        login()
        val home = launch(HomeUserAct::class.java)
        val mine = home.supportFragmentManager.fragments.first { it is MyOrdersFragment }.view!!
            .findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { mine.adapter != null }
        val before = mine.adapter!!.itemCount
        // Agreeing to an order straight on the backend gives this driver one more order before the
        // push, so the refresh that type 8 triggers takes the list from before to before + 1.
        val form = FormBody.Builder().add("type", "0").add("driverOrderId", "50001_10001").add("orderId", "50001")
            .add("logisticsQuotation", "100").add("receivingCapacity", "8").build()
        OkHttpClient().newCall(Request.Builder().url(baseUrl + "driverLogistics/agreeMyOrder")
            .header("userToken", app.userToken).post(form).build()).execute().close()
        val n = push("8", "您的订单已更新")!!
        assertEquals("详情请查看", n.extras.getString(Notification.EXTRA_TEXT))
        waitUntil { mine.adapter!!.itemCount == before + 1 }

        // Type 10 lowers userAuth to 3 both in memory and in the saved user_data JSON.
        push("10", "司机资质审核不通过")!!
        assertEquals(3, app.userDetailBean.userAuth)
        assertTrue(SharedPreferencesTools.getInstance(app).getStringValue("user_data", "").contains("\"userAuth\":3"))
    }

    @Test
    fun tappingTheNotificationOpensTheScreenOfItsType() {
        login()
        // Type 1 opens the order detail, types 15 and 16 the car detail for bizID 30001, and type
        // 9, with no bizID, the verification form.
        val order = tap(push("1", "您有新的订单", "50001", "50001_10001")!!, OrderDetailAct::class.java)
        waitUntil { order.orderNumTv.text.toString() == "HY202406010001" }
        val car = tap(push("15", "车辆信息审核未通过", "30001")!!, CarDetailActivity::class.java)
        waitUntil { car.carNumEdt.text.toString() == "浙A12345" }
        tap(push("16", "车辆年审通知", "30001")!!, CarDetailActivity::class.java)
        val auth = tap(push("9", "欢迎新司机加入")!!, NewAuthenticationAct::class.java)
        waitUntil { auth.nameEdt.text.toString() == "张伟" }
    }

    @Test
    fun everyNotificationKeepsItsOwnOrderWhileOthersAreShown() {
        login()
        // 101 orders, 50001 to 50101, are pushed as type 5; every shown notification must keep its
        // own pushBizID, and since all ids have five digits the string sort matches numeric order.
        val orders = (1..101).map { (50000 + it).toString() }
        orders.forEach { push("5", "订单$it", it) }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(orders, shown.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("pushBizID")!! }.sorted())
    }
}
