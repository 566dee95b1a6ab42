/*
 * Changes the account phone in two screens. The first shows the current phone, sends it a code and
 * accepts only that code before finishing and opening the second screen. The second sends a code
 * to the new phone; accepting it logs the driver out, opens the login screen, and the new phone
 * then logs in with the unchanged password.
 */
package com.renrora.logisticsdriver.activity.login

import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.activity.userCenter.UserCenterAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ResetAccountActTest : AppTest() {

    @Test
    fun changesPhoneInTwoStepsThenLogsInWithIt() {
        login()
        val center = launch(UserCenterAct::class.java)
        center.phoneLayout.performClick()
        val step1 = follow(center, ResetAccountAct::class.java)
        // Step one shows the phone currently on the account.
        assertEquals(DRIVER_PHONE, step1.phoneTv.text.toString())
        step1.getCodeTv.performClick()
        waitUntil { ShadowToast.showedToast("验证码获取成功！") }
        step1.verfyCodeEdt.setText("x")
        step1.commitTv.performClick()
        // A wrong code keeps the driver on step one with an error toast.
        waitUntil { ShadowToast.showedToast("验证码错误") }
        step1.verfyCodeEdt.setText(backend.lastCode(DRIVER_PHONE))
        step1.commitTv.performClick()
        // A correct code makes step one finish as it opens step two.
        waitUntil { step1.isFinishing }

        val step2 = follow(step1, ResetAccount2Act::class.java)
        val phone = "13900000008"
        step2.phoneEdt.setText(phone)
        step2.getCodeTv.performClick()
        // There is no toast to wait for here, so the test waits for the backend to record the new
        // phone's code.
        waitUntil { backend.lastCode(phone) != null }
        step2.verfyCodeEdt.setText(backend.lastCode(phone))
        step2.commitTv.performClick()
        waitUntil { ShadowToast.showedToast("修改成功，请重新登陆！") }
        // A successful change ends the session, which is why a fresh login with the new phone
        // follows.
        assertFalse(app.isLogin)
        follow(step2, LoginAct::class.java)
        login(phone, DRIVER_PASSWORD)
    }
}
