/*
 * Changes the password from settings. A confirmation that does not match is refused first, then a
 * wrong old password; with both right, the change logs the driver out and clears the stored token.
 * The login screen opens and the new password logs in.
 */
package com.renrora.logisticsdriver.activity.login

import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.activity.userCenter.SettingAct
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ResetPsdWithPsdActTest : AppTest() {

    @Test
    fun changesPasswordThenLogsInAgain() {
        login()
        val settings = launch(SettingAct::class.java)
        settings.resetPsdLayout.performClick()
        val act = follow(settings, ResetPsdWithPsdAct::class.java)
        act.oldPsdEdt.setText("wrong1")
        act.newPsdEdt.setText("abc123")
        act.psdEdt.setText("abc124")
        act.commitTv.performClick()
        // The mismatch is reported while the old password is still wrong, so the confirmation is
        // checked first.
        waitUntil { ShadowToast.showedToast("两次输入的密码不一致") }
        act.psdEdt.setText("abc123")
        act.commitTv.performClick()
        // With matching new passwords, the wrong old password is what gets rejected.
        waitUntil { ShadowToast.showedToast("原密码错误") }

        act.oldPsdEdt.setText(DRIVER_PASSWORD)
        act.commitTv.performClick()
        waitUntil { ShadowToast.showedToast("修改成功，请重新登陆！") }
        assertFalse(app.isLogin)
        // The default "x" makes a missing key fail the check; only a stored empty token passes.
        assertEquals("", SharedPreferencesTools.getInstance(app).getStringValue("user_token", "x"))
        follow(act, LoginAct::class.java)
        login(DRIVER_PHONE, "abc123")
    }
}
