/*
 * Lets the user change their password by entering the old one and the new one twice. Typing in any
 * of the three fields turns the commit button's clickability and background on or off. Tapping
 * commit checks length and match locally, then passes the old and confirmed passwords to the
 * presenter. The success callback wipes the session and opens the login screen, and the failure
 * callback shows the message it is given.
 */
package com.renrora.logisticsdriver.activity.login

import android.content.Context
import android.content.Intent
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
import com.renrora.logisticsdriver.activity.login.present.ResetPsdWithPsdPresent
import com.renrora.logisticsdriver.activity.login.view.ResetPsdWithPsdView
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools

/**
 * createView returns this activity, so it serves the ResetPsdWithPsdView callbacks itself.
 */
class ResetPsdWithPsdAct: BaseActivity<ResetPsdWithPsdView, ResetPsdWithPsdPresent>(),
    ResetPsdWithPsdView {

    @BindView(R.id.old_psd_edt)
    lateinit var oldPsdEdt : EditText
    @BindView(R.id.new_psd_edt)
    lateinit var newPsdEdt : EditText
    @BindView(R.id.psd_edt)
    lateinit var psdEdt : EditText

    @BindView(R.id.commit_tv)
    lateinit var commitTv : TextView

    @BindView(R.id.back_img)
    lateinit var backImg : ImageView

    override fun init() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_psd_with_psd
    }

    override fun createPresenter(): ResetPsdWithPsdPresent {
        return  ResetPsdWithPsdPresent()
    }

    override fun createView(): ResetPsdWithPsdView {
        return  this
    }

    /**
     * One handler covers all three fields and runs on every keystroke; it ignores the callback
     * arguments and recomputes the button state from the current texts.
     */
    @OnTextChanged(value = [R.id.new_psd_edt, R.id.old_psd_edt, R.id.psd_edt],callback = OnTextChanged.Callback.TEXT_CHANGED)

    fun onViewTextChanged(s: CharSequence, start: Int, before:Int, count: Int){
        changeViewClickable()
    }

    // The commit button is only enabled once all three password fields are filled in
    private fun changeViewClickable(){
        // isBlank treats text that is only whitespace as empty, so a field holding only spaces
        // keeps the button disabled.
        if (!oldPsdEdt.text.isBlank() && !newPsdEdt.text.isBlank() && !psdEdt.text.isBlank()){
            commitTv.isClickable = true
            commitTv.setBackgroundResource(R.drawable.bg_clicked_blue)
        }else{
            commitTv.isClickable = false
            commitTv.setBackgroundResource(R.drawable.cornor_20_blue_b2)
        }
    }

    @OnClick(
        R.id.back_img,
        R.id.commit_tv
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img ->
                finishActivity()
            R.id.commit_tv -> {
                commit()
            }

        }
    }

    private fun commit(){
            // Only the confirmation field's length is checked here, and the next check makes the
            // new field equal it. Length comes first, so "abc12" (5 characters) gets the length
            // toast even if the two fields differ.
            if (psdEdt.text.length < 6 || psdEdt.text.length > 20) {
                showToast("请设置6-20位密码")
                return
            }
            if (psdEdt.text.toString() != newPsdEdt.text.toString()){
                showToast("两次输入的密码不一致")
                return
            }
            // The confirmation text goes out as the new password; by this point it is identical to
            // newPsdEdt.
            presenter.resetPsdWithPsd(oldPsdEdt.text.toString(),psdEdt.text.toString())
    }

    // After a password change the stored session is cleared and the user has to log in again
    override fun resetPsdWithPsdSuccess() {
        showToast("修改成功，请重新登陆！")
        // The token is cleared both in preferences and in the MyApplication copy; the ?. calls are
        // skipped if getInstance returns null.
        SharedPreferencesTools.getInstance(applicationContext).putStringValue("user_token","")
        MyApplication.getInstance()?.setUserToken("")
        // Stored user data is overwritten with an empty UserDetailBean, not removed.
        SharedPreferencesTools.getInstance(applicationContext)
            .putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.getInstance()?.setUserDetailBean(UserDetailBean())
        startActivity(Intent(this, LoginAct::class.java))
        finishActivity()
    }

    override fun resetPsdWithPsdFail(string: String) {
        showToast(string)
    }

}
