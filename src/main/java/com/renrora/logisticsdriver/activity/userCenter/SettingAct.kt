/*
 * Settings screen that shows the app's version name and sends taps on its rows to other screens or
 * to log-out. Password change opens ResetPsdWithPsdAct, while about-us, privacy and agreement all
 * open AgreementTipsAct, and only about-us passes an extra. Log-out goes through a LoginOutDialog
 * whose confirm button calls presenter.loginOut. The presenter answers through loginOutSuccess,
 * which wipes the stored token and user data from SharedPreferences and MyApplication and then
 * moves to LoginAct, or through loginOutFail. The dialog is kept in a field so onDestroy can
 * dismiss it.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.login.AgreementTipsAct
import com.renrora.logisticsdriver.activity.login.LoginAct
import com.renrora.logisticsdriver.activity.login.ResetPsdWithPsdAct
import com.renrora.logisticsdriver.activity.userCenter.dialog.LoginOutDialog
import com.renrora.logisticsdriver.activity.userCenter.present.SettingPresent
import com.renrora.logisticsdriver.activity.userCenter.view.SettingView
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.PackageInfoUtil

/**
 * 设置
 */
class SettingAct : BaseActivity<SettingView, SettingPresent>(), SettingView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView//返回按钮
    @BindView(R.id.reset_psd_layout)
    lateinit var resetPsdLayout: LinearLayout//修改密码
    @BindView(R.id.about_us_layout)
    lateinit var aboutUsLayout: LinearLayout//关于我们
    @BindView(R.id.login_out_tv)
    lateinit var loginOutTv: TextView//退出登录
    @BindView(R.id.privacy_layout)
    lateinit var privacyLayout: LinearLayout //隐私政策
    @BindView(R.id.agreement_layout)
    lateinit var agreementLayout: LinearLayout //用户协议
    @BindView(R.id.fees_layout)
    lateinit var feesLayout: LinearLayout //会员费用
    @BindView(R.id.version_layout)
    lateinit var versionLayout: LinearLayout //版本号
    @BindView(R.id.version_tv)
    lateinit var versionTv: TextView //版本号

    /**
     * Created on the first log-out tap and reused after that; it stays null if log-out is never
     * tapped.
     */
    private var dialog: LoginOutDialog? = null

    override fun init() {
        // The version name is read from the package info once, when the screen starts.
        versionTv.text = PackageInfoUtil.versionName(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun createView(): SettingView {
        return this
    }

    override fun createPresenter(): SettingPresent {
        return SettingPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when the activity is destroyed is dismissed, so it is not left
        // attached to a window that is gone.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 退出登录
     */
    private fun loginOut() {
        if (dialog == null)
            dialog = LoginOutDialog(this)
        // The listener is set again on every tap, replacing the previous one; confirming only asks
        // the presenter, and local data is not cleared until loginOutSuccess runs.
        dialog!!.setOnLoginOutClickListener(object : LoginOutDialog.OnLoginOutClickListener {
            override fun loginOut() {
                presenter.loginOut()
            }
        })
        dialog!!.show()
    }

    override fun loginOutSuccess() {
        // The token is overwritten in both places it is kept, preferences first and then the
        // application object; if getInstance returns null, only the preferences are changed.
        SharedPreferencesTools.getInstance(applicationContext).putStringValue("user_token", "")
        val application = MyApplication.getInstance()
        application?.userToken = ""
        // The stored user data is replaced with a newly built UserDetailBean, and the in-memory
        // copy below is replaced the same way when the application object exists.
        SharedPreferencesTools.getInstance(
            applicationContext
        ).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        if (application != null) {
            application.userDetailBean = UserDetailBean()
        }
        // LoginAct is started before this page finishes, so the user lands on the login screen.
        startActivity(Intent(this, LoginAct::class.java))
        finishActivity()
    }

    /**
     * On failure, nothing stored is touched and the user stays logged in; only the message is
     * shown.
     */
    override fun loginOutFail(tips: String) {
        showToast(tips)
    }

    @OnClick(
        R.id.back_img,
        R.id.reset_psd_layout,
        R.id.about_us_layout,
        R.id.login_out_tv,
        R.id.privacy_layout,
        R.id.agreement_layout,
        R.id.version_layout,
        R.id.fees_layout
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()//返回
            R.id.reset_psd_layout -> startActivity(
                Intent(
                    this,
                    ResetPsdWithPsdAct::class.java
                )
            )//修改密码
            R.id.about_us_layout -> {
                //关于我们
                val intent = Intent(
                    this,
                    AgreementTipsAct::class.java
                )
                // Only this row sets isAboutUs to true; the privacy and agreement rows open the
                // same activity with no extras.
                intent.putExtra("isAboutUs", true)
                startActivity(intent)
            }
            R.id.login_out_tv -> loginOut() //退出登录
            R.id.privacy_layout -> {
                val privacyIntent = Intent(
                    this,
                    AgreementTipsAct::class.java
                )
                startActivity(privacyIntent)
            }
            R.id.agreement_layout -> {
                val agreementIntent = Intent(
                    this,
                    AgreementTipsAct::class.java
                )
                startActivity(agreementIntent)
            }
        }
    }
}
