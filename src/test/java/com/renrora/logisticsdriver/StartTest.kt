/*
 * Robolectric tests of what happens at start and around the session, each driving the app through
 * the shared AppTest helpers (launch, waitUntil, login, toast). The launcher test simulates a GPS
 * fix before SplashActivity starts, then checks the screen it opens and the city, address and
 * coordinates it stores. The session tests show that a stored token is read back when the app is
 * created again, and that a token the backend refuses logs the driver out and opens the login
 * screen. Two further tests cover the progress dialog not being duplicated and the four lines the
 * digest demo prints.
 */
package com.renrora.logisticsdriver

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.renrora.logisticsdriver.activity.base.dialog.ProgressDialog
import com.renrora.logisticsdriver.activity.home.HomeUserAct
import com.renrora.logisticsdriver.activity.home.SplashActivity
import com.renrora.logisticsdriver.activity.login.LoginAct
import com.renrora.logisticsdriver.activity.userCenter.SettingAct
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.main
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** J1 start, J2's session kept across a restart, J8 expired session, J39 digest demo. */
class StartTest : AppTest() {

    @Test
    fun launcherTakesOneFixAndOpensHome() {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is simulated before SplashActivity starts, so the screen finds a location as
        // soon as it asks for one.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.274; longitude = 120.155 })

        val splash = launch(SplashActivity::class.java)
        // The next screen is started asynchronously after the fix arrives, so the test polls for
        // it instead of checking at once.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(HomeUserAct::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // No geocoder answer here: the city is the whole country, the place its coordinates.
        assertEquals("全国", app.currentCity)
        // The two formats differ: detailAddress pads each coordinate to six decimals (30.274
        // becomes 30.274000), while latAndLon keeps them as given.
        assertEquals("30.274000,120.155000", app.detailAddress)
        assertEquals("30.274,120.155", app.latAndLon)
    }

    @Test
    fun sessionIsReadBackAtStart() {
        login()
        // Only the in-memory token is cleared, so isLogin can only come back true if onCreate
        // restores the session from preferences.
        app.userToken = ""
        app.onCreate()
        assertTrue(app.isLogin)
        assertEquals(DRIVER_PHONE, app.userDetailBean.userPhone)
    }

    @Test
    fun expiredSessionClearsLoginAndOpensLoginScreen() {
        login()
        // The backend does not accept this token, so the home screen's first authenticated request
        // takes the expired-session path.
        app.userToken = "expired"
        val home = launch(HomeUserAct::class.java)
        waitUntil { toast() == "登陆凭证过期，请重新登陆！" }

        assertFalse(app.isLogin)
        // The default "x" makes a missing key fail the check; only a stored empty string passes.
        assertEquals("", SharedPreferencesTools.getInstance(app).getStringValue("user_token", "x"))
        assertEquals(LoginAct::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun progressDialogAskedForAgainWhileShownStaysOne() {
        login()
        val screen = launch(SettingAct::class.java)
        repeat(2) {
            screen.showProgressDialog("加载中...")
            // Idling after each request lets the first dialog actually be added, so the second
            // request meets a dialog that is already shown.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<ProgressDialog>().size)
    }

    @Test
    fun digestDemoPrintsMd5Sha1AndSha256() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // An autoflushing UTF-8 stream captures everything main prints.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            main(arrayOf())
        } finally {
            System.setOut(console)
        }
        // trim drops the trailing newline, so lines() yields exactly the four printed lines.
        assertEquals(
            listOf("307db12b733a61f9529b1bbf0812ee43", "32", "124a5081c0e6c98c14701b4715e629ef1e2aaddd",
                "9d471b234343bc60e45f47c2f21900a3c53c4eaebca9927e60d540e45bcd1fd1"),
            out.toString("UTF-8").trim().lines()
        )
    }
}
