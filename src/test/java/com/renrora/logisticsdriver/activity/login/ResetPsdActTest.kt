/*
 * Resets a forgotten password from the login screen with an SMS code: a wrong code is refused, the
 * recorded code sets the new password and closes the screen. Afterwards the old password fails on
 * the login form and the new one logs in.
 */
package com.renrora.logisticsdriver.activity.login

import com.renrora.logisticsdriver.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ResetPsdActTest : AppTest() {

    @Test
    fun resetsForgottenPasswordWithSmsCode() {
        val login = launch(LoginAct::class.java)
        login.forgetPsdTv.performClick()
        val act = follow(login, ResetPsdAct::class.java)
        act.phoneEdt.setText(DRIVER_PHONE)
        act.getCodeTv.performClick()
        waitUntil { ShadowToast.showedToast("验证码获取成功！") }
        act.verfyCodeEdt.setText("x")
        act.psdEdt.setText("newpass1")
        // The password is entered before the wrong code is submitted, so the code check is what
        // rejects this attempt.
        act.commitTv.performClick()
        waitUntil { ShadowToast.showedToast("验证码错误") }

        act.verfyCodeEdt.setText(backend.lastCode(DRIVER_PHONE))
        act.commitTv.performClick()
        waitUntil { ShadowToast.showedToast("密码重设成功！") }
        assertTrue(act.isFinishing)

        login.phoneEdt.setText(DRIVER_PHONE)
        login.psdEdt.setText(DRIVER_PASSWORD)
        login.loginTv.performClick()
        // The old password no longer works once the reset succeeds.
        waitUntil { ShadowToast.showedToast("账号或密码错误") }
        login(DRIVER_PHONE, "newpass1")
    }
}
