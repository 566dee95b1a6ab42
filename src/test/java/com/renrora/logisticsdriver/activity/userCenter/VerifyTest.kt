/*
 * Drives the driver-verification screens end to end under Robolectric through the UserScreens
 * helpers, then checks where the result lands: the backend's user record, the app's cached
 * userDetailBean and the status text on the profile screen. The two-step tests fill
 * NewAuthenticationAct, follow its commit into NextAuthenticationAct and submit there; the other
 * tests cover the one-page AuthenticationAct and the read-only AfterAuthenticationAct. The tests
 * that start a new submission first provoke validation toasts, one caused by an upload made while
 * offline, then clear that slot with its delete icon and upload again before the final commit.
 * Tests on DRIVER_PHONE see a driver whose details are already stored, while 13800000002 starts
 * without them.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.previewlibrary.GPreviewActivity
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Issue 9: driver verification in two steps, the one-page form and the read-only view. */
class VerifyTest : UserScreens() {

    @Test
    fun newDriverVerifiesInTwoStepsFromTheProfileAndIsUnderReview() {
        login("13800000002")
        val profile = launch(UserCenterAct::class.java)
        tap(profile, R.id.authentication_layout)
        val step1 = follow(profile, NewAuthenticationAct::class.java)
        // With nothing filled in, commit stops at its first check, the head photo, and shows that
        // toast.
        tap(step1, R.id.commit_tv)
        assertEquals("请先上传头像", toast())
        upload(step1, R.id.head_view_img)
        type(step1, R.id.name_et, "李强")
        type(step1, R.id.driver_age_et, "5")
        type(step1, R.id.id_card_et, "330106199001011234")
        upload(step1, R.id.card_front_img)
        // This photo is picked while the server is down, so its slot does not count and commit
        // fails on it even though every other field is set; the slot's delete icon clears it
        // before the second attempt.
        failedUpload(step1, R.id.card_driver_img, "13800000002")
        tap(step1, R.id.commit_tv)
        assertEquals("请先上传驾驶证主页图片", toast())
        tap(step1, R.id.card_driver_delete_img)
        upload(step1, R.id.card_driver_img)
        tap(step1, R.id.commit_tv)
        // Commit opens step two only after the server answers, so the test waits for the started
        // intent before following it.
        waitUntil { shadowOf(step1).peekNextStartedActivity() != null }
        val step2 = follow(step1, NextAuthenticationAct::class.java)

        // The plate goes in key by key through the on-screen plate keyboard rather than through
        // setText.
        plate(step2, "浙B12345", R.id.car_num_et)
        // Wheel positions are saved one higher: item 4 here becomes carType 5, and axle 1, level 5
        // and colour 1 become 2, 6 and 2, as the check on the saved record shows.
        choose(step2, R.id.car_type_layout, 4)
        type(step2, R.id.car_weight_et, "18")
        type(step2, R.id.car_weight2_et, "10")
        type(step2, R.id.car_length_et, "6.8")
        type(step2, R.id.car_width_et, "2.4")
        type(step2, R.id.car_height_et, "2.6")
        choose(step2, R.id.axle_num_layout, 1)
        choose(step2, R.id.level_layout, 5)
        choose(step2, R.id.color_layout, 1)
        upload(step2, R.id.vehicle_license_img)
        upload(step2, R.id.vehicle_license2_img)
        failedUpload(step2, R.id.car1_img, "13800000002")
        tap(step2, R.id.commit_tv)
        assertEquals("请先上传车辆侧身45度照片", toast())
        tap(step2, R.id.car1_delete_img)
        upload(step2, R.id.car1_img)
        tap(step2, R.id.commit_tv)
        // A successful submit closes both steps, so the wait covers step one as well.
        waitUntil { step2.isFinishing && step1.isFinishing }

        val user = user("13800000002")
        // userAuth 4 is the under-review status; it must match in the backend record and in the
        // app's cached user, which the profile shows as "认证中 " with its trailing space.
        assertEquals(4, user.get("userAuth").asInt)
        assertEquals(4, app.userDetailBean.userAuth)
        val auth = user.getAsJsonObject("auth")
        assertEquals("李强", auth.get("userName").asString)
        assertEquals("浙B12345", auth.get("carNumber").asString)
        assertEquals(listOf(5, 2, 6, 2), listOf("carType", "carAxleNumber", "carEmissionStandard", "carNumberColor").map { auth.get(it).asInt })
        // A path under /files/ shows that the retried upload, not the failed one, was saved.
        assertTrue(auth.get("carSideImgUrl").asString.contains("/files/"))
        assertEquals("认证中 ", text(launch(UserCenterAct::class.java), R.id.authentication_tv))
    }

    @Test
    fun verifiedDriverChangesTheHeadPhotoAndTheChangeIsUnderReview() {
        login()
        val step1 = launch(NewAuthenticationAct::class.java)
        // The verified driver's stored details load asynchronously, so the test waits for the name
        // before checking that the field is locked.
        waitUntil { text(step1, R.id.name_et) == "张伟" }
        assertFalse(step1.findViewById<View>(R.id.name_et)!!.isEnabled)
        tap(step1, R.id.head_view_img)
        // For an already verified driver, tapping the head photo opens a preview instead of the
        // photo menu.
        assertEquals(GPreviewActivity::class.java.name, shadowOf(step1).nextStartedActivity.component!!.className)

        tap(step1, R.id.change_tv)
        val tips = dialog<TipsDialog>(step1)
        // Confirming the TipsDialog is what lets the head photo slot open the photo menu again,
        // which the upload below relies on.
        tips.view!!.findViewById<View>(R.id.commit_tv)!!.performClick()
        waitUntil { true }
        upload(step1, R.id.head_view_img)
        tap(step1, R.id.commit_tv)
        waitUntil { shadowOf(step1).peekNextStartedActivity() != null }
        val step2 = follow(step1, NextAuthenticationAct::class.java)
        // Step two arrives filled with the stored car and with the plate locked, so it is
        // committed unchanged.
        assertEquals("浙A12345", text(step2, R.id.car_num_et))
        assertEquals("中型货车", text(step2, R.id.car_type_tv))
        assertFalse(step2.findViewById<View>(R.id.car_num_et)!!.isEnabled)
        tap(step2, R.id.commit_tv)
        waitUntil { step2.isFinishing }

        val user = user(DRIVER_PHONE)
        // A change to a verified driver gives userAuth 5 rather than 4, shown as "变更信息中 "; the new
        // photo URL points at the local test server.
        assertEquals(5, user.get("userAuth").asInt)
        assertTrue(user.get("userPhoto").asString.startsWith("http://127.0.0.1"))
        assertEquals("变更信息中 ", text(launch(UserCenterAct::class.java), R.id.authentication_tv))
    }

    @Test
    fun onePageFormChecksTheIdNumberAndSubmitsForReview() {
        login("13800000002")
        val form = launch(AuthenticationAct::class.java)
        type(form, R.id.name_et, "王五")
        type(form, R.id.driver_age_et, "3")
        // Seventeen characters are rejected; the same digits with a trailing X make eighteen and
        // pass the check.
        type(form, R.id.id_card_et, "33010619900101123")
        tap(form, R.id.commit_tv)
        assertEquals("请输入正确的身份证号", toast())
        type(form, R.id.id_card_et, "33010619900101123X")
        for (id in listOf(R.id.card_front_img, R.id.driver_card_front_img, R.id.driver_license_front_img)) upload(form, id)
        // Wheel item 1 is saved as carType 2, one higher, as in the two-step form.
        choose(form, R.id.car_type_tv, 1)
        type(form, R.id.car_style_edt, "东风天锦")
        type(form, R.id.car_license_edt, "浙C54321")
        type(form, R.id.car_id_edt, "LGAX2A1234B567890")
        type(form, R.id.car_age_edt, "2")
        failedUpload(form, R.id.car1_img, "13800000002")
        tap(form, R.id.commit_tv)
        assertEquals("请补充车辆侧面45度的图片资料", toast())
        tap(form, R.id.car1_delete_img)
        upload(form, R.id.car1_img)
        tap(form, R.id.commit_tv)
        waitUntil { form.isFinishing }

        val user = user("13800000002")
        assertEquals(4, user.get("userAuth").asInt)
        assertEquals(4, app.userDetailBean.userAuth)
        val auth = user.getAsJsonObject("auth")
        // Typed "3" and "2" come back as "3.0" and "2.0", so the record holds them as decimal
        // numbers.
        assertEquals(listOf("东风天锦", "LGAX2A1234B567890", "3.0", "2.0"), listOf("carModel", "carIdentificationCode", "drivingAge", "carAge").map { auth.get(it).asString })
        assertEquals(2, auth.get("carType").asInt)
        assertTrue(auth.get("driverLicenseImgUrl").asString.contains("/files/"))
    }

    @Test
    fun readOnlyViewShowsTheSubmissionAndPreviewsItsPhotos() {
        login()
        val view = launch(AfterAuthenticationAct::class.java)
        // Waits for the asynchronous load of the stored submission before reading any field.
        waitUntil { text(view, R.id.car_license_edt) == "浙A12345" }
        // The read-only view hides its commit button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.commit_tv)!!.visibility)
        assertEquals("330106198505061234", text(view, R.id.id_card_et))
        assertEquals("解放J6L", text(view, R.id.car_style_edt))
        tap(view, R.id.car1_img)
        val preview = shadowOf(view).nextStartedActivity
        assertEquals(GPreviewActivity::class.java.name, preview.component!!.className)
        // The preview receives the car photo as a full URL under the test server's baseUrl.
        assertEquals(baseUrl + "files/car.png", preview.getParcelableArrayListExtra<com.previewlibrary.enitity.IThumbViewInfo>("preview_images")!![0].url)
    }

    /**
     * Sets text directly, with no focus or keyboard; the plate field goes through plate() instead.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)
}
