/*
 * Tests the my-cars screens: the list with its current-car badge, adding, editing and deleting a
 * car, switching the current car, and the audit records. Tests edit the backend's cars JSON
 * directly before opening a screen and read it back afterwards to check what was submitted. The
 * private helpers at the end tap a menu item and return the started intent (menu), launch that
 * intent after checking its class (open), and lay a list out so a position has a bound row
 * (holder). badge reads the resource a row's right_iv background was created from, and row opens a
 * car's detail from the list.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.previewlibrary.GPreviewActivity
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.userCenter.adapter.NoCommitDialog
import com.renrora.logisticsdriver.activity.userCenter.popwindow.MenuPopWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Issue 8: my cars: list, add, view, edit, delete, switch, audit records. */
class CarsTest : UserScreens() {

    @Test
    fun carListMarksTheCurrentCarAndItsMenuOpensTheCarScreens() {
        val cars = fromDrawer(R.id.nav_car, CarManagerActivity::class.java)
        waitUntil { cars.recyclerView.adapter!!.itemCount == 2 }
        // Only the first car, the current one, has the current-car badge; 0 means no background.
        assertEquals(listOf(R.mipmap.ic_current_car, 0), (0..1).map { badge(cars.recyclerView, it) })
        // Adding opens the car detail with an empty carId.
        assertEquals(CarDetailActivity::class.java.name to "", menu(cars, 1)!!.let { it.component!!.className to it.getStringExtra("carId") })
        assertEquals(AuditRecordActivity::class.java.name, menu(cars, 2)!!.component!!.className)
        assertEquals(SelectCarActivity::class.java.name, menu(cars, 3)!!.component!!.className)
    }

    @Test
    fun frozenDriverGetsTheFrozenDialogInsteadOfAddingOrSwitching() {
        // userAuth 6 freezes the account.
        user().addProperty("userAuth", 6)
        val cars = fromDrawer(R.id.nav_car, CarManagerActivity::class.java)
        for (item in listOf(1, 3)) {
            // For a frozen account, adding and switching start nothing and show the frozen-account
            // dialog instead.
            assertNull(menu(cars, item))
            dialog<AuthenticationDialog>(cars).run { assertEquals("帐号冻结中", titleTv.text.toString()); dismiss() }
        }
    }

    @Test
    fun addedCarIsCheckedSubmittedAndListedUnderAudit() {
        val cars = fromDrawer(R.id.nav_car, CarManagerActivity::class.java)
        waitUntil { cars.recyclerView.adapter!!.itemCount == 2 }
        val add = open(menu(cars, 1), CarDetailActivity::class.java)
        // A new car has its own title and no delete button.
        assertEquals("新增车辆" to View.GONE, text(add, R.id.title_tv) to add.deleteCarTv.visibility)
        tap(add, R.id.commit_tv)
        // An empty form is refused on the plate first.
        assertEquals("请完善车牌照信息", toast())

        plate(add, "浙B12345", R.id.content_layout)
        choose(add, R.id.car_type_layout, 4)
        for ((id, value) in listOf(R.id.car_weight_et to "32", R.id.car_weight2_et to "18", R.id.car_length_et to "9.6",
            R.id.car_width_et to "2.4", R.id.car_height_et to "2.7")) add.findViewById<EditText>(id)!!.setText(value)
        choose(add, R.id.axle_num_layout, 6)
        choose(add, R.id.level_layout, 5)
        choose(add, R.id.color_layout, 1)
        assertEquals(listOf("重型货车", "6轴以上", "国六", "黄牌"), listOf(R.id.car_type_tv, R.id.axle_num_tv, R.id.level_tv, R.id.color_tv).map { text(add, it) })
        upload(add, R.id.vehicle_license_img)
        upload(add, R.id.vehicle_license2_img)
        // A failed upload leaves the side photo unset, so submitting asks for it.
        failedUpload(add, R.id.car1_img)
        tap(add, R.id.commit_tv)
        assertEquals("请先上传车辆侧身45度照片", toast())
        // The failed photo must be deleted before it can be uploaded again.
        tap(add, R.id.car1_delete_img)
        upload(add, R.id.car1_img)
        tap(add, R.id.car1_img)
        // Tapping an uploaded photo opens the preview.
        assertEquals(GPreviewActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)

        tap(add, R.id.commit_tv)
        waitUntil { add.isFinishing }
        waitUntil { cars.recyclerView.adapter!!.itemCount == 3 }
        val car = car("浙B12345")
        // Each chosen index is stored one higher: type 4→"5", axles 6→"7", level 5→"6" and color
        // 1→"2". carState "2" means the car is under audit.
        assertEquals(listOf("2", "5", "32", "18", "7", "6", "2"), listOf("carState", "carType", "allWeight", "carLoad", "carAxleNumber",
            "carEmissionStandard", "carNumberColor").map { car.get(it).asString })
        // The side photo is stored as a URL under the backend's files/ path.
        assertEquals(car.get("carSideImg").asString.startsWith(baseUrl + "files/"), true)
    }

    @Test
    fun failedCarIsEditedThenViewedReadOnlyAndDeleted() {
        // A car failed in audit, state 4, opens editable and shows the audit remark.
        car("浙A67890").apply { addProperty("carState", 4); addProperty("auditRemark", "行驶证照片不清晰") }
        val cars = fromDrawer(R.id.nav_car, CarManagerActivity::class.java)
        waitUntil { cars.recyclerView.adapter!!.itemCount == 2 }
        val edit = row(cars, 1)
        waitUntil { text(edit, R.id.title_tv) == "修改车辆" }
        assertEquals(listOf("行驶证照片不清晰", "31", "20", "4轴", "浙A67890"), listOf(R.id.tips_tv, R.id.car_weight_et, R.id.car_weight2_et,
            R.id.axle_num_tv, R.id.car_num_et).map { text(edit, it) })
        edit.carWeight2Edt.setText("22")
        tap(edit, R.id.commit_tv)
        waitUntil { edit.isFinishing }
        // Resubmitting puts the car back to state 2 and stores the changed load.
        assertEquals("2" to "22", car("浙A67890").let { it.get("carState").asString to it.get("carLoad").asString })

        val view = row(cars, 1)
        waitUntil { text(view, R.id.title_tv) == "车辆详情" }
        // A car under audit opens read-only, with no commit button and a disabled weight field.
        assertEquals(View.GONE to false, view.commitTv.visibility to view.carWeightEdt.isEnabled)
        tap(view, R.id.delete_car_tv)
        dialog<TipsDialog>(view).view!!.findViewById<View>(R.id.commit_tv)!!.performClick()
        waitUntil { view.isFinishing }
        waitUntil { cars.recyclerView.adapter!!.itemCount == 1 }
        // After deletion, the driver's only car with isdel 0 is the first one.
        assertEquals(listOf("浙A12345"), backend.state().getAsJsonArray("cars").map { it.asJsonObject }
            .filter { it.get("isdel").asInt == 0 && it.get("driverId").asString == "10001" }.map { it.get("carNumber").asString })
    }

    @Test
    fun switchingTheCurrentCarRefusesOneUnderAudit() {
        // State 2 must be refused when switching, and state 3 accepted.
        car("浙A67890").addProperty("carState", 2)
        val cars = fromDrawer(R.id.nav_car, CarManagerActivity::class.java)
        waitUntil { cars.recyclerView.adapter!!.itemCount == 2 }
        val select = open(menu(cars, 3), SelectCarActivity::class.java)
        waitUntil { select.recyclerView.adapter!!.itemCount == 2 }
        // Ticking position 1 selects the second car for the switch.
        holder(select.recyclerView, 1).findViewById<CheckBox>(R.id.check_box)!!.performClick()
        fun switchToSecond() {
            tap(select, R.id.commit_tv)
            dialog<TipsDialog>(select).view!!.findViewById<View>(R.id.commit_tv)!!.performClick()
        }
        switchToSecond()
        assertEquals("该车辆未通过审核，不能切换", dialog<NoCommitDialog>(select).tipsTv.text.toString())
        dialog<NoCommitDialog>(select).cancelTv.performClick()
        waitUntil { select.supportFragmentManager.fragments.none { it is NoCommitDialog } }

        car("浙A67890").addProperty("carState", 3)
        switchToSecond()
        waitUntil { select.supportFragmentManager.fragments.any { it is RequestSuccessDialog } }
        waitUntil { select.isFinishing }
        // A switch sets carStatus 1 on the new car and 0 on the old one, and the badge moves in
        // the list.
        assertEquals(1 to 0, car("浙A67890").get("carStatus").asInt to car("浙A12345").get("carStatus").asInt)
        waitUntil { badge(cars.recyclerView, 1) == R.mipmap.ic_current_car }
        assertEquals(0, badge(cars.recyclerView, 0))
    }

    @Test
    fun switchListScrolledToACarWithoutPhotoShowsNone() {
        // Eight copies get carIds 30003 to 300010 and plates 浙B12343 to 浙B123410, for ten cars in
        // all.
        for (i in 3..10) backend.state().getAsJsonArray("cars").add(car("浙A67890").deepCopy().apply { addProperty("carId", "300$i"); addProperty("carNumber", "浙B1234$i") })
        // The last copy has no side photo in either field.
        car("浙B123410").apply { addProperty("carSideImg", ""); addProperty("carSideImgUrl", "") }
        login()
        val list = launch(SelectCarActivity::class.java).recyclerView
        waitUntil { list.adapter!!.itemCount == 10 && photo(list.getChildAt(0)) != null }
        // The list is scrolled 30 pixels per poll until position 9 has a bound row.
        waitUntil { list.scrollBy(0, 30); list.findViewHolderForAdapterPosition(9) != null }
        // A row reused for the car without a photo must not keep an earlier car's image.
        assertNull(photo(list.findViewHolderForAdapterPosition(9)!!.itemView))
    }

    @Test
    fun auditRecordsShowEachCarsAuditStateAndOpenTheCar() {
        // The record of car 30002 is set to state 4, which must show the audit-failed badge.
        backend.state().getAsJsonArray("carRecords").map { it.asJsonObject }.first { it.get("carId").asString == "30002" }.addProperty("carState", 4)
        val cars = fromDrawer(R.id.nav_car, CarManagerActivity::class.java)
        val records = open(menu(cars, 2), AuditRecordActivity::class.java)
        waitUntil { records.recyclerView.adapter!!.itemCount == 2 }
        // Positions are looked up by plate, since the records' order is not fixed.
        val rows = (0..1).associate { holder(records.recyclerView, it).findViewById<TextView>(R.id.car_num_tv)!!.text.toString() to it }
        assertEquals(R.mipmap.ic_audited to R.mipmap.ic_audit_fail, badge(records.recyclerView, rows["浙A12345"]!!) to badge(records.recyclerView, rows["浙A67890"]!!))
        holder(records.recyclerView, rows["浙A67890"]!!).findViewById<View>(R.id.root_view)!!.performClick()
        // Tapping a record opens the car with its carId.
        assertEquals("30002", shadowOf(records).nextStartedActivity.getStringExtra("carId"))
    }

    /**
     * last() makes the most recently added car with that plate win.
     */
    private fun car(plate: String): JsonObject = backend.state().getAsJsonArray("cars").map { it.asJsonObject }
        .last { it.get("carNumber").asString == plate }

    /** Taps the menu button and the menu's item (1 add, 2 audit records, 3 switch); returns what it starts. */
    private fun menu(cars: CarManagerActivity, item: Int): android.content.Intent? {
        tap(cars, R.id.right_iv)
        // The menu is the latest popup window shown, and items 1 to 3 map to list indexes 0 to 2.
        val menu = shadowOf(app).latestPopupWindow as MenuPopWindow
        listOf(menu.menu1Layout, menu.menu2Layout, menu.menu3Layout)[item - 1].performClick()
        return shadowOf(cars).nextStartedActivity
    }

    private fun <T : Activity> open(intent: android.content.Intent?, cls: Class<T>): T {
        assertEquals(cls.name, intent!!.component!!.className)
        return launch(cls, intent)
    }

    private fun holder(list: RecyclerView, position: Int): View {
        // The list is measured and laid out at 480×2000, because findViewHolderForAdapterPosition
        // returns null for positions that have no bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun badge(list: RecyclerView, position: Int): Int =
        holder(list, position).findViewById<ImageView>(R.id.right_iv)!!.background?.let { shadowOf(it).createdFromResId } ?: 0

    private fun photo(row: View) = row.findViewById<ImageView>(R.id.car_img)!!.drawable

    private fun row(cars: CarManagerActivity, position: Int): CarDetailActivity {
        holder(cars.recyclerView, position).findViewById<View>(R.id.root_view)!!.performClick()
        return open(shadowOf(cars).nextStartedActivity, CarDetailActivity::class.java)
    }
}
