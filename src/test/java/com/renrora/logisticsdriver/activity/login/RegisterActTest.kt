/*
 * Registers a new account from the login screen: an invalid phone is rejected before any code is
 * sent, a valid one gets a code and starts the countdown, and the code the backend recorded is
 * entered with a password. The test then logs in with the new account and expects userAuth 1 on
 * it.
 */
package com.renrora.logisticsdriver.activity.login

import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RegisterActTest : AppTest() {

    @Test
    fun registersWithSmsCodeThenLogsIn() {
        val login = launch(LoginAct::class.java)
        login.registerTv.performClick()
        val act = follow(login, RegisterAct::class.java)
        val phone = "13900000009"
        // A seven-digit phone is rejected in the app, so the backend never records a code for the
        // full number.
        act.phoneEdt.setText("1390000")
        act.getCodeTv.performClick()
        waitUntil { ShadowToast.showedToast("请检查手机号是否正确！") }
        assertEquals(null, backend.lastCode(phone))

        act.phoneEdt.setText(phone)
        act.getCodeTv.performClick()
        waitUntil { ShadowToast.showedToast("验证码获取成功！") }
        assertFalse(act.getCodeTv.isClickable)
        // The countdown starts at 60, formatted through the app's count_down_time_text string,
        // while the button is disabled.
        assertEquals(act.getString(R.string.count_down_time_text).format(60), act.getCodeTv.text.toString())
        // The code is read from the backend, which records the last code it issued per phone.
        act.verfyCodeEdt.setText(backend.lastCode(phone))
        act.psdEdt.setText("abc123")
        act.registerTv.performClick()
        waitUntil { ShadowToast.showedToast("注册成功!") }
        assertTrue(act.isFinishing)
        login(phone, "abc123")
        // A freshly registered driver starts with userAuth 1.
        assertEquals(1, app.userDetailBean.userAuth)
    }
}
