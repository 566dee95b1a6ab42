/*
 * Runs the whole app in one Robolectric test against a local backend: it grants every requested
 * permission, fakes a GPS fix, opens the launcher activity, then advances the main looper in
 * steps, typing credentials once on the login screen and opening each activity the current one
 * starts. The final screen is drawn into a bitmap and saved as PNG.
 */
package com.renrora.logisticsdriver

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File
import java.time.Duration

/**
 * The README's run command: the backend stand-in on loopback and the app from its launcher in
 * Robolectric, pointed at it; prints each screen it reaches and writes the last one to a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() {
        val backend = Backend.start(Integer.getInteger("backend.port", 7002))
        // BaseNetWork reads this property when each instance is built, so it must be set before
        // any screen creates a network model.
        System.setProperty("logistics.baseUrl", "http://127.0.0.1:${backend.port()}/")
        val app = MyApplication.getInstance()
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
        // The fix property is latitude,longitude; fewer than two numbers throws, and extra ones
        // are ignored.
        val (lat, lon) = System.getProperty("fix", "30.274,120.155").split(",").map { it.trim().toDouble() }
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })

        var screen: Activity = Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className) as Class<Activity>
        ).setup().get()
        println("screen: ${screen.javaClass.simpleName}")
        var loggedIn = false
        // 300 steps of 100 ms give the app 30 s of device time, while the 20 ms sleeps give
        // network threads real time to answer.
        for (step in 0 until 300) {
            // The device's clock moves on with each step, so frames and delayed work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // The loggedIn flag limits this to one attempt, so a failed login is not retyped and
            // clicked again on each step.
            if (screen.javaClass.simpleName == "LoginAct" && !loggedIn) {
                loggedIn = true
                screen.findViewById<EditText>(R.id.phone_edt)!!.setText(System.getProperty("phone", "13800000001"))
                screen.findViewById<EditText>(R.id.psd_edt)!!.setText(System.getProperty("password", "123456"))
                screen.findViewById<TextView>(R.id.login_tv)!!.performClick()
            }
            // The screen started last is the one on top, as on a phone.
            val next = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull() ?: continue
            // Implicit intents with no component, and components that are not activities, are
            // skipped, leaving the current screen in place.
            val cls = Class.forName(next.component?.className ?: continue)
            if (!Activity::class.java.isAssignableFrom(cls)) continue
            // Passing the intent hands its extras to the new activity.
            screen = Robolectric.buildActivity(cls as Class<Activity>, next).setup().get()
            println("screen: ${cls.simpleName}")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen written to target/screen.png")
        backend.stop()
    }
}
