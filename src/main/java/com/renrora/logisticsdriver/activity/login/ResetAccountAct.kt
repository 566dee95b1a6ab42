/*
 * Drives the first step of an account reset: it shows the logged-in user's account, requests a
 * verification code for it, and submits the code the user types. Clicks are forwarded to
 * ResetAccountPresent, which answers through the ResetAccountView callbacks implemented here.
 * Requesting a code starts a 60-second countdown on the request button, and a failed request
 * cancels that countdown at once. A successful check hands the returned uuid to ResetAccount2Act
 * and closes this screen.
 */
package com.renrora.logisticsdriver.activity.login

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

class ResetAccountAct : BaseActivity<ResetAccountView, ResetAccountPresent>(), ResetAccountView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.verfy_code_edt)
    lateinit var verfyCodeEdt: EditText
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var myCountDownTimer: MyCountDownTimer? = null

    override fun init() {
        // If the app instance or its user details are null, the safe calls yield null and no
        // account is shown.
        phoneTv.text = MyApplication.instance?.userDetailBean?.userAccount
        val countdown = resources.getString(R.string.count_down_time_text)
        // Runs for 60000 ms and ticks every 1000 ms; the string resource is used as a format that
        // receives the whole seconds left.
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, countdown)
    }

    override fun createView(): ResetAccountView {
        return this
    }

    override fun createPresenter(): ResetAccountPresent {
        return ResetAccountPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_account1
    }

    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
        }
    }

    /**
     * Enables the commit button only when both the account text and the entered code are
     * non-blank, and swaps its background to match; whitespace alone counts as blank.
     */
    private fun changeViewClickable() {
        if (!phoneTv.text.isBlank()) {
            if (!verfyCodeEdt.text.isBlank()) {
                if (!verfyCodeEdt.text.isBlank()) {
                    commitTv.isClickable = true
                    commitTv.setBackgroundResource(R.drawable.bg_clicked_blue)
                    return
                }
            }
        }

        commitTv.isClickable = false
        commitTv.setBackgroundResource(R.drawable.cornor_20_blue_b2)
    }

    override fun getVerCodeSuccess() {
        showToast("验证码获取成功！")
    }

    /**
     * Cancels the running countdown and restores the label and clickability right away, without
     * waiting for onFinish.
     */
    override fun getVerCodeFail(string: String) {
        showToast(string)
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
        }
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun verifyCodeSuccess(uuid: String) {
        val intent = Intent(this, ResetAccount2Act::class.java)
        // The next step reads the uuid under the key "uuid".
        intent.putExtra("uuid", uuid)
        startActivity(intent)
        finishActivity()
    }

    override fun verifyCodeFail(string: String) {
        showToast(string)
    }

    override fun updatePhoneSuccess() {

    }

    override fun updatePhoneFail(string: String) {

    }


    @OnClick(R.id.get_code_tv, R.id.commit_tv,R.id.back_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.get_code_tv -> {
                presenter.getVerCode(phoneTv.text.toString())
                // The countdown starts as soon as the request is sent, before any result arrives.
                myCountDownTimer?.start()
            }
            R.id.commit_tv -> presenter.verifyCode(phoneTv.text.toString(), verfyCodeEdt.text.toString())
            R.id.back_img -> finishActivity()

        }
    }

    /**
     * Any text change in either view re-checks whether commit may be clicked.
     */
    @OnTextChanged(R.id.phone_tv, R.id.verfy_code_edt)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }


    // Shows the remaining seconds on the button and blocks clicks until the countdown ends
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            // Integer division drops the remainder, so 1999 ms left shows as 1.
            view.text = String.format(string, millisUntilFinished / 1000)
        }

        /**
         * Runs after the full 60 s unless cancel was called first, and re-enables the button.
         */
        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }
    }

}
