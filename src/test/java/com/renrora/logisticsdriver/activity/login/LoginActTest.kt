/*
 * Logs in through the login form, first with a wrong password and then with the right one. The
 * wrong attempt must leave no token; the right one must mark the app as logged in, store the token
 * under user_token and the user data under user_data, open HomeUserAct and finish the login
 * screen.
 */
package com.renrora.logisticsdriver.activity.login

import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.activity.home.HomeUserAct
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

class LoginActTest : AppTest() {

    @Test
    fun logsInWithPhoneAndPassword() {
        val act = launch(LoginAct::class.java)
        // The login button stays unclickable until both phone and password are filled.
        assertFalse(act.loginTv.isClickable)
        act.phoneEdt.setText(DRIVER_PHONE)
        assertFalse(act.loginTv.isClickable)
        act.psdEdt.setText("654321")
        act.loginTv.performClick()
        waitUntil { ShadowToast.showedToast("账号或密码错误") }
        // A rejected login leaves the in-memory token empty.
        assertTrue(app.userToken.isEmpty())

        act.psdEdt.setText(DRIVER_PASSWORD)
        act.loginTv.performClick()
        waitUntil { ShadowToast.showedToast("登录成功") }
        val sp = SharedPreferencesTools.getInstance(app)
        assertTrue(app.isLogin)
        // The persisted token matches the in-memory one, so a restart would restore this session.
        assertEquals(app.userToken, sp.getStringValue("user_token", ""))
        assertEquals(DRIVER_PHONE, app.userDetailBean.userPhone)
        assertTrue(sp.getStringValue("user_data", "").contains(DRIVER_PHONE))
        assertEquals(HomeUserAct::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        // Login finishes itself after starting home, so back does not return to it.
        assertTrue(act.isFinishing)
    }
}
