/*
 * Runs a sign-up screen where filling all three fields enables the register button. The code
 * button requests a verification code for the phone number and then counts down 60 seconds on
 * itself. Register checks the phone and password lengths before passing phone, password and code
 * to the presenter. The presenter reports back through the RegisterView callbacks, and each
 * failure cancels the countdown and re-enables the code button. The timer is built in init and
 * cancelled in onDestroy, so its ticks stop once the screen is destroyed.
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
import com.renrora.logisticsdriver.activity.login.present.RegisterPresent
import com.renrora.logisticsdriver.activity.login.view.RegisterView

class RegisterAct : BaseActivity<RegisterView, RegisterPresent>(), RegisterView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.verfy_code_edt)
    lateinit var verfyCodeEdt: EditText
    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText
    @BindView(R.id.register_tv)
    lateinit var registerTv: TextView
    private var myCountDownTimer: MyCountDownTimer? = null

    override fun getLayoutId(): Int
        = R.layout.activity_register

    override fun init() {
        val formatStr = resources.getString(R.string.count_down_time_text)
        // 60000 ms in steps of 1000 ms gives about one tick per second, and the format string
        // receives whole seconds left, for example 59999 / 1000 = 59.
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, formatStr)
    }

    override fun createView(): RegisterView {
        return this
    }

    override fun createPresenter(): RegisterPresent {
        return RegisterPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer!!.cancel()
        }
    }

    @OnTextChanged(value = [R.id.phone_edt, R.id.verfy_code_edt, R.id.psd_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }

    private fun changeViewClickable() {
        // isNotBlank treats whitespace-only input as empty, so a field holding only spaces keeps
        // the button unclickable and in the dimmed background.
        if (phoneEdt.text.isNotBlank() && verfyCodeEdt.text.isNotBlank() && psdEdt.text.isNotBlank()) {
            registerTv.isClickable = true
            registerTv.setBackgroundResource(R.drawable.bg_clicked_blue)
        } else {

            registerTv.isClickable = false
            registerTv.setBackgroundResource(R.drawable.cornor_20_blue_b2)
        }
    }


    @OnClick(R.id.back_img, R.id.get_code_tv, R.id.register_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.get_code_tv -> {
                // Only inputs shorter than 11 characters are rejected here, so longer input
                // reaches the presenter unchanged.
                if (phoneEdt.text.length < 11) {
                    showToast("请检查手机号是否正确！")
                    return
                } else {
                    presenter.getVerCode(phoneEdt.text.toString())
                }
                // The countdown starts as soon as the request is sent, without waiting for the
                // result, and getVerCodeFail undoes it if the request fails.
                if (myCountDownTimer != null) {
                    myCountDownTimer!!.start()
                }
            }

            R.id.register_tv ->
                register()

        }
    }

    private fun register() {
        if (phoneEdt.text.length < 11) {
            showToast("请检查手机号是否正确！")
            return
        }
        // The password must be 6 to 20 characters inclusive, so 5 is rejected and 20 is accepted;
        // the verification code gets no length check here.
        if (psdEdt.text.length < 6 || psdEdt.text.length > 20) {
            showToast("请设置6-20位密码")
            return
        }
        presenter.goRegister(phoneEdt.text.toString(), psdEdt.text.toString(), verfyCodeEdt.text.toString())
    }

    override fun goRegisterSuccess() {
        showToast("注册成功!")
        finishActivity()
    }

    override fun goRegisterFail(string: String) {
        showToast(string)
        if (myCountDownTimer != null) {
            myCountDownTimer!!.cancel()
        }
        // CountDownTimer.cancel does not call onFinish, so the label and clickability are restored
        // by hand.
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun getVerCodeSuccess() {
        showToast("验证码获取成功！")
    }

    override fun getVerCodeFail(string: String) {
        showToast(string)
        if (myCountDownTimer != null) {
            myCountDownTimer!!.cancel()
        }
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Clickability is cleared on every tick, which blocks a repeat code request until
            // onFinish or a failure callback restores it.
            view.isClickable = false
            view.text = String.format(string, millisUntilFinished / 1000)
        }
    }
}
