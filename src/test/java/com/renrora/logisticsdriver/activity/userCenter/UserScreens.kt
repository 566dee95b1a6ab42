package com.renrora.logisticsdriver.activity.userCenter

import android.app.Activity
import org.junit.Assert.assertEquals
import com.renrora.logisticsdriver.R
import com.contrarywind.view.WheelView
import android.view.MotionEvent
import android.os.SystemClock
import android.inputmethodservice.KeyboardView
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.activity.home.HomeUserAct
import org.robolectric.Shadows.shadowOf
import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import java.io.File

/** What the profile and car screens' tests share: home's drawer, taps, dialogs, photo picking, backend state. */
abstract class UserScreens : AppTest() {

    /** Logs in, opens home and takes the drawer entry (a menu id) or, with 0, the drawer's header. */
    fun <T : Activity> fromDrawer(item: Int, cls: Class<T>): T {
        login()
        val home = launch(HomeUserAct::class.java)
        if (item == 0) home.navigationView.getHeaderView(0).performClick()
        else home.navigationView.menu.performIdentifierAction(item, 0)
        return follow(home, cls)
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        waitUntil { true }
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T {
        waitUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Taps the photo slot, takes "从相册选择" in the bottom menu and hands back a picture as the gallery would. */
    fun pick(activity: FragmentActivity, id: Int) {
        tap(activity, id)
        val menu = dialog<BottomMenuFragment>(activity).view as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "从相册选择" }.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(File("stubs/backend/files/car.png").readBytes()) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    fun user(phone: String = DRIVER_PHONE): JsonObject =
        backend.state().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("userPhone").asString == phone }

    /** Opens the picker behind the row, turns its wheel to the item and confirms. */
    fun choose(activity: Activity, id: Int, item: Int) {
        tap(activity, id)
        activity.findViewById<WheelView>(R.id.options1)!!.setCurrentItem(item)
        tap(activity, R.id.tv_finish)
    }

    /** Touches the plate field (or what covers it) and types the plate key by key on the plate keyboard. */
    fun plate(activity: Activity, plate: String, field: Int) {
        touch(activity.findViewById(field)!!, 5f, 5f)
        val keyboard = activity.findViewById<KeyboardView>(R.id.keyboard_view)!!
        assertEquals(View.VISIBLE, keyboard.visibility)
        for (c in plate) {
            val key = keyboard.keyboard.keys.first { it.label == c.toString() }
            touch(keyboard, key.x + key.width / 2f + keyboard.paddingLeft, key.y + key.height / 2f + keyboard.paddingTop)
        }
        assertEquals(plate, text(activity, R.id.car_num_et))
    }

    fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitUntil { true }
    }

    /** Picks a photo for the slot while the server is down, so its upload fails. */
    fun failedUpload(activity: FragmentActivity, id: Int, phone: String = DRIVER_PHONE) = offline(phone) {
        pick(activity, id)
        waitUntil { toast().orEmpty().startsWith("Failed to connect") }
    }

    /** Picks a photo for the slot and waits for its upload. */
    fun upload(activity: FragmentActivity, id: Int) {
        pick(activity, id)
        val uploads = activity.javaClass.getDeclaredField("pendingUploads").apply { isAccessible = true }
        waitUntil { uploads.getInt(activity) == 0 }
    }
}
