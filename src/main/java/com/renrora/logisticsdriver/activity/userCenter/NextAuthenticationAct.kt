/*
 * Drives the second step of a driver's authentication: it gathers vehicle details and three
 * photos, joins them to the personal details handed over by the previous screen, and submits
 * everything through NextAuthenticationPresent. On start, init reads the intent extras and
 * judgementState decides, from the user's userAuth value, whether the form is prefilled, locked or
 * submittable. A photo tap runs through a permission request, a bottom menu, PictureSelector,
 * onActivityResult and onResultData, which starts an upload whose callback stores the returned id.
 * goAuthentication validates the form, waits for pending uploads, then submits. On success the
 * user detail is refreshed and the screen closes after a short confirmation.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import com.bumptech.glide.Glide
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.base.dialog.WheelViewDialog
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.userCenter.dialog.SelectCarTypeDialog
import com.renrora.logisticsdriver.activity.userCenter.present.NextAuthenticationPresent
import com.renrora.logisticsdriver.activity.userCenter.view.NextAuthenticationView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.AuthenticationTemporaryBean
import com.renrora.logisticsdriver.bean.AxleBean
import com.renrora.logisticsdriver.bean.CarTypeBean
import com.renrora.logisticsdriver.bean.EmissionStandardBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.ActivitiesManager
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.KeyboardUtil
import com.renrora.logisticsdriver.core.utils.PictureSelectorManager
import com.renrora.logisticsdriver.core.utils.imagePreviewUtil.PicturePreviewBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Implements NextAuthenticationView itself, so every presenter callback (upload, submit and
 * user-detail results) lands in the overrides below, and createView hands this same instance to
 * the base class.
 */
class NextAuthenticationAct : BaseActivity<NextAuthenticationView, NextAuthenticationPresent>(),
    NextAuthenticationView {
    /**
     * Personal details from the previous step, read only when submitting; if it is null, a form
     * that passes validation sends nothing and shows no message.
     */
    private var authenticationTemporaryBean: AuthenticationTemporaryBean? = null
    /**
     * Previously saved vehicle data used only to prefill the form; when null, every field starts
     * blank while the selector codes fall back to 1.
     */
    private var authenticationBean: AuthenticationBean? = null
    /**
     * Created lazily on the first touch of the plate field, so it stays null until then and every
     * use goes through a safe call.
     */
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Only consulted when userAuth is 2, where it keeps the submit button visible.
     */
    private var isChanged: Boolean = false

    /**
     * The extra keys must match the ones the launching screen puts; a missing extra leaves the
     * field null or false.
     */
    override fun init() {
        authenticationTemporaryBean =
            intent.getParcelableExtra<AuthenticationTemporaryBean>("AuthenticationTemporaryBean")
        authenticationBean =
            intent.getParcelableExtra<AuthenticationBean>("authenticationBean")
        isChanged = intent.getBooleanExtra("isChanged", false)
        // Runs after the extras are read because initData fills the form from authenticationBean.
        judgementState()
    }

    override fun getLayoutId() = R.layout.activity_next_authentication

    override fun createView() = this

    override fun createPresenter() = NextAuthenticationPresent()

    /**
     * userAuth 3 prefills an editable form; 4 and 5 prefill, lock and hide submit; 2 prefills and
     * locks, shows submit only when isChanged is true, and sets change to "1", which
     * goAuthentication sends as its last argument. Any other value, including null, leaves the
     * form blank, editable and submittable.
     */
    private fun judgementState() {
        when (MyApplication.instance?.userDetailBean?.userAuth) {
            3 -> {
                initData()
            }
            4 -> {
                initData()
                unClickableView()
                commitTv.visibility = View.GONE
            }
            2 -> {
                initData()
                unClickableView()
                if (!isChanged) {
                    commitTv.visibility = View.GONE
                }
                change = "1"
            }
            5 -> {
                initData()
                unClickableView()
                commitTv.visibility = View.GONE
            }
        }
    }

    /**
     * Each stored code both selects the label shown and sets the matching code field, defaulting
     * to 1 when absent. For example, a null carType sets carType to 1 but leaves the label empty,
     * so goAuthentication still blocks with the car type message until a choice is made.
     */
    private fun initData() {
        carNumEdt.setText(authenticationBean?.carNumber)
        carType = authenticationBean?.carType ?: 1
        // These code-to-label tables must stay in step with carTypeeList, axleList,
        // emissionStandardList and carLinceseCorlorList below, or a prefilled label will not match
        // what a new selection would show.
        carTypeTv.text = when (authenticationBean?.carType) {
            1 -> {
                "小客车"
            }
            2 -> {
                "微型货车"
            }
            3 -> {
                "轻型货车"
            }
            4 -> {
                "中型货车"
            }
            5 -> {
                "重型货车"
            }
            else -> {
                ""
            }
        }

        // BigDecimal.stripTrailingZeros alone turns 10.00 into 1E+1; toPlainString then gives
        // "10", and 12.500 becomes "12.5".
        carWeightEdt.setText(authenticationBean?.carWeight?.stripTrailingZeros()?.toPlainString())
        carWeight2Edt.setText(authenticationBean?.carLoad?.stripTrailingZeros()?.toPlainString())
        carLengthEdt.setText(authenticationBean?.carLong)
        carWidthEdt.setText(authenticationBean?.carWide)
        carHeightEdt.setText(authenticationBean?.carHigh)
        axleNum = authenticationBean?.carAxleNumber ?: 1
        axleNumTv.text = when (authenticationBean?.carAxleNumber) {
            1 -> {
                "1轴"
            }
            2 -> {
                "2轴"
            }
            3 -> {
                "3轴"
            }
            4 -> {
                "4轴"
            }
            5 -> {
                "5轴"
            }
            6 -> {
                "6轴"
            }
            7 -> {
                "6轴以上"
            }
            else -> {
                ""
            }
        }

        emissionStandardNum = authenticationBean?.carEmissionStandard ?: 1
        levelTv.text = when (authenticationBean?.carEmissionStandard) {
            1 -> {
                "国一"
            }
            2 -> {
                "国二"
            }
            3 -> {
                "国三"
            }
            4 -> {
                "国四"
            }
            5 -> {
                "国五"
            }
            6 -> {
                "国六"
            }
            else -> {
                ""
            }
        }

        carLinceseCorlorNum = authenticationBean?.carNumberColor ?: 1
        colorTv.text = when (authenticationBean?.carNumberColor) {
            1 -> {
                "蓝牌"
            }
            2 -> {
                "黄牌"
            }
            3 -> {
                "绿牌"
            }
            4 -> {
                "黑牌"
            }
            else -> {
                ""
            }
        }

        // Setting the path and the URL to the same saved value lets a tap preview the remote image
        // and lets submit reuse the saved id without uploading again.
        vehicleLicenseImgUrl = authenticationBean?.drivingLicenseImgUrl ?: ""
        vehicleLicensePath = vehicleLicenseImgUrl
        // The delete icon appears only for an existing image; in the locked states unClickableView
        // runs after this and hides it again, so that call order matters.
        if (vehicleLicensePath.isNotBlank()) {
            dvehicleLicenseDeleteImg.visibility = View.VISIBLE
            Glide.with(this).load(vehicleLicenseImgUrl).into(vehicleLicenseImg)
        }

        vehicleLicense2ImgUrl = authenticationBean?.drivingLicenseBackimgUrl ?: ""
        vehicleLicense2Path = vehicleLicense2ImgUrl
        if (vehicleLicense2Path.isNotBlank()) {
            dvehicleLicense2DeleteImg.visibility = View.VISIBLE
            Glide.with(this).load(vehicleLicense2ImgUrl).into(vehicleLicense2Img)
        }

        car1ImgUrl = authenticationBean?.carSideImgUrl ?: ""
        car1ImgPath = car1ImgUrl
        if (car1ImgPath.isNotBlank()) {
            car1DeleteImg.visibility = View.VISIBLE
            Glide.with(this).load(car1ImgUrl).into(car1Img)
        }
    }

    //关闭可点击
    private fun unClickableView() {
        // Locks the text inputs and the four selector rows and hides the three delete icons; the
        // photo ImageViews are left as they are.
        carNumEdt.isEnabled = false
        carTypeLayout.isClickable = false
        carWeightEdt.isEnabled = false
        carWeight2Edt.isEnabled = false
        carLengthEdt.isEnabled = false
        carWidthEdt.isEnabled = false
        carHeightEdt.isEnabled = false
        axleNumLayout.isClickable = false
        levelLayout.isClickable = false
        colorLayout.isClickable = false
        dvehicleLicenseDeleteImg.visibility = View.GONE
        dvehicleLicense2DeleteImg.visibility = View.GONE
        car1DeleteImg.visibility = View.GONE
    }

    /**
     * A non-blank path means an image is already shown, so the tap previews it; otherwise it
     * starts picking. The request code (10000, 10001 or 10002) is what onActivityResult uses to
     * route the result back to the right slot.
     */
    private fun onLayoutClicked(compressPath: String, requestCode: Int) {
        if (compressPath.isNotBlank()) {
            previewPicture(compressPath)
        } else {
            selectPhoto(requestCode)
        }
    }

    /**
     * RxPermissions emits a single boolean that is true only when both storage permissions are
     * granted; the subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private fun selectPhoto(requestCode: Int) {
        //请求读写用户文件权限
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe {
                if (it) {
                    //拿到了文件读写权限
                    showPictureDialog(requestCode)
                } else {
                    //没有拿到文件读写权限
                    Toast.makeText(this, "未授权无法使用该功能", Toast.LENGTH_SHORT).show()
                }
            }
    }

    //显示照片选择对话框
    private fun showPictureDialog(requestCode: Int) {
        //显示对话框
        BottomMenuFragment(this)
            .addMenuItems(MenuItem("从相册选择"))
            .addMenuItems(MenuItem("拍照"))
            .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                // The choice is made by comparing the item's text, so renaming the first menu
                // entry would send every tap to the camera branch. Both branches pass requestCode
                // through so the result reaches onActivityResult.
                override fun onItemClick(itemView: TextView?, position: Int) {
                    if (itemView?.text.toString() == "从相册选择") {
                        PictureSelectorManager.instance.selectPicture(
                            this@NextAuthenticationAct,
                            1,
                            1,
                            true,
                            false,
                            requestCode
                        )
                    } else {
                        //拍照调用PictureSelector选择器
                        PictureSelectorManager.instance
                            .getPictureWithCamera(
                                this@NextAuthenticationAct,
                                true,
                                false,
                                requestCode = requestCode
                            )
                    }
                }
            })
            .show()
    }

    /**
     * Wraps the one path in a single-item list and opens it at index 0 with an empty Rect as its
     * bounds.
     */
    private fun previewPicture(compressPath: String) {
        val imageList = ArrayList<PicturePreviewBean>()
        val picturePreviewBean = PicturePreviewBean(compressPath)
        picturePreviewBean.bounds = Rect()
        imageList.add(picturePreviewBean)
        GPreviewBuilder.from(this)
            .setData(imageList)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    /**
     * Records the local path for the slot given by type (1 front licence, 2 back licence, 3 car
     * side), shows the picture and starts the upload. The slot's URL keeps its old value until
     * upLoadPictureSuccess replaces it, since the presenter echoes type back to that callback.
     */
    private fun onResultData(
        selectList: MutableList<LocalMedia>,
        showImg: ImageView,
        deleteImg: ImageView?,
        type: Int
    ) {
        // Callers return early on an empty list, so index 0 exists here.
        val localMedia = selectList[0]
        deleteImg?.visibility = View.VISIBLE
        // The compressed file is the one uploaded, not the original.
        val file = File(localMedia.compressPath)
        when (type) {
            1 -> {
                vehicleLicensePath = localMedia.compressPath
                Glide.with(this).load(localMedia.compressPath).into(showImg)
            }
            2 -> {
                vehicleLicense2Path = localMedia.compressPath
                Glide.with(this).load(localMedia.compressPath).into(showImg)
            }
            3 -> {
                car1ImgPath = localMedia.compressPath
                Glide.with(this).load(localMedia.path).into(showImg)
            }
        }
        // Counts uploads in flight; upLoadPictureSuccess and upLoadPictureString decrement it and
        // a submit tapped meanwhile waits until it returns to 0.
        pendingUploads++
        presenter.upLoadPicture(file, type)
    }

    /**
     * The ...ImgUrl fields hold the ids returned by upload, or saved URLs, and are what submit
     * sends and validates. The ...Path fields hold what is displayed and decide between preview
     * and picking.
     */
    private var vehicleLicenseImgUrl = ""
    private var vehicleLicense2ImgUrl = ""
    private var car1ImgUrl = ""
    private var vehicleLicensePath = ""
    private var vehicleLicense2Path = ""
    private var car1ImgPath = ""
    /**
     * Stays empty unless judgementState sets "1" for userAuth 2.
     */
    private var change = ""

    @Volatile
    private var pendingUploads = 0
    /**
     * Set when submit is tapped while uploads are still running; cleared when the deferred submit
     * is replayed, when an upload fails, or on submit success.
     */
    private var isClickCommit = false
    /**
     * The checks run in form order and stop at the first gap with a toast. The photo checks test
     * the uploaded URLs, not the local paths: if a picked front-licence photo fails to upload, its
     * path is set but its URL is blank, so the front-licence message is shown.
     */
    private fun goAuthentication() {
        if (pendingUploads != 0) {
            isClickCommit = true
            return
        }
        if (carNumEdt.text.isBlank()) {
            showToast("请完善车牌照信息")
            return
        }
        if (carTypeTv.text.isBlank()) {
            showToast("请先选择车辆类型")
            return
        }
        if (carWeightEdt.text.isBlank()) {
            showToast("请先填写车辆总重量")
            return
        }
        if (carWeight2Edt.text.isBlank()) {
            showToast("请先填写车辆核定载重")
            return
        }
        if (carLengthEdt.text.isBlank()) {
            showToast("请先填写车辆长度")
            return
        }
        if (carWidthEdt.text.isBlank()) {
            showToast("请先填写车辆宽度")
            return
        }
        if (carHeightEdt.text.isBlank()) {
            showToast("请先填写车辆高度")
            return
        }
        if (axleNumTv.text.isBlank()) {
            showToast("请先选择车辆轴数")
            return
        }
        if (levelTv.text.isBlank()) {
            showToast("请先选择车辆排放标准")
            return
        }
        if (colorTv.text.isBlank()) {
            showToast("请先选择 车牌颜色")
            return
        }
        if (vehicleLicenseImgUrl.isBlank()) {
            showToast("请先上传行驶证首页照片")
            return
        }
        if (vehicleLicense2ImgUrl.isBlank()) {
            showToast("请先上传行驶证副页照片")
            return
        }
        if (car1ImgUrl.isBlank()) {
            showToast("请先上传车辆侧身45度照片")
            return
        }
        authenticationTemporaryBean?.let {
            // This progress dialog is dismissed by goAuthenticationFail or, on success, only after
            // the user-detail request answers.
            showProgressDialog("")
            //用户头像
            val headImgUrl = it.headImgUrl
            //用户姓名
            val userName = it.userName
            val driverAge = it.driverAge
            //用户身份证号
            val idCardNum = it.idCardNum
            //身份证图片
            val idCardImgUrl = it.idCardImgUrl
            //驾驶证图片
            val driverCardImgUrl = it.driverCardImgUrl
            //车牌号
            val carNumber = carNumEdt.text.toString()
            //车类型
            val carType = carType.toString()
            //车总重量
            val carWeight = carWeightEdt.text.toString()
            //车核定载重
            val carLoad = carWeight2Edt.text.toString()
            //车长度
            val carLong = carLengthEdt.text.toString()
            //车宽度
            val carWide = carWidthEdt.text.toString()
            //车高度
            val carHigh = carHeightEdt.text.toString()
            //轴数
            val carAxleNumber = axleNum.toString()
            //排放标准
            val carEmissionStandard = emissionStandardNum.toString()
            //车牌颜色
            val carNumberColor = carLinceseCorlorNum.toString()
            //行驶证主页照片
            val vehicleLicensePath = vehicleLicenseImgUrl
            //行驶证副页照片
            val vehicleLicense2Path = vehicleLicense2ImgUrl
            //侧身45图
            val car1ImgPath = car1ImgUrl
            // Twenty positional arguments whose order must match the presenter's signature; a swap
            // of two string fields would not be caught at compile time.
            presenter.goAuthentication(
                headImgUrl,
                userName,
                driverAge,
                idCardNum,
                idCardImgUrl,
                driverCardImgUrl,
                carNumber,
                carType,
                carWeight,
                carLoad,
                carLong,
                carWide,
                carHigh,
                carAxleNumber,
                carEmissionStandard,
                carNumberColor,
                vehicleLicensePath,
                vehicleLicense2Path,
                car1ImgPath,
                change
            )
        }
    }

    //车类型选择
    private val carTypeeList: MutableList<CarTypeBean> = mutableListOf(
        CarTypeBean("小客车", 1),
        CarTypeBean("微型货车", 2),
        CarTypeBean("轻型货车", 3),
        CarTypeBean("中型货车", 4),
        CarTypeBean("重型货车", 5)
    )

    /**
     * Code of the chosen vehicle type, 1 to 5 as in carTypeeList.
     */
    private var carType = 1
    /**
     * The dialog's position indexes carTypeeList directly; a null typeCode falls back to 1.
     */
    private fun showSelectDialog() {
        val selectCarTypeDialog = SelectCarTypeDialog(this, carTypeeList)
        selectCarTypeDialog.setOnSelectedListener(object : SelectCarTypeDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                carTypeTv.text = carTypeeList[position].typeName
                carType = carTypeeList[position].typeCode ?: 1
            }
        })
        selectCarTypeDialog.show()
    }

    //选择轴数
    private val axleList: MutableList<AxleBean> = mutableListOf(
        AxleBean("1轴", 1),
        AxleBean("2轴", 2),
        AxleBean("3轴", 3),
        AxleBean("4轴", 4),
        AxleBean("5轴", 5),
        AxleBean("6轴", 6),
        AxleBean("6轴以上", 7)
    )

    /**
     * Axle code from 1 to 7, where 7 stands for more than six axles.
     */
    private var axleNum = 1
    /**
     * The same wheel dialog class serves the axle, emission and plate-colour pickers; each
     * listener reads its own list by position.
     */
    private fun showSelectAxleNumDialog() {
        val selectCarTypeDialog = WheelViewDialog(this, axleList)
        selectCarTypeDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                axleNum = axleList[position].index
                axleNumTv.text = axleList[position].numString
            }
        })
        selectCarTypeDialog.show()
    }

    //选择排放标准
    private val emissionStandardList: MutableList<EmissionStandardBean> = mutableListOf(
        EmissionStandardBean("国一", 1),
        EmissionStandardBean("国二", 2),
        EmissionStandardBean("国三", 3),
        EmissionStandardBean("国四", 4),
        EmissionStandardBean("国五", 5),
        EmissionStandardBean("国六", 6)
    )

    /**
     * Emission-standard code from 1 to 6.
     */
    private var emissionStandardNum = 1
    private fun showLevelDialog() {
        val selectCarTypeDialog = WheelViewDialog(this, emissionStandardList)
        selectCarTypeDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                emissionStandardNum = emissionStandardList[position].index
                levelTv.text = emissionStandardList[position].levelString
            }
        })
        selectCarTypeDialog.show()
    }

    //车牌颜色标准
    private val carLinceseCorlorList: MutableList<EmissionStandardBean> = mutableListOf(
        EmissionStandardBean("蓝牌", 1),
        EmissionStandardBean("黄牌", 2),
        EmissionStandardBean("绿牌", 3),
        EmissionStandardBean("黑牌", 4)
    )

    /**
     * Plate-colour code from 1 to 4; the list reuses EmissionStandardBean, so its label is read
     * through levelString.
     */
    private var carLinceseCorlorNum = 1
    private fun showCorlorDialog() {
        val selectCarTypeDialog = WheelViewDialog(this, carLinceseCorlorList)
        selectCarTypeDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                carLinceseCorlorNum = carLinceseCorlorList[position].index
                colorTv.text = carLinceseCorlorList[position].levelString
            }
        })
        selectCarTypeDialog.show()
    }

    //显示提交成功
    fun showReauestSuccessDialog() {
        // Shown only from goAuthenticationSuccess.
        val requestSuccessDialog = RequestSuccessDialog(
            "已提交认证！",
            R.mipmap.ic_success
        )
        requestSuccessDialog.show(supportFragmentManager, "")
        // TimerTask runs off the main thread, so the dialog and activities are touched inside
        // runOnUiThread after a one-second pause; the Timer's thread ends with its one task.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    requestSuccessDialog.dismiss()
                    // Asks ActivitiesManager to finish NewAuthenticationAct as well, so both steps
                    // of the flow close together.
                    ActivitiesManager.getInstance().finishActivity(NewAuthenticationAct::class.java)
                    finishActivity()
                }
                timer.cancel()
            }
        }, 1000)
    }

    /**
     * Only the first returned id is kept, and type selects the slot as set in onResultData.
     */
    override fun upLoadPictureSuccess(imgIds: List<String>, type: Int) {
        when (type) {
            1 -> {
                vehicleLicenseImgUrl = imgIds[0]
            }
            2 -> {
                vehicleLicense2ImgUrl = imgIds[0]
            }
            3 -> {
                car1ImgUrl = imgIds[0]
            }
        }
        // A replayed submit happens only after the last pending upload succeeds, and uses up the
        // flag.
        pendingUploads--
        if (pendingUploads == 0 && isClickCommit) {
            isClickCommit = false
            goAuthentication()
        }
    }

    override fun upLoadPictureString(msg: String) {
        showToast(msg)
        // A failed upload is answered too, and a submit waiting for it is dropped.
        pendingUploads--
        isClickCommit = false
    }

    /**
     * The progress dialog stays up until the user-detail refresh answers; that refresh brings the
     * new userAuth value.
     */
    override fun goAuthenticationSuccess() {
        isClickCommit = false
        presenter.getUserDetailData()
        showReauestSuccessDialog()
    }

    override fun goAuthenticationFail(msg: String) {
        dismissProgressDialog()
        showToast(msg)
    }

    /**
     * Stored under "user_data" and in MyApplication, so a later judgementState sees the updated
     * userAuth.
     */
    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        dismissProgressDialog()
        SharedPreferencesTools.getInstance(applicationContext)
            .putObject<UserDetailBean>("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = userDetailBean
    }

    override fun getUserDetailDataFail(msg: String) {
        dismissProgressDialog()
        showToast(msg)
    }

    @OnClick(
        R.id.commit_tv,
        R.id.car_type_layout,
        R.id.axle_num_layout,
        R.id.level_layout,
        R.id.color_layout,
        R.id.vehicle_license_img,
        R.id.vehicle_license_delete_img,
        R.id.car1_img,
        R.id.car1_delete_img,
        R.id.vehicle_license2_img,
        R.id.vehicle_license2_delete_img,
        R.id.back_img,
        R.id.license_plate_layout
    )
    /**
     * Any handled tap first closes the custom plate keyboard if it is showing.
     */
    fun onViewClicked(view: View) {
        if (keyboardUtil?.isShow == true) {
            keyboardUtil?.hideKeyboard()
        }
        when (view.id) {
            R.id.commit_tv -> {
                goAuthentication()
            }
            R.id.car_type_layout -> {
                showSelectDialog()
            }
            R.id.axle_num_layout -> {
                showSelectAxleNumDialog()
            }
            R.id.level_layout -> {
                showLevelDialog()
            }
            R.id.color_layout -> {
                showCorlorDialog()
            }
            R.id.back_img -> {
                finishActivity()
            }
            R.id.license_plate_layout -> {
                showKeyBoard()
            }
            R.id.vehicle_license_img -> {
                onLayoutClicked(vehicleLicensePath, 10000)
            }
            R.id.vehicle_license_delete_img -> {
                // Each delete branch restores the same placeholder image and clears both path and
                // URL, so the next tap on the image opens the picker and validation fails until a
                // new photo uploads.
                dvehicleLicenseDeleteImg.visibility = View.GONE
                Glide.with(this).load(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.bg_id_card_front
                    )
                ).into(vehicleLicenseImg)
                vehicleLicensePath = ""
                vehicleLicenseImgUrl = ""
            }
            R.id.vehicle_license2_img -> {
                onLayoutClicked(vehicleLicense2Path, 10001)
            }
            R.id.vehicle_license2_delete_img -> {
                dvehicleLicense2DeleteImg.visibility = View.GONE
                Glide.with(this).load(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.bg_id_card_front
                    )
                ).into(vehicleLicense2Img)
                vehicleLicense2Path = ""
                vehicleLicense2ImgUrl = ""
            }
            R.id.car1_img -> {
                onLayoutClicked(car1ImgPath, 10002)
            }
            R.id.car1_delete_img -> {
                car1DeleteImg.visibility = View.GONE
                Glide.with(this).load(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.bg_id_card_front
                    )
                ).into(car1Img)
                car1ImgPath = ""
                car1ImgUrl = ""
            }
        }
    }

    /**
     * The first touch creates the keyboard helper bound to the plate field and hides the system
     * input method; returning false lets the EditText still handle the touch.
     */
    @OnTouch(R.id.car_num_et)
    fun onViewTouched(v: View, event: MotionEvent): Boolean {
        if (null == keyboardUtil) {
            keyboardUtil = KeyboardUtil(this, carNumEdt)
            keyboardUtil?.hideSoftInputMethod()
            keyboardUtil?.showKeyboard()
        } else {
            keyboardUtil?.showKeyboard()
        }
        return false
    }

    private fun showKeyBoard() {
    }

    /**
     * The three request codes are the ones passed by onLayoutClicked; an empty selection, as when
     * picking is cancelled, returns without changing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isEmpty()) {
                return
            }
            onResultData(selectList, vehicleLicenseImg, dvehicleLicenseDeleteImg, 1)
        }
        if (requestCode == 10001) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isEmpty()) {
                return
            }
            onResultData(selectList, vehicleLicense2Img, dvehicleLicense2DeleteImg, 2)
        }
        if (requestCode == 10002) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isEmpty()) {
                return
            }
            onResultData(selectList, car1Img, car1DeleteImg, 3)
        }
    }

    /**
     * Back first closes the custom keyboard if it is showing; only a back press with the keyboard
     * hidden finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil?.isShow == true) {
                keyboardUtil?.hideKeyboard()
            } else {
                this@NextAuthenticationAct.finish()
            }
        }
        return false
    }

    /**
     * ButterKnife fills these bound views by id; they must exist in activity_next_authentication
     * or binding fails.
     */
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    //车牌号
    @BindView(R.id.car_num_et)
    lateinit var carNumEdt: EditText
    //车辆类型
    @BindView(R.id.car_type_layout)
    lateinit var carTypeLayout: LinearLayout
    @BindView(R.id.car_type_tv)
    lateinit var carTypeTv: TextView
    //车总重量
    @BindView(R.id.car_weight_et)
    lateinit var carWeightEdt: EditText
    //核定载重
    @BindView(R.id.car_weight2_et)
    lateinit var carWeight2Edt: EditText
    //车长度
    @BindView(R.id.car_length_et)
    lateinit var carLengthEdt: EditText
    //车宽度
    @BindView(R.id.car_width_et)
    lateinit var carWidthEdt: EditText
    //车高度
    @BindView(R.id.car_height_et)
    lateinit var carHeightEdt: EditText
    //轴数
    @BindView(R.id.axle_num_layout)
    lateinit var axleNumLayout: LinearLayout
    @BindView(R.id.axle_num_tv)
    lateinit var axleNumTv: TextView
    //排放标准
    @BindView(R.id.level_layout)
    lateinit var levelLayout: LinearLayout
    @BindView(R.id.level_tv)
    lateinit var levelTv: TextView
    //车牌颜色
    @BindView(R.id.color_layout)
    lateinit var colorLayout: LinearLayout
    @BindView(R.id.color_tv)
    lateinit var colorTv: TextView
    //第一张图片
    @BindView(R.id.vehicle_license_img)
    lateinit var vehicleLicenseImg: ImageView
    @BindView(R.id.vehicle_license_delete_img)
    lateinit var dvehicleLicenseDeleteImg: ImageView
    //第二张图片
    @BindView(R.id.vehicle_license2_img)
    lateinit var vehicleLicense2Img: ImageView
    @BindView(R.id.vehicle_license2_delete_img)
    lateinit var dvehicleLicense2DeleteImg: ImageView
    //第三张照片
    @BindView(R.id.car1_img)
    lateinit var car1Img: ImageView
    @BindView(R.id.car1_delete_img)
    lateinit var car1DeleteImg: ImageView
    //提交
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    //车牌
    @BindView(R.id.license_plate_layout)
    lateinit var licensePlateLayout: LinearLayout
    @BindView(R.id.license_plate_tv)
    lateinit var licensePlateTv: TextView
}
