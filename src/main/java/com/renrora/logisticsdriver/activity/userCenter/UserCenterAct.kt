/*
 * Shows and edits the signed-in driver's profile: avatar, name, phone, sex, completed-order count
 * and verification state. Each onResume redraws the screen from the user bean cached in
 * MyApplication and asks the presenter for vehicle details when the state calls for them. Changing
 * the avatar or sex sends a presenter request whose success callback reloads the user detail.
 * getUserDetailDataSuccess then saves the new bean to SharedPreferences and MyApplication and
 * clears the in-progress flags. While a flag is set, the back key is held so the screen stays open
 * until the server answers.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.login.ResetAccountAct
import com.renrora.logisticsdriver.activity.userCenter.dialog.SexDialog
import com.renrora.logisticsdriver.activity.userCenter.present.UserCenterPresent
import com.renrora.logisticsdriver.activity.userCenter.view.UserCenterView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.PictureSelectorManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Acts as its own UserCenterView, so each presenter callback below lands on this activity.
 */
class UserCenterAct : BaseActivity<UserCenterView, UserCenterPresent>(), UserCenterView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    @BindView(R.id.head_img)
    lateinit var headImg: ImageView

    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView

    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView

    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView

    @BindView(R.id.phone_layout)
    lateinit var phoneLayout: LinearLayout

    @BindView(R.id.uncertified_tv)
    lateinit var uncertifiedTv: TextView

    @BindView(R.id.authentication_layout)
    lateinit var authLayout: LinearLayout

    @BindView(R.id.authentication_tv)
    lateinit var authTv: TextView

    @BindView(R.id.car_type_tv)
    lateinit var carTypeTv: TextView

    @BindView(R.id.license_tv)
    lateinit var licenseTv: TextView

    @BindView(R.id.sex_tv)
    lateinit var sexTv: TextView

    @BindView(R.id.certified_layout)
    lateinit var certifiedLayout: LinearLayout

    @BindView(R.id.head_layout)
    lateinit var headLayout: LinearLayout

    @BindView(R.id.sex_layout)
    lateinit var sexLayout: LinearLayout

    /**
     * Compressed image picked most recently, kept while its upload runs.
     */
    private var file: File? = null
    private var userDetailBean: UserDetailBean? = null
    private var authenticationBean: AuthenticationBean? = null
    /**
     * Set just before the avatar upload starts and cleared on upload failure or when the user
     * detail reloads, whether that works or fails; onKeyDown reads it to hold the back key.
     */
    private var isUploadPhoto: Boolean = false
    /**
     * Same as isUploadPhoto, but for a sex change, set from the SexDialog callback.
     */
    private var isUploadSex: Boolean = false
    private var isShowImg: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_user_center
    }

    @SuppressLint("CheckResult")
    override fun init() {

    }

    override fun createView(): UserCenterView {
        return this
    }

    override fun createPresenter(): UserCenterPresent {
        return UserCenterPresent()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Read again on every resume, so edits made in ResetAccountAct or NewAuthenticationAct
        // show up when the user comes back here.
        userDetailBean = MyApplication.instance?.getUserDetailBean()
        nameTv.text = userDetailBean?.userName
        phoneTv.text = userDetailBean?.userAccount
        // A userSex of 1 or 2 picks a label; null, or any other value such as 0, falls to the
        // third label.
        when (userDetailBean?.userSex) {
            1 -> {
                sexTv.text = "男"
            }
            2 -> {
                sexTv.text = "女"
            }
            else -> {
                sexTv.text = "不详"
            }
        }
        // A null bean or a blank photo URL shows the bundled default head image; otherwise the
        // remote photo is cached on disk and cropped to a circle.
        if (userDetailBean != null && !userDetailBean!!.userPhoto.isNullOrBlank()) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            Glide.with(this).load(userDetailBean?.userPhoto)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(headImg)
        } else {
            Glide.with(this)
                .load(resources.getDrawable(R.mipmap.ic_user_head))
                .into(headImg)
        }

        nameTv.text = userDetailBean?.userName
        orderNumTv.text = userDetailBean?.orderSuccess.toString()
        // The phone row shows only when the cached bean has a userType.
        if (userDetailBean?.userType == null) {
            phoneLayout.visibility = View.GONE
        } else {
            phoneLayout.visibility = View.VISIBLE
        }
        // Only the listed codes change the verification views; a null bean or any other code
        // leaves them as the layout or the last resume set them.
        when (userDetailBean?.userAuth) {

            //1未认证，2已认证，3认证失败，4认证中，5变更信息中，6、7冻结

            1 -> {//未认证
                authLayout.isClickable = true
                authTv.text = "未认证"
                authTv.setTextColor(resources.getColor(R.color.green_4))
                uncertifiedTv.visibility = View.VISIBLE
                licenseTv.visibility = View.GONE
                certifiedLayout.visibility = View.GONE
                // Unverified drivers see their phone number in the name field, written over the
                // userName set above.
                nameTv.text = userDetailBean?.userPhone
            }
            2 -> {//已认证
                authLayout.isClickable = true
                authTv.text = "已认证 "
                authTv.setTextColor(resources.getColor(R.color.register_text_color))
                uncertifiedTv.visibility = View.GONE
                licenseTv.visibility = View.VISIBLE
                certifiedLayout.visibility = View.VISIBLE
                // Verified, in-review, changing and frozen states also fetch vehicle details,
                // which come back through getDriverAuthenticationDetailSuccess.
                presenter.getDriverAuthenticationDetail()
            }
            3 -> {//认证失败
                authLayout.isClickable = true
                authTv.text = "认证失败 "
                licenseTv.visibility = View.GONE
                authTv.setTextColor(resources.getColor(R.color.red_7))
                uncertifiedTv.visibility = View.VISIBLE
                certifiedLayout.visibility = View.GONE
                nameTv.text = userDetailBean?.userPhone
            }
            4 -> {//认证中
                authLayout.isClickable = true
                authTv.text = "认证中 "
                licenseTv.visibility = View.VISIBLE
                authTv.setTextColor(resources.getColor(R.color.login_blue_bg))
                uncertifiedTv.visibility = View.GONE
                certifiedLayout.visibility = View.VISIBLE
                presenter.getDriverAuthenticationDetail()
            }
            5 -> {//变更信息中
                authLayout.isClickable = true
                authTv.text = "变更信息中 "
                authTv.setTextColor(resources.getColor(R.color.login_blue_bg))
                licenseTv.visibility = View.VISIBLE
                uncertifiedTv.visibility = View.GONE
                certifiedLayout.visibility = View.VISIBLE
                presenter.getDriverAuthenticationDetail()
            }
            6, 7 -> {//冻结
                // A frozen account is the only state where the verification row stops taking taps.
                authLayout.isClickable = false
                authTv.text = "帐号冻结中 "
                authTv.setTextColor(resources.getColor(R.color.red_7))
                licenseTv.visibility = View.VISIBLE
                uncertifiedTv.visibility = View.GONE
                certifiedLayout.visibility = View.VISIBLE
                presenter.getDriverAuthenticationDetail()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun selectPhoto() {
        // Both storage permissions must be granted together before the chooser opens; if either is
        // refused, a toast is shown and nothing else happens.
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {
                showPictureDialog()
            } else {
                Toast.makeText(this, "未授权无法使用该功能", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 显示图片选择器
     */
    private fun showPictureDialog() {
        // 创建对象
        BottomMenuFragment(this)
            // 添加菜单项
            .addMenuItems(MenuItem("从相册选择"))
            .addMenuItems(MenuItem("拍照"))
            // 添加点击事件
            .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {

                override fun onItemClick(view: TextView?, position: Int) {
                    // The choice is made by comparing the tapped item's text with the first menu
                    // label, so any other item, including the camera one, opens the camera.
                    if (view?.text.toString() == "从相册选择") {
                        PictureSelectorManager.instance.selectPicture(
                            this@UserCenterAct, 1,
                            1, true
                        )
                    } else {
                        // The picked or captured image returns through onActivityResult.
                        PictureSelectorManager.instance.getPictureWithCamera(this@UserCenterAct, true)

                    }
                }
            })
            // 显示
            .show()
    }

    private fun showSexDialog() {
        val mSexDialog = SexDialog(this)
        // The sex label updates at once, before the server confirms; the flag then holds the back
        // key until resetSexSuccess triggers a reload or resetSexFail clears it.
        mSexDialog.setOnSexSelected {
            sexTv.text = it
            isUploadSex = true
            // The label is turned into the code the presenter sends: "男" gives "1", "女" gives "2".
            presenter.resetSex(if (it == "" || it == "男") "1" else "2")
        }
        mSexDialog.show()
        // The dialog is preset from the cached bean; a userSex other than 1 presets the second
        // label.
        if (userDetailBean != null) {
            mSexDialog.setDefaultData(if (userDetailBean!!.userSex == 1) "男" else "女")
        }
    }

    /**
     * A successful upload does not draw the avatar itself; it reloads the user detail so the
     * server's photo URL becomes the cached one.
     */
    override fun upLoadUserHeadViewSuccess() {
        presenter.getUserDetailData()
    }

    override fun upLoadUserHeadViewFail(string: String) {
        showToast(string)
        isUploadPhoto = false
    }

    override fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean) {
        this.authenticationBean = authenticationBean
        // Returns before touching the views, so a null result leaves the vehicle type and plate
        // text as they were.
        if (this.authenticationBean == null) {
            return
        }
        // A carType from 1 to 5 picks a vehicle label, so 3 gives "轻型货车"; any other value blanks
        // the field.
        val carTypeStr = when (authenticationBean.carType) {
            1 -> "小客车"
            2 -> "微型货车"
            3 -> "轻型货车"
            4 -> "中型货车"
            5 -> "重型货车"
            else -> ""
        }
        carTypeTv.text = carTypeStr
        licenseTv.text = authenticationBean.carNumber
    }

    override fun getDriverAuthenticationDetailFail(string: String) {
        showToast(string)
    }

    @SuppressLint("CheckResult")
    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        // Saved under "user_data" and in MyApplication, so later screens and the next onResume see
        // the new avatar and sex.
        SharedPreferencesTools.getInstance(applicationContext)
            .putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.instance?.setUserDetailBean(userDetailBean)
        // Both flags clear here because the photo and sex flows both end in this reload.
        isUploadPhoto = false
        isUploadSex = false
        this.userDetailBean = userDetailBean
        // Redraws only the avatar; other views keep what onResume last set.
        if (!userDetailBean.userPhoto.isNullOrBlank()) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            Glide.with(this)
                .load(userDetailBean.userPhoto)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(headImg)
        } else {
            Glide.with(this)
                .load(resources.getDrawable(R.mipmap.ic_user_head))
                .into(headImg)
        }
    }

    /**
     * On failure both flags clear so the back key works again, but the cached bean stays as it
     * was.
     */
    override fun getUserDetailDataFail(string: String) {
        showToast(string)
        isUploadPhoto = false
        isUploadSex = false
    }

    override fun resetSexSuccess() {
        presenter.getUserDetailData()
    }

    override fun resetSexFail(string: String) {
        showToast(string)
        isUploadSex = false
    }

    @OnClick(
        R.id.phone_layout,
        R.id.back_img,
        R.id.authentication_layout,
        R.id.sex_layout,
        R.id.head_layout
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.phone_layout -> {
                var userDetailBean = MyApplication.instance?.getUserDetailBean()
                // Since && binds tighter than ||, this is true only for a non-null bean whose
                // userAuth is 6 or 7; those accounts get the dialog instead of the account-reset
                // screen.
                if (userDetailBean != null && userDetailBean.userAuth == 6 || userDetailBean != null && userDetailBean.userAuth == 7 ){
                    var authenticationDialog = AuthenticationDialog()
                    authenticationDialog.setStyle(5)
                    authenticationDialog.show(supportFragmentManager,"")
                }else{
                    startActivity(Intent(this, ResetAccountAct::class.java))
                }
            }
            R.id.back_img -> {
                // The back arrow closes the screen without checking the upload flags that
                // onKeyDown checks.
                finishActivity()
            }
            R.id.authentication_layout -> {
                startActivity(Intent(this,NewAuthenticationAct::class.java))
            }
            R.id.sex_layout -> {
                showSexDialog()
            }
            R.id.head_layout -> selectPhoto()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for both of these request codes go the same way, read through PictureSelector.
        if (requestCode == 188 || requestCode == 909) {
            // 图片选择成功返回
            val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // Closing the picker without a choice gives an empty list, which leaves the avatar and
            // flags unchanged.
            if (selectList.isEmpty()) return
            val localMedia: LocalMedia = selectList[0]
            // The preview uses the original path, but the upload uses the compressed file.
            Glide.with(this).load(localMedia.path)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(headImg)
            file = File(localMedia.compressPath)
            file?.let {
                isUploadPhoto = true
                presenter.upLoadUserHeadView(it)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of the back key is checked, so the key-up and other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            if (isUploadPhoto) {
                showToast("正在上传头像，请稍候..")
                // Returning true consumes the key, so the activity stays open while the upload
                // runs.
                return true
            }
            if (isUploadSex) {
                showToast("正在修改性别，请稍候..")
                return true
            }
            // With no request pending, the screen closes through finishActivity and returns false
            // rather than passing the key on.
            finishActivity()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
