/*
 * Runs a reset step where the user enters a phone number and verification code, asks the presenter
 * for a code, and submits both with a uuid taken from the launching intent. The presenter reports
 * back through the ResetAccountView callbacks. A countdown timer locks the get-code button between
 * a request and either its failure or the end of the countdown. After a successful update, stored
 * login data is cleared and the login screen opens.
 */
package com.renrora.logisticsdriver.activity.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.login.present.ResetAccountPresent
import com.renrora.logisticsdriver.activity.login.view.ResetAccountView
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools

class ResetAccount2Act : BaseActivity<ResetAccountView, ResetAccountPresent>(), ResetAccountView {
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.verfy_code_edt)
    lateinit var verfyCodeEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView


    /**
     * Created in init, started on each get-code click, and cancelled on code failure and in
     * onDestroy.
     */
    private var myCountDownTimer: MyCountDownTimer? = null
    /**
     * Sent as the first argument of every updatePhone call.
     */
    private var uuid = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_account2
    }

    override fun init() {
        // 60000 ms total with 1000 ms ticks, so the button counts down in whole seconds.
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, resources.getString(R.string.count_down_time_text))
        // The launching intent must carry a "uuid" extra, otherwise !! throws here.
        uuid = intent.getStringExtra("uuid")!!
    }

    override fun createPresenter(): ResetAccountPresent {
        return ResetAccountPresent()
    }

    override fun createView(): ResetAccountView {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        myCountDownTimer?.cancel()
    }

    /**
     * 手机号、验证码都有值才能点击
     */
    private fun changeViewClickable() {
        // Re-evaluated on every text change in either field, so commit is clickable only while
        // both fields hold non-blank text.
        if (phoneEdt.text.isNotBlank() && verfyCodeEdt.text.isNotBlank() && verfyCodeEdt.text.isNotBlank()) {
            commitTv.isClickable = true
            commitTv.setBackgroundResource(R.drawable.bg_clicked_blue)
        } else {
            commitTv.isClickable = false
            commitTv.setBackgroundResource(R.drawable.cornor_20_blue_b2)
        }
    }

    override fun getVerCodeSuccess() {
        showToast("验证码获取成功！")
    }

    override fun getVerCodeFail(string: String) {
        showToast(string)
        // Stops the countdown and restores the button at once, so the user can ask for a new code
        // without waiting.
        myCountDownTimer?.cancel()
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun updatePhoneSuccess() {
        showToast("修改成功，请重新登陆！")
        //清除存储的登陆信息
        SharedPreferencesTools.getInstance(applicationContext).putStringValue("user_token", "")
        MyApplication.getInstance()?.userToken = ""
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = UserDetailBean()
        startActivity(Intent(this, LoginAct::class.java))
        finishActivity()
    }

    override fun updatePhoneFail(string: String) {
        showToast(string)
    }

    override fun verifyCodeSuccess(uuid: String) {

    }

    override fun verifyCodeFail(string: String) {

    }

    @OnClick(R.id.back_img, R.id.get_code_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.get_code_tv -> {
                presenter.getVerCode(phoneEdt.text.toString())
                // The countdown starts as soon as the request is sent, not on success;
                // getVerCodeFail undoes it.
                myCountDownTimer?.start()
            }
            R.id.commit_tv -> {
                // Only the length is checked: 10 characters shows the toast, while 11 or more is
                // sent as is.
                if (phoneEdt.text.length < 11)
                    showToast("请检查手机号是否正确！")
                else
                    presenter.updatePhone(uuid, phoneEdt.text.toString(), verfyCodeEdt.text.toString())
            }
        }
    }


    @OnTextChanged(value = [R.id.phone_edt, R.id.verfy_code_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }

    /**
     * string is a format pattern that receives the remaining seconds, e.g. 45500 ms gives 45.
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            view.text = String.format(string, millisUntilFinished / 1000)
        }

    }
}
