/*
 * Drives the order screens end to end under Robolectric and checks both the views and the
 * backend's JSON order lists after each action. Each test opens home on a tab, sometimes seeding
 * an accepted order first, then reaches each next screen by tapping and following the intent it
 * started. Expected values come from hallOrders() and myOrders(), matched by orderId, rather than
 * from fixed rows. Screens load asynchronously, so every check on loaded data or a finished
 * activity is polled with waitUntil. Success messages are captured with successes() before the tap
 * that triggers them, and after background() the dialog must be gone.
 */
package com.renrora.logisticsdriver.activity.order

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.dialog.ProgressDialog
import com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter.OrderAdapter
import com.renrora.logisticsdriver.activity.login.AgreementTipsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Issue 5: hall order detail, accepting, the accepted order, history and the waybill QR card. */
class OrdersTest : OrderScreens() {

    @Test
    fun hallOrderShowsItsDetailAndRefusingTakesItOutOfTheHall() {
        val home = home(0)
        // The row count is taken before refusing so the hall list can be checked for exactly one
        // fewer row.
        val rows = list(home, 0).adapter!!.itemCount
        tapRow(list(home, 0))
        val detail = follow(home, OrderDetailAct::class.java)
        // The detail's orderId extra picks the matching hall order, so the test works whichever
        // order sits in the first row.
        val order = hallOrders().first { it.get("orderId").asString == detail.intent.getStringExtra("orderId") }
        // The order number appearing is the sign that the detail request has answered.
        waitUntil { text(detail, R.id.order_num_tv) == order.get("orderNumber").asString }
        assertEquals(order.get("startDetailAddress").asString, text(detail, R.id.shipping_detail_address_tv))

        tap(detail, R.id.refuse_tv)
        // Refusing must finish the detail and shrink home's hall list, for example from 5 rows to
        // 4.
        waitUntil { detail.isFinishing && list(home, 0).adapter!!.itemCount == rows - 1 }
        assertTrue(hallOrders().none { it.get("orderId") == order.get("orderId") })
    }

    @Test
    fun acceptingWithQuantityAndPriceAfterTheAgreementMovesTheOrderToMyOrders() {
        val home = home(0)
        tapRow(list(home, 0))
        val detail = follow(home, OrderDetailAct::class.java)
        val order = hallOrders().first { it.get("orderId").asString == detail.intent.getStringExtra("orderId") }
        // The minimum tonnage drives both cases below: min - 1 must be refused and min accepted.
        val min = order.get("minTransportNumber").asInt
        waitUntil { text(detail, R.id.order_num_tv).isNotEmpty() }
        tap(detail, R.id.accept_tv)
        val accept = follow(detail, AcceptOrderAct::class.java)
        val weight = accept.findViewById<EditText>(R.id.weight_edt)!!
        // A lone "." is not a number, and the total must fall back to "0" instead of failing.
        weight.setText(".")
        assertEquals("0", text(accept, R.id.total_price_tv))
        weight.setText("${min - 1}")
        accept.findViewById<EditText>(R.id.price_edt)!!.setText("100")
        // The total is tonnage times unit price; with a minimum of 5, weight 4 and price 100 give
        // "400".
        assertEquals("${(min - 1) * 100}", text(accept, R.id.total_price_tv))
        tap(accept, R.id.agreement_layout)
        // Opening the agreement screen does not tick the box, so the next accept is still refused.
        assertEquals(AgreementTipsAct::class.java.name, started(accept)!!.component!!.className)

        tap(accept, R.id.accept_tv)
        // With the box unticked, the agreement toast comes before any check on the weight.
        assertEquals("请先阅读《货物托运协议》", toast())
        tap(accept, R.id.check_img)
        tap(accept, R.id.accept_tv)
        // Once the box is ticked, a tonnage below the minimum is the next refusal.
        waitUntil { toast() == "承运吨数不能小于最小运输量" }
        weight.setText("$min")
        // shown must be taken before the tap so that the success message lands in it.
        val shown = successes(accept)
        tap(accept, R.id.accept_tv)
        waitUntil { "已接受订单！" in shown }
        background(accept)
        // A successful accept closes both the accept screen and the detail screen beneath it.
        waitUntil { accept.isFinishing && detail.isFinishing && !successShown(accept) }
        val mine = myOrders().single { it.get("orderId") == order.get("orderId") }
        // mystatus 1 marks the freshly accepted order in the driver's list.
        assertEquals(1, mine.get("mystatus").asInt)
        // The surplus drops by exactly the tonnage taken; for example, 30 with a minimum of 5
        // leaves 25.
        assertEquals(order.get("surplusWeight").asInt - min, mine.get("surplusWeight").asInt)
    }

    @Test
    fun acceptedOrderShowsItsDetailContactsTheReceiverNavigatesAndCancels() {
        // The seeding block runs before home opens, so the accepted order is already in tab 1.
        val home = home(1) { acceptedOrder() }
        val detail = openAcceptedOrder(home)
        assertTrue(text(detail, R.id.logistics_num_tv).startsWith("WL"))
        assertEquals("100元/吨", text(detail, R.id.price_tv))
        assertTrue(text(detail, R.id.transport_weight_tv).startsWith("8"))

        tap(detail, R.id.send_message_layout)
        // The message and call rows both target the receiver's number, as smsto: and tel: URIs.
        assertEquals("smsto:13900000021", started(detail)!!.dataString)
        tap(detail, R.id.call_phone_layout)
        val call = started(detail)!!
        assertEquals(Intent.ACTION_CALL to "tel:13900000021", call.action to call.dataString)
        tap(detail, R.id.receiving_address_layout)
        // Until the map app is installed, the address row only shows this toast and starts
        // nothing.
        assertEquals("安装高德地图后才能使用导航功能！", toast())
        installGaode()
        tap(detail, R.id.receiving_address_layout)
        // The route URI carries the destination as dlat and dlon.
        assertTrue(started(detail)!!.dataString!!.matches(Regex("androidamap://route/plan/.*dlat=31.2304&dlon=121.4737.*")))
        tap(detail, R.id.logistics_num_layout)
        // The logistics-number row passes the number on to the next screen as the orderBean extra.
        assertEquals(text(detail, R.id.logistics_num_tv), started(detail)!!.getStringExtra("orderBean"))

        val shown = successes(detail)
        tap(detail, R.id.refuse_tv)
        // Cancelling goes through a confirm dialog, and no request is sent until it is confirmed.
        confirmTips(detail)
        waitUntil { "已取消" in shown }
        background(detail)
        waitUntil { detail.isFinishing && !successShown(detail) && list(home, 1).adapter!!.itemCount == 0 }
        // A cancelled order keeps its backend record, with mystatus 5, but it leaves tab 1's list.
        assertEquals(5, myOrders().first { it.get("orderId").asString == "50001" }.get("mystatus").asInt)
    }

    @Test
    fun historySearchesRefreshesAndOpensTheOrder() {
        val home = home(0)
        // The drawer item nav_camera opens the history screen.
        home.navigationView.menu.performIdentifierAction(R.id.nav_camera, 0)
        val history = follow(home, HistoryOrderAct::class.java)
        waitUntil { history.recyclerView.adapter!!.itemCount == 1 }
        val search = history.findViewById<EditText>(R.id.search_address_edt)!!
        fun enter(keyword: String) {
            search.setText(keyword)
            search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        enter("钢材")
        // A keyword that matches no order shows the empty layout rather than an empty list.
        waitUntil { history.noDataLayout.visibility == View.VISIBLE }
        // A second order is seeded, and the refresh must pick it up, taking the list to two rows.
        acceptedOrder()
        history.refreshLayout.autoRefresh()
        waitUntil { history.recyclerView.adapter!!.itemCount == 2 }
        // A refresh sends two requests (it also clears the field); the later answer must land first.
        Thread.sleep(300)
        waitUntil { history.recyclerView.adapter!!.itemCount == 2 }
        enter("食品")
        waitUntil { history.recyclerView.adapter!!.itemCount == 1 }

        tapRow(history.recyclerView)
        val detail = follow(history, AcceptedOrderDetailAct::class.java)
        // History opens the accepted-order screen with orderState 3.
        assertEquals(3, detail.intent.getIntExtra("orderState", 0))
        waitUntil { text(detail, R.id.logistics_num_tv) == "WL2024052060001" }
    }

    @Test
    fun historyLoadsAgainWhatFailedAndShowsEachRowsOwnState() {
        val home = home(0) {
            // Ten more finished orders of the driver: the history has a second page of one.
            synchronized(backend) {
                val orders = backend.state().getAsJsonArray("driverOrders")
                // Each copy gets its own driverOrderId, from 69000 to 69009.
                repeat(10) { orders.add(orders[0].asJsonObject.deepCopy().apply { addProperty("driverOrderId", "6900$it") }) }
            }
        }
        home.navigationView.menu.performIdentifierAction(R.id.nav_camera, 0)
        val history = follow(home, HistoryOrderAct::class.java)
        val list = history.recyclerView
        // The first page holds 10 rows, and the 11th is left for the next page.
        waitUntil { list.adapter!!.itemCount == 10 }
        offline {
            // An Enter key-up on the search field starts a load, which fails while offline.
            history.searchAddressEdt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            // The failed load must show a toast and dismiss its progress dialog.
            waitUntil { toast() != null && history.supportFragmentManager.fragments.none { it is ProgressDialog } }
            list.scrollBy(0, 100000)
            // Scrolling past the end pulls the list up, and it must spring back to 0 when the
            // load-more fails.
            assertTrue(list.translationY < 0f)
            waitUntil { list.translationY == 0f }
        }
        // Scrolling back up by one and down again retries the load now that the network is back,
        // which brings the 11th row.
        list.scrollBy(0, -1)
        list.scrollBy(0, 100000)
        waitUntil { list.adapter!!.itemCount == 11 }

        // The newest order moves to state 6, which has no icon: its row, drawn again, keeps no finished-order icon.
        synchronized(backend) { backend.state().getAsJsonArray("driverOrders").last().asJsonObject.addProperty("mystatus", 6) }
        history.refreshLayout.autoRefresh()
        // The refreshed list puts the newest order, now in state 6, at position 0.
        waitUntil { (list.adapter as OrderAdapter).dataList[0].mystatus == 6 }
        list.scrollToPosition(0)
        // A row bound in state 6 must clear any icon left over from an earlier state.
        assertEquals(null, row(list).findViewById<View>(R.id.state_img)!!.background)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun waybillCardShowsTheLogisticsNumberAsQrAndSavesItAsAnImage() {
        val home = home(1) { acceptedOrder() }
        val detail = openAcceptedOrder(home)
        tap(detail, R.id.logistics_num_layout)
        val card = follow(detail, OrderQRCodeAct::class.java)
        assertEquals("浙A12345", text(card, R.id.license_tv))
        assertEquals(app.userDetailBean.userNickname, text(card, R.id.name_tv))
        // The QR bitmap is drawn asynchronously.
        waitUntil { card.qrCodeImg.drawable != null }
        val qr = (card.qrCodeImg.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // ZXing reads the ARGB pixels back as text, which must equal the logistics number.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(text(detail, R.id.logistics_num_tv), read.text)

        tap(card, R.id.save_tv)
        // The save toast carries the file path after its prefix.
        val path = toast()!!.removePrefix("图片已保存到路径：")
        // The saved image must be between 1 byte and 3072 × 1024 = 3,145,728 bytes.
        assertTrue(File(path).length() in 1..3072 * 1024)
    }
}
