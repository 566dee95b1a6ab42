package com.renrora.logisticsdriver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/**
 * Base of the app's tests: a fresh backend stand-in per test on a free loopback port, the app
 * pointed at it through the logistics.baseUrl setting, every permission of the manifest granted.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: MyApplication get() = MyApplication.getInstance()
    val baseUrl get() = "http://127.0.0.1:${backend.port()}/"

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("logistics.baseUrl", baseUrl)
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
    }

    @After
    fun stopBackend() = backend.stop()

    /** SharedPreferencesTools keeps the first test's preferences in a static; the next app must read its own. */
    @After
    fun forgetPreferences() { SharedPreferencesTools.instance = null }

    /** Logs a driver in as the login screen does, keeping token and profile where the app keeps them. */
    fun login(phone: String = DRIVER_PHONE, password: String = DRIVER_PASSWORD) {
        val http = OkHttpClient()
        val form = FormBody.Builder().add("userName", phone).add("passWord", password).add("userCID", "test")
            .add("userClient", "2").add("userType", "2").add("code", "asdassfs").build()
        val token = call(http, Request.Builder().url(baseUrl + "external/appLogin").post(form).build())
            .getAsJsonObject("message").get("userToken").asString
        val detail = call(http, Request.Builder().url(baseUrl + "users/userDetailById").header("userToken", token).build())
        val user = Gson().fromJson(detail.get("message"), UserDetailBean::class.java)
        app.userToken = token
        app.userDetailBean = user
        SharedPreferencesTools.getInstance(app).putStringValue("user_token", token)
        SharedPreferencesTools.getInstance(app).putObject("user_data", user, UserDetailBean::class.java)
    }

    private fun call(http: OkHttpClient, request: Request): JsonObject {
        val body = Gson().fromJson(http.newCall(request).execute().body()!!.string(), JsonObject::class.java)
        assertEquals(body.toString(), 0, body.get("statusCode").asInt)
        return body
    }

    /** Runs the main looper until the condition holds: network answers arrive from io threads. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    private val screens = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).also { screens += it }.setup().get()

    /** Screens of a test are closed after it, so they hear no events of the next one. */
    @After
    fun closeScreens() {
        // Pending main-thread work runs first: ButterKnife re-enables clicks through it.
        shadowOf(Looper.getMainLooper()).idle()
        screens.asReversed().forEach { runCatching { it.destroy() } }
    }

    /** Opens the screen that the given one started last, as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(cls.name, intent.component?.className)
        return launch(cls, intent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The network drops while the block runs; then the backend is back on its port with its data, and the driver logs in again. */
    fun offline(phone: String = DRIVER_PHONE, block: () -> Unit) {
        val port = backend.port()
        val data = backend.state()
        backend.stop()
        block()
        backend = Backend.start(port)
        synchronized(backend) { data.entrySet().forEach { backend.state().add(it.key, it.value) } }
        login(phone)
    }

    companion object {
        const val DRIVER_PHONE = "13800000001"
        const val DRIVER_PASSWORD = "123456"
    }
}
