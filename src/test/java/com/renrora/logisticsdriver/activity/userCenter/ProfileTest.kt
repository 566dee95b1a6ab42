/*
 * Tests the user-centre screens reached from the drawer: the profile, the settings and log-out,
 * the nickname editor and the driver's QR card. Each change is checked on both sides, in the app's
 * userDetailBean and in the backend's user JSON from user(). Dialogs are reached through
 * ShadowDialog, and started screens through the shadow's next started intent.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.login.AgreementTipsAct
import com.renrora.logisticsdriver.activity.login.LoginAct
import com.renrora.logisticsdriver.activity.login.ResetAccountAct
import com.renrora.logisticsdriver.activity.login.ResetPsdWithPsdAct
import com.renrora.logisticsdriver.activity.userCenter.dialog.LoginOutDialog
import com.renrora.logisticsdriver.activity.userCenter.dialog.SexDialog
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 7: profile, settings and log out, nickname, my QR code. */
class ProfileTest : UserScreens() {

    @Test
    fun profileShowsTheDriverAndChangesSexAndPhoto() {
        val profile = fromDrawer(0, UserCenterAct::class.java)
        // The profile shows the seeded driver, with 12 orders and a verified badge.
        assertEquals("张伟" to "13800000001", text(profile, R.id.name_tv) to text(profile, R.id.phone_tv))
        assertEquals("12" to "已认证", text(profile, R.id.order_num_tv) to text(profile, R.id.authentication_tv).trim())
        // The licence plate appears only after the car request answers.
        waitUntil { text(profile, R.id.license_tv) == "浙A12345" }
        assertEquals("中型货车", text(profile, R.id.car_type_tv))
        tap(profile, R.id.phone_layout)
        assertEquals(ResetAccountAct::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        tap(profile, R.id.authentication_layout)
        assertEquals(NewAuthenticationAct::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)

        tap(profile, R.id.sex_layout)
        val sex = ShadowDialog.getLatestDialog() as SexDialog
        sex.womenBtn.performClick()
        sex.commitTv.performClick()
        // Choosing women in the dialog stores userSex 2, shown as "女".
        waitUntil { app.userDetailBean.userSex == 2 }
        assertEquals("女" to 2, text(profile, R.id.sex_tv) to user().get("userSex").asInt)

        val old = app.userDetailBean.userPhoto
        pick(profile, R.id.head_layout)
        // A picked head photo is uploaded, and the stored URL changes to one under files/.
        waitUntil { app.userDetailBean.userPhoto != old }
        assertTrue(app.userDetailBean.userPhoto.startsWith(baseUrl + "files/"))
        assertEquals(user().get("userPhoto").asString, app.userDetailBean.userPhoto)
    }

    @Test
    fun settingsShowTheVersionOpenTheirPagesAndLogOut() {
        val settings = fromDrawer(R.id.nav_send, SettingAct::class.java)
        assertEquals("1.0", text(settings, R.id.version_tv))
        tap(settings, R.id.reset_psd_layout)
        assertEquals(ResetPsdWithPsdAct::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        for (row in listOf(R.id.about_us_layout, R.id.privacy_layout, R.id.agreement_layout)) {
            tap(settings, row)
            val page: Intent = shadowOf(settings).nextStartedActivity
            assertEquals(AgreementTipsAct::class.java.name, page.component!!.className)
            // Only the about-us row passes isAboutUs as true.
            assertEquals(row == R.id.about_us_layout, page.getBooleanExtra("isAboutUs", false))
        }

        val token = app.userToken
        tap(settings, R.id.login_out_tv)
        (ShadowDialog.getLatestDialog() as LoginOutDialog).commitTv.performClick()
        waitUntil { settings.isFinishing }
        assertEquals(LoginAct::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Log-out clears the token both in memory and in shared preferences.
        assertEquals("" to "", app.userToken to SharedPreferencesTools.getInstance(app).getStringValue("user_token", "x"))
        val again = Request.Builder().url(baseUrl + "users/userDetailById").header("userToken", token).build()
        // The old token is sent directly with OkHttp and must now be rejected with statusCode
        // 1001.
        assertTrue(OkHttpClient().newCall(again).execute().body()!!.string().contains("\"statusCode\":1001"))
    }

    @Test
    fun nicknameIsPrefilledRefusedWhenEmptyAndSaved() {
        login()
        val rename = launch(ResetNameAct::class.java)
        // The editor is prefilled with the current nickname.
        assertEquals("老张", rename.nameEdt.text.toString())
        rename.nameEdt.setText(" ")
        tap(rename, R.id.commit_tv)
        // A single space counts as an empty nickname.
        assertEquals("修改后昵称不可为空！", toast())
        rename.nameEdt.setText("张师傅")
        tap(rename, R.id.commit_tv)
        waitUntil { rename.isFinishing }
        // The saved name must reach both the backend and the app.
        assertEquals("张师傅" to "张师傅", user().get("userNickname").asString to app.userDetailBean.userNickname)
    }

    @Test
    fun qrCodeCarriesTheUserId() {
        val card = fromDrawer(R.id.nav_share, QRCodeAct::class.java)
        assertEquals("张伟" to "13800000001", text(card, R.id.name_tv) to text(card, R.id.phone_tv))
        waitUntil { card.qrCodeImg.drawable != null }
        val qr = (card.qrCodeImg.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        // The QR card encodes the user id 10001.
        assertEquals("10001", read.text)
        assertNotEquals(null, card.headImg.drawable)
    }
}
