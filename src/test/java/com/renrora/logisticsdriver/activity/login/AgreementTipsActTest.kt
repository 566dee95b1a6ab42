/*
 * Opens About us and then the agreement from the settings screen, checking each AgreementTipsAct's
 * title and that its WebView loaded a page from the backend with the expected heading. The page
 * content is fetched from the loaded URL itself rather than read from the WebView.
 */
package com.renrora.logisticsdriver.activity.login

import android.os.Looper
import android.webkit.WebView
import com.renrora.logisticsdriver.AppTest
import com.renrora.logisticsdriver.activity.userCenter.SettingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class AgreementTipsActTest : AppTest() {

    private fun page(act: AgreementTipsAct): String {
        val url = shadowOf(act.webViewLayout.getChildAt(0) as WebView).lastLoadedUrl
        // The URL is shown in the failure message if it does not point at the backend.
        assertTrue(url, url.startsWith(baseUrl))
        // Fetches the same URL again to check its HTML.
        return URL(url).readText()
    }

    @Test
    fun showsAboutUsAndAgreementFromTheBackend() {
        login()
        val settings = launch(SettingAct::class.java)
        settings.aboutUsLayout.performClick()
        val about = follow(settings, AgreementTipsAct::class.java)
        assertEquals("关于我们", about.titleTv.text.toString())
        assertTrue(page(about).contains("<h2>关于我们</h2>"))

        // Idling lets the click debounce reset, so the second tap on the settings screen is
        // accepted.
        shadowOf(Looper.getMainLooper()).idle()
        settings.agreementLayout.performClick()
        val agreement = follow(settings, AgreementTipsAct::class.java)
        assertEquals("用户协议及隐私政策", agreement.titleTv.text.toString())
        assertTrue(page(agreement).contains("<h2>服务协议</h2>"))
    }
}
