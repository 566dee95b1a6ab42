/*
 * Lets the user edit their nickname. The field starts from the cached user snapshot, and commit
 * sends the text to the presenter. On success, fresh user details are requested, then saved to
 * shared preferences and to the application before the screen closes. Either failure shows the
 * given message and keeps the screen open.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.userCenter.present.ResetNamePresent
import com.renrora.logisticsdriver.activity.userCenter.view.ResetNameView
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools

class ResetNameAct : BaseActivity<ResetNameView, ResetNamePresent>(), ResetNameView {
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.name_edt)
    lateinit var nameEdt: EditText

    override fun init() {
        // With no snapshot, the field is given null.
        nameEdt.setText(MyApplication.instance?.userDetailBean?.userNickname)
    }

    override fun createView(): ResetNameView {
        return this
    }

    override fun createPresenter(): ResetNamePresent {
        return ResetNamePresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_name;
    }

    override fun resetNickNameSuccess() {
        // The cached user data is refreshed through getUserDetailData instead of being patched
        // with the typed text, so the screen closes only after that second call succeeds.
        presenter.getUserDetailData()
    }

    override fun resetNickNameFail(string: String) {
        showToast(string)
    }

    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        // Stored under "user_data" as well as in memory, so later launches and other screens
        // reading MyApplication both see the new nickname.
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = userDetailBean
        finishActivity()
    }

    override fun getUserDetailDataFail(string: String) {
        showToast(string)
    }

    @OnClick(R.id.back_img, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.commit_tv -> {
                // isBlank rejects empty and whitespace-only input such as three spaces. Text that
                // passes is sent untrimmed, so " Bo " goes to the presenter with its spaces.
                if (nameEdt.text.isBlank()) {
                    showToast("修改后昵称不可为空！")
                    return
                }
                presenter.resetNickName(nameEdt.text.toString())
            }
        }
    }
}
