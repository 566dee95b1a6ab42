/*
 * Password login screen that fetches the user profile before entering home. A login tap sends
 * phone, password and the push client id to the presenter. loginWithPsdSuccess stores the token in
 * preferences and in MyApplication and only then asks for user details, so the detail request
 * always follows a stored token. getUserDetailDataSuccess saves the profile, posts two EventBus
 * events, opens HomeUserAct and finishes this screen, while either failure callback just shows its
 * message. The login button looks enabled only while both fields are non-blank, and two back
 * presses within two seconds close all activities.
 */
package com.renrora.logisticsdriver.activity.login

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.HomeUserAct
import com.renrora.logisticsdriver.activity.login.present.LoginPresent
import com.renrora.logisticsdriver.activity.login.view.LoginView
import com.renrora.logisticsdriver.bean.LoginUserDataBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.renrora.logisticsdriver.core.managers.ActivitiesManager
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.igexin.sdk.PushManager

import org.greenrobot.eventbus.EventBus

class LoginAct : BaseActivity<LoginView, LoginPresent>(), LoginView {

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means there has been none
     * yet.
     */
    private var firstTime: Long = 0


    @BindView(R.id.forget_psd_tv)
    lateinit var forgetPsdTv: TextView
    @BindView(R.id.register_tv)
    lateinit var registerTv: TextView
    @BindView(R.id.login_tv)
    lateinit var loginTv: TextView
    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText

    override fun init() {
        // Sets the button state for the fields' starting text, before any change event fires.
        changeViewClickable()
    }

    override fun createView(): LoginView = this@LoginAct

    override fun createPresenter(): LoginPresent = LoginPresent()

    override fun getLayoutId(): Int = R.layout.activity_login


    private fun changeViewClickable() {
        // isBlank treats whitespace-only input as empty, so a field holding only spaces keeps
        // login disabled.
        if (!phoneEdt.text.isBlank() && !psdEdt.text.isBlank()) {
            loginTv.isClickable = true
            loginTv.setBackgroundResource(R.drawable.bg_clicked_blue)
        } else {
            loginTv.isClickable = false
            loginTv.setBackgroundResource(R.drawable.cornor_20_blue_b2)
        }
    }

    /**
     * Both fields share this handler, so editing either one re-evaluates the button.
     */
    @OnTextChanged(value = [R.id.phone_edt, R.id.psd_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }

    @OnClick(R.id.forget_psd_tv, R.id.register_tv, R.id.login_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.forget_psd_tv -> startActivity(Intent(this@LoginAct, ResetPsdAct::class.java))
            // The field text is sent as typed, untrimmed, along with the push SDK's client id for
            // this device.
            R.id.login_tv -> presenter.loginWithPsd(phoneEdt.text.toString(), psdEdt.text.toString(), PushManager.getInstance().getClientid(this))
            R.id.register_tv -> startActivity(Intent(this@LoginAct, RegisterAct::class.java))
        }
    }

    override fun loginWithPsdSuccess(loginUserDataBean: LoginUserDataBean) {
        // The token is written to preferences and to the app instance before the detail request
        // starts.
        SharedPreferencesTools.getInstance(applicationContext).putStringValue("user_token", loginUserDataBean.userToken)
        MyApplication.getInstance()?.userToken = loginUserDataBean.userToken
        presenter.getUserDetailData()
    }

    override fun loginWithPsdFail(string: String) {
        showToast(string)
    }

    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = userDetailBean
        showToast("登录成功")
        // Both events go out before HomeUserAct starts and this screen finishes.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_UPDATA_DOT))
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY))
        startActivity(Intent(this@LoginAct, HomeUserAct::class.java))
        finishActivity()
    }

    override fun getUserDetailDataFail(string: String) {
        showToast(string)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a first press at t=0 gives a difference far above 2000 and shows the toast;
            // a second press at t=1500 gives 1500, so all activities finish; a press at t=2500
            // instead would show the toast again.
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            } else {
                ActivitiesManager.getInstance().finishAllActivity()
            }
            // Consumes the back key in both branches, so the default back handling never runs for
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
