/*
 * Shows one of two HTML pages from the server's file folder in a WebView that is built in code
 * rather than taken from the layout. init creates and attaches the WebView first, then reads the
 * isAboutUs extra to pick the title and the page. That order matters because loadUrl goes through
 * myWebView, which stays null until initWebView runs, so a reversed order would load nothing.
 * onDestroy tears the WebView down step by step and nulls the field so the activity no longer
 * holds it.
 */
package com.renrora.logisticsdriver.activity.login

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.login.present.AgreementTipsPresent
import com.renrora.logisticsdriver.activity.login.view.AgreementTipsView
import com.renrora.logisticsdriver.core.network.BaseNetWork

import org.greenrobot.eventbus.EventBus

class AgreementTipsAct : BaseActivity<AgreementTipsView, AgreementTipsPresent>(), AgreementTipsView {

    /**
     * Kept as a nullable field so onDestroy can detach and destroy it and then clear the
     * reference.
     */
    private var myWebView: WebView? = null

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.web_view_layout)
    lateinit var webViewLayout: LinearLayout

    private var isAbboutUs: Boolean = false

    override fun init() {
        initWebView()
        // A missing extra defaults to false, so the agreement page is shown.
        isAbboutUs = intent.getBooleanExtra("isAboutUs", false)
        if (isAbboutUs) {
            titleTv.text = "关于我们"
            myWebView?.loadUrl(BaseNetWork.getBaseUrl() + "file/AboutUs.html")
        } else {
            titleTv.text = "用户协议及隐私政策"
            myWebView?.loadUrl(BaseNetWork.getBaseUrl() + "file/ServiceAgreement.html")
        }
    }

    override fun createView(): AgreementTipsView = this@AgreementTipsAct

    override fun createPresenter(): AgreementTipsPresent = AgreementTipsPresent()

    override fun getLayoutId(): Int = R.layout.activity_aggrement_tips

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (myWebView != null) {
            // Loads an empty document first, then stops loading, detaches the view from its
            // parent, clears history and destroys it.
            myWebView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            myWebView!!.stopLoading()
            (myWebView!!.parent as ViewGroup).removeView(myWebView)
            myWebView!!.clearHistory()
            myWebView!!.destroy()
            myWebView = null
        }
    }

    @OnClick(R.id.back_img)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back_img -> onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Built with the application context instead of the activity, and added using the
        // container's own layout params.
        myWebView = WebView(applicationContext)
        webViewLayout.addView(myWebView, webViewLayout.layoutParams)
        val settings = myWebView?.settings
        settings?.javaScriptEnabled = true
        // Serves cached copies of the page when present and goes to the network only otherwise.
        settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
    }

}
