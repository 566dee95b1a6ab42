/*
 * Drives a password-reset screen: the user enters a phone number, requests a verification code and
 * submits a new password. Butter Knife binds the views and routes clicks and text changes here,
 * input is checked locally, and the work is handed to ResetPsdPresent, which reports back through
 * the ResetPsdView callbacks below. A 60-second countdown locks the code button between requests.
 * The timer is created in init, so until init runs the null-safe start and cancel calls do
 * nothing.
 */
package com.renrora.logisticsdriver.activity.login

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.login.present.ResetPsdPresent
import com.renrora.logisticsdriver.activity.login.view.ResetPsdView

class ResetPsdAct : BaseActivity<ResetPsdView, ResetPsdPresent>(), ResetPsdView {

    @BindView(R.id.back_img) lateinit var backImg: ImageView
    @BindView(R.id.phone_edt) lateinit var phoneEdt: EditText
    @BindView(R.id.get_code_tv) lateinit var getCodeTv: TextView
    @BindView(R.id.verfy_code_edt) lateinit var verfyCodeEdt: EditText
    @BindView(R.id.psd_edt) lateinit var psdEdt: EditText
    @BindView(R.id.commit_tv) lateinit var commitTv: TextView

    private var myCountDownTimer: MyCountDownTimer? = null

    override fun init() {
        val text = resources.getString(R.string.count_down_time_text)
        // Runs 60,000 ms in total with a tick every 1,000 ms; each tick formats the remaining
        // whole seconds into this string.
        myCountDownTimer = MyCountDownTimer(60 * 1000L, 1000L, getCodeTv, text)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_psd
    }

    override fun createPresenter(): ResetPsdPresent {
        return ResetPsdPresent()
    }

    override fun createView(): ResetPsdView {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
        }
    }

    @OnClick(R.id.back_img, R.id.get_code_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> {
                finishActivity()
            }
            R.id.get_code_tv -> {
                // Only the length is checked, so a 10-character entry is rejected and any 11 or
                // more characters pass.
                if (phoneEdt.text.length < 11) {
                    showToast("请检查手机号是否正确！")
                    return
                }
                presenter.getVerCode(phoneEdt.text.toString())
                // Starts as soon as the request is sent, without waiting for a reply;
                // getVerCodeFail stops it if the request fails.
                myCountDownTimer?.start()
            }
            R.id.commit_tv -> {
                if (phoneEdt.text.length < 11) {
                    showToast("请检查手机号是否正确！")
                    return
                }
                // Accepts 6 to 20 characters inclusive. The code field is not checked here.
                if (psdEdt.text.length < 6 || psdEdt.text.length > 20) {
                    showToast("请设置6-20位密码")
                    return
                }
                presenter.resetPassword(phoneEdt.text.toString(), verfyCodeEdt.text.toString(), psdEdt.text.toString())
            }
        }
    }

    private fun changeViewClickable() {
        // Uses isNotBlank, so a field holding only spaces counts as empty and keeps submit
        // disabled.
        if (phoneEdt.text.isNotBlank() && verfyCodeEdt.text.isNotBlank() && psdEdt.text.isNotBlank()) {
            commitTv.isClickable = true
            commitTv.setBackgroundResource(R.drawable.bg_clicked_blue)
        } else {
            commitTv.isClickable = false
            commitTv.setBackgroundResource(R.drawable.cornor_20_blue_b2)
        }
    }

    /**
     * An edit in any of the three fields re-runs the enable check on submit.
     */
    @OnTextChanged(R.id.phone_edt, R.id.verfy_code_edt, R.id.psd_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }

    override fun getVerCodeSuccess() {
        showToast("验证码获取成功！")
    }

    override fun getVerCodeFail(string: String) {
        showToast(string)
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
        }
        // Cancelling does not call onFinish, so the label and clickability are restored here.
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun resetPasswordSuccess() {
        showToast("密码重设成功！")
        finishActivity()
    }

    override fun resetPasswordFail(string: String) {
        showToast(string)
    }

    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long,
                                   var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Set on every tick, which keeps the button disabled for the whole countdown.
            view.isClickable = false
            // Integer division drops the fraction, so 59,999 ms shows as 59.
            val time = millisUntilFinished / 1000
            view.text = String.format(string, time)
        }
    }
}
