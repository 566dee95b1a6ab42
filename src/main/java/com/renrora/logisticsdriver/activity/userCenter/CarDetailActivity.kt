/*
 * Runs the screen for adding, viewing or editing one vehicle. It is built as a view and presenter
 * pair: the activity passes user input to CarDetailPresent, and the presenter reports results back
 * through the CarDetailView callbacks near the end. A non-blank carId loads the record, and
 * initData fills the form and picks the mode from carState. Each photo slot is picked, shown with
 * its local path, uploaded, and then holds the server URL. pendingUploads and isClickCommit delay
 * a submit until all uploads finish, and a successful submit or delete shows a dialog that closes
 * the screen one second later.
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import com.bumptech.glide.Glide
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.base.dialog.WheelViewDialog
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.userCenter.dialog.SelectCarTypeDialog
import com.renrora.logisticsdriver.activity.userCenter.present.CarDetailPresent
import com.renrora.logisticsdriver.activity.userCenter.view.CarDetailView
import com.renrora.logisticsdriver.bean.AxleBean
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.CarTypeBean
import com.renrora.logisticsdriver.bean.EmissionStandardBean
import com.renrora.logisticsdriver.core.bean.MessageEvent
import com.renrora.logisticsdriver.core.utils.KeyboardUtil
import com.renrora.logisticsdriver.core.utils.PictureSelectorManager
import com.renrora.logisticsdriver.core.utils.imagePreviewUtil.PicturePreviewBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * 我的车辆
 */
class CarDetailActivity : BaseActivity<CarDetailView, CarDetailPresent>(), CarDetailView {


    /**
     * The caller must pass a "carId" string extra, because the non-null assertion throws if it is
     * absent. A blank id means add mode, so no detail request is made and carManageBean stays null
     * for the rest of the screen.
     */
    override fun init() {
        carId = intent.getStringExtra("carId")!!
        // In add mode the title changes and the delete button is hidden; every field starts empty
        // and the selectors start at code 1.
        if (carId.isBlank()) {
            titleTv.text = "新增车辆"
            deleteCarTv.visibility = View.GONE
        } else {
            // The progress dialog is dismissed by either getMyCarDetailSuccess or
            // getMyCarDetailFail.
            showProgressDialog("")
            presenter.getMyCarDetail(carId)
        }
    }


    override fun createPresenter(): CarDetailPresent {
        return CarDetailPresent()
    }

    /**
     * The activity is its own view, so the presenter's callbacks land on the override methods
     * further down this class.
     */
    override fun createView(): CarDetailView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_detail
    }

    /**
     * 控件
     */
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.car_num_et)
    lateinit var carNumEdt: EditText

    @BindView(R.id.car_type_layout)
    lateinit var carTypeLayout: LinearLayout

    @BindView(R.id.car_type_tv)
    lateinit var carTypeTv: TextView

    @BindView(R.id.car_weight_et)
    lateinit var carWeightEdt: EditText

    @BindView(R.id.car_weight2_et)
    lateinit var carWeight2Edt: EditText

    @BindView(R.id.car_length_et)
    lateinit var carLengthEdt: EditText

    @BindView(R.id.car_width_et)
    lateinit var carWidthEdt: EditText

    @BindView(R.id.car_height_et)
    lateinit var carHeightEdt: EditText

    @BindView(R.id.axle_num_layout)
    lateinit var axleNumLayout: LinearLayout

    @BindView(R.id.axle_num_tv)
    lateinit var axleNumTv: TextView


    @BindView(R.id.level_layout)
    lateinit var levelLayout: LinearLayout

    @BindView(R.id.level_tv)
    lateinit var levelTv: TextView

    @BindView(R.id.color_layout)
    lateinit var colorLayout: LinearLayout

    @BindView(R.id.color_tv)
    lateinit var colorTv: TextView


    @BindView(R.id.vehicle_license_img)
    lateinit var vehicleLicenseImg: ImageView

    @BindView(R.id.vehicle_license2_img)
    lateinit var vehicleLicense2Img: ImageView

    @BindView(R.id.car1_img)
    lateinit var car1Img: ImageView

    /**
     * The three delete overlays are visible only while their slot holds an image, and
     * unClickableView hides them in read-only states.
     */
    @BindView(R.id.vehicle_license_delete_img)
    lateinit var dvehicleLicenseDeleteImg: ImageView

    @BindView(R.id.vehicle_license2_delete_img)
    lateinit var dvehicleLicense2DeleteImg: ImageView

    @BindView(R.id.car1_delete_img)
    lateinit var car1DeleteImg: ImageView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.delete_car_tv)
    lateinit var deleteCarTv: TextView


    /**
     * The tips bar shows the server's audit remark, and initData makes it visible only for
     * carState 4.
     */
    @BindView(R.id.tips_layout)
    lateinit var tipsLayout: RelativeLayout

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView

    /**
     * 数据
     */

    private var carId = ""
    /**
     * Null means add mode. Only getMyCarDetailSuccess sets it; goAuthentication reads it to choose
     * the detail flag, and the delete dialog needs it for the car id.
     */
    private var carManageBean: CarManageBean? = null


    /**
     * Copies the loaded record into the form. States 2 and 3 give a read-only detail view with
     * delete shown, and state 4 gives an editable form with the audit remark. Any other state
     * leaves titles and visibility as init set them, but the fields are still filled.
     */
    private fun initData() {
        carManageBean?.let { it ->
            when (it.carState) {
                2 -> {
                    titleTv.text = "车辆详情"
                    deleteCarTv.visibility = View.VISIBLE
                    tipsLayout.visibility = View.GONE
                    unClickableView()
                }
                3 -> {
                    titleTv.text = "车辆详情"
                    deleteCarTv.visibility = View.VISIBLE
                    tipsLayout.visibility = View.GONE
                    unClickableView()
                }
                4 -> {
                    titleTv.text = "修改车辆"
                    deleteCarTv.visibility = View.GONE
                    tipsLayout.visibility = View.VISIBLE
                }
            }

            carNumEdt.setText(it.carNumber)
            tipsTv.text = it.auditRemark

            // The stored code falls back to 1 when null, but the label is built from the raw
            // value. For example, a null carType leaves carType at 1 with a blank label, so the
            // blank-label check in goAuthentication blocks submit until a type is picked.
            carType = it.carType ?: 1
            carTypeTv.text = when (it.carType) {
                1 -> "小客车"
                2 -> "微型货车"
                3 -> "轻型货车"
                4 -> "中型货车"
                5 -> "重型货车"
                else -> ""
            }
            carWeightEdt.setText(it.allWeight)
            // carLoad is a BigDecimal, so trailing zeros are stripped and the plain form avoids
            // exponent notation. For example, 10.500 becomes "10.5" and 10.00 becomes "10" instead
            // of "1E+1".
            carWeight2Edt.setText(it.carLoad?.stripTrailingZeros()?.toPlainString())
            carLengthEdt.setText(it.carLong)
            carWidthEdt.setText(it.carWide)
            carHeightEdt.setText(it.carHigh)
            // Axle code 7 is the "6轴以上" entry, the same as the last item of axleList, so a picked
            // value and a loaded value share one code scheme.
            axleNum = it.carAxleNumber ?: 1
            axleNumTv.text = when (it.carAxleNumber) {
                1 -> "1轴"
                2 -> "2轴"
                3 -> "3轴"
                4 -> "4轴"
                5 -> "5轴"
                6 -> "6轴"
                7 -> "6轴以上"
                else -> ""

            }

            // The emission and plate color codes follow the same rule as car type: the code
            // defaults to 1 and the label is blank for unknown values.
            emissionStandardNum = it.carEmissionStandard ?: 1
            levelTv.text = when (it.carEmissionStandard) {
                1 -> "国一"
                2 -> "国二"
                3 -> "国三"
                4 -> "国四"
                5 -> "国五"
                6 -> "国六"
                else -> ""
            }

            carLinceseCorlorNum = it.carNumberColor ?: 1
            colorTv.text = when (it.carNumberColor) {
                1 -> "蓝牌"
                2 -> "黄牌"
                3 -> "绿牌"
                4 -> "黑牌"
                else -> ""
            }


            // Url and Path both start as the server URL. Path decides whether a tap previews or
            // opens the picker, and Url is what gets submitted. After a new pick, Path holds the
            // local file while Url keeps its old value until the upload succeeds.
            vehicleLicenseImgUrl = it.drivingLicenseImgUrl ?: ""
            vehicleLicensePath = vehicleLicenseImgUrl
            if (!vehicleLicensePath.isBlank()) {
                dvehicleLicenseDeleteImg.visibility = View.VISIBLE
                Glide.with(this).load(vehicleLicenseImgUrl).into(vehicleLicenseImg)
            }

            vehicleLicense2ImgUrl = it.drivingLicenseBackimgUrl ?: ""
            vehicleLicense2Path = vehicleLicense2ImgUrl
            if (!vehicleLicense2Path.isBlank()) {
                dvehicleLicense2DeleteImg.visibility = View.VISIBLE
                Glide.with(this).load(vehicleLicense2ImgUrl).into(vehicleLicense2Img)
            }

            car1ImgUrl = it.carSideImgUrl ?: ""
            car1ImgPath = car1ImgUrl
            if (!car1ImgPath.isBlank()) {
                car1DeleteImg.visibility = View.VISIBLE
                Glide.with(this).load(car1ImgUrl).into(car1Img)
            }


        }
    }

    /**
     * Makes the form read-only. Edit fields are disabled, selector rows stop taking clicks, delete
     * overlays and submit are hidden, and the thumbnails keep their click binding so stored images
     * can still be previewed.
     */
    private fun unClickableView() {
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
        commitTv.visibility = View.GONE

    }


    @OnClick(
        R.id.vehicle_license_delete_img,
        R.id.vehicle_license_img,
        R.id.vehicle_license2_delete_img,
        R.id.vehicle_license2_img,
        R.id.car1_delete_img,
        R.id.car1_img,
        R.id.back_img,
        R.id.car_type_layout,
        R.id.axle_num_layout,
        R.id.level_layout,
        R.id.color_layout,
        R.id.commit_tv,
        R.id.delete_car_tv
    )
    /**
     * Any bound click first hides the custom plate keyboard if it is showing, so the keyboard does
     * not stay over dialogs or the picker.
     */
    fun onViewClicked(view: View) {
        if (keyboardUtil != null) {
            if (keyboardUtil!!.isShow) {
                keyboardUtil!!.hideKeyboard()
            }
        }

        when (view.id) {
            R.id.back_img -> finishActivity()
            // Deleting resets the slot to the placeholder bitmap and clears both Path and Url. The
            // next tap then opens the picker, and submit asks for a new upload of this slot.
            R.id.vehicle_license_delete_img -> {
                dvehicleLicenseDeleteImg.visibility = View.GONE
                Glide.with(this)
                    .load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front))
                    .into(vehicleLicenseImg)
                vehicleLicensePath = ""
                vehicleLicenseImgUrl = ""
            }
            R.id.vehicle_license2_delete_img -> {
                dvehicleLicense2DeleteImg.visibility = View.GONE
                Glide.with(this)
                    .load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front))
                    .into(vehicleLicense2Img)
                vehicleLicense2Path = ""
                vehicleLicense2ImgUrl = ""
            }
            R.id.car1_delete_img -> {
                car1DeleteImg.visibility = View.GONE
                Glide.with(this)
                    .load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front))
                    .into(car1Img)
                car1ImgPath = ""
                car1ImgUrl = ""
            }

            // Each slot has its own request code, 10000 to 10002, which onActivityResult turns
            // back into upload types 1 to 3.
            R.id.vehicle_license_img -> onLayoutClicked(vehicleLicensePath, 10000)
            R.id.vehicle_license2_img -> onLayoutClicked(vehicleLicense2Path, 10001)
            R.id.car1_img -> onLayoutClicked(car1ImgPath, 10002)
            R.id.car_type_layout -> showSelectDialog()
            R.id.axle_num_layout -> showSelectAxleNumDialog()
            R.id.level_layout -> showLevelDialog()
            R.id.color_layout -> showCorlorDialog()
            R.id.commit_tv -> goAuthentication()
            R.id.delete_car_tv -> showDeleteTipsDialog()
        }
    }


    /**
     * 车辆类型
     */
    private val carTypeeList = mutableListOf<CarTypeBean>(
        CarTypeBean("小客车", 1),
        CarTypeBean("微型货车", 2),
        CarTypeBean("轻型货车", 3),
        CarTypeBean("中型货车", 4),
        CarTypeBean("重型货车", 5)
    )
    /**
     * This is the type code sent on submit, kept next to the label text set by initData or the
     * dialog.
     */
    private var carType: Int = 1


    /**
     * The dialog reports a position in carTypeeList. The label and code are read from the same
     * entry, with the code falling back to 1 if the bean's code is null.
     */
    private fun showSelectDialog() {
        val dialog = SelectCarTypeDialog(this, carTypeeList)
        dialog.setOnSelectedListener(object : SelectCarTypeDialog.OnSelectedListener {
            override fun onSelected(position: Int, t: Any) {
                carTypeTv.text = carTypeeList[position].typeName
                carType = carTypeeList[position].typeCode ?: 1
            }

        })
        dialog.show()

    }

    /**
     * 车辆轴数
     */
    private val axleList = mutableListOf<AxleBean>(
        AxleBean("1轴", 1),
        AxleBean("2轴", 2),
        AxleBean("3轴", 3),
        AxleBean("4轴", 4),
        AxleBean("5轴", 5),
        AxleBean("6轴", 6),
        AxleBean("6轴以上", 7)
    )
    /**
     * The axle code sent on submit. The wheel dialog takes it from the bean's index, so 7 stands
     * for more than six axles.
     */
    private var axleNum = 1

    private fun showSelectAxleNumDialog() {
        val dialog = WheelViewDialog<AxleBean>(this, axleList)
        dialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, t: Any) {
                axleNum = axleList[position].index
                axleNumTv.text = axleList[position].numString

            }

        })
        dialog.show()
    }

    /**
     * 排放标准
     */
    private val emissionStandardList = mutableListOf<EmissionStandardBean>(
        EmissionStandardBean("国一", 1),
        EmissionStandardBean("国二", 2),
        EmissionStandardBean("国三", 3),
        EmissionStandardBean("国四", 4),
        EmissionStandardBean("国五", 5),
        EmissionStandardBean("国六", 6)
    )
    /**
     * The emission standard code sent on submit; its range is 1 to 6, set by emissionStandardList.
     */
    private var emissionStandardNum = 1

    private fun showLevelDialog() {
        val dialog = WheelViewDialog<EmissionStandardBean>(this, emissionStandardList)
        dialog.setOnSelectedListener(object :
            WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, t: Any) {
                emissionStandardNum = emissionStandardList[position].index
                levelTv.text = emissionStandardList[position].levelString

            }

        })
        dialog.show()
    }

    /**
     * 车牌颜色
     */
    private val carLinceseCorlorList = mutableListOf<EmissionStandardBean>(
        EmissionStandardBean("蓝牌", 1),
        EmissionStandardBean("黄牌", 2),
        EmissionStandardBean("绿牌", 3),
        EmissionStandardBean("黑牌", 4)

    )
    /**
     * The plate color code sent on submit. Its list reuses EmissionStandardBean as a plain label
     * and code pair, with codes 1 to 4.
     */
    private var carLinceseCorlorNum = 1

    private fun showCorlorDialog() {
        val dialog = WheelViewDialog<EmissionStandardBean>(this, carLinceseCorlorList)
        dialog.setOnSelectedListener(object :
            WheelViewDialog.OnSelectedListener {

            override fun onSelected(position: Int, t: Any) {
                carLinceseCorlorNum = carLinceseCorlorList[position].index
                colorTv.text = carLinceseCorlorList[position].levelString

            }

        })
        dialog.show()

    }

    /**
     * 选择照片
     */

    //行驶证首页图片
    private var vehicleLicenseImgUrl = ""

    //行驶证副页图片
    private var vehicleLicense2ImgUrl = ""

    /**
     * The uploaded side-view photo URL. Like the two license URLs, it is blank until an upload
     * succeeds or a loaded record supplies it.
     */
    private var car1ImgUrl = ""

    /**
     * These are the paths on display, either a server URL or a local compressed file. A blank path
     * means the slot is empty.
     */
    private var vehicleLicensePath = ""
    private var vehicleLicense2Path = ""
    private var car1ImgPath = ""


    //点击事件
    private fun onLayoutClicked(compressPath: String, requestCode: Int) {
        // For example, a slot showing an image previews it full screen, while an empty slot asks
        // for permission and then opens the album or camera menu with this slot's request code.
        if (!compressPath.isBlank()) {
            previewPicture(compressPath)
        } else {
            selectPhoto(requestCode)
        }

    }

    /**
     * RxPermissions emits one Boolean for the whole request, which is true only if both storage
     * permissions are granted. The returned Disposable is not kept, which is why the lint warning
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun selectPhoto(requestCode: Int) {
        //判断权限
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean) {
                    if (t) {
                        showPictureDialog(requestCode)
                    } else {
                        Toast.makeText(this@CarDetailActivity, "未授权无法使用该功能", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    /**
     * 底部弹窗 选择相册或者拍照
     */

    private fun showPictureDialog(requestCode: Int) {
        // The tapped item is matched by its text. The album label opens the gallery picker, and
        // any other item opens the camera, both with the slot's request code so the result comes
        // back to onActivityResult.
        BottomMenuFragment(this@CarDetailActivity).addMenuItems(MenuItem("从相册选择"))
            .addMenuItems(MenuItem("拍照"))
            .setOnItemClickListener { textView, position ->
                if (textView?.text.toString() == "从相册选择") {
                    //相册
                    PictureSelectorManager.instance
                        .selectPicture(this, 1, 1, true, false, requestCode)
                } else {
                    PictureSelectorManager.instance
                        .getPictureWithCamera(this, true, false, requestCode)
                }

            }.show()
    }

    //预览大图
    private fun previewPicture(compressPath: String) {
        // Previews a single image. It starts at index 0 with an empty Rect as its bounds, so no
        // source thumbnail position is passed for the opening animation.
        val imgData = ArrayList<PicturePreviewBean>()
        val picturePreviewBean = PicturePreviewBean(compressPath)
        picturePreviewBean.bounds = Rect()
        imgData.add(picturePreviewBean)
        GPreviewBuilder.from(this)
            .setData(imgData)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }


    /**
     * Handles one picked photo: it shows it at once, records its local path for the slot, and
     * starts uploading the compressed file. type 1 to 3 selects the slot, and the presenter
     * receives the same type so upLoadPictureSuccess stores the URL in that slot.
     */
    private fun onResultData(
        selectList: MutableList<LocalMedia>,
        showImg: ImageView,
        deleteImg: ImageView?,
        type: Int
    ) {
        // Only the first selected item is used, and callers return early on an empty list so this
        // index exists.
        val localMedia = selectList[0]
        //显示删除按钮
        deleteImg?.visibility = View.VISIBLE
        // The upload always sends the compressed file, whichever path is used for display below.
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

        // Counts an upload in flight. goAuthentication only submits while this is 0, and
        // upLoadPictureSuccess or upLoadPictureString counts it back down.
        pendingUploads++
        presenter.upLoadPicture(file, type)
    }


    /**
     * resultCode is not checked. Only a non-empty list from PictureSelector leads to a display and
     * an upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // An empty selection returns before any upload starts, so pendingUploads is left unchanged.
        if (requestCode == 10000) {
            var selectList = PictureSelector.obtainMultipleResult(data)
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

    //未完成的图片上传数
    @Volatile
    private var pendingUploads = 0

    /**
     * Shows a success dialog and, after a one-second delay on a Timer thread, dismisses it, posts
     * a refresh event and closes the screen.
     */
    fun showReauestSuccessDialog(tips: String) {
        val dialog = RequestSuccessDialog(tips, R.mipmap.ic_success)
        dialog.show(supportFragmentManager, "")
        // The TimerTask runs off the UI thread, so dismissal, the event and finishing are posted
        // back to the UI thread after 1000 ms; the Timer's thread ends with its one task.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        dialog.dismiss()

                        // After a delete, updateMyCarSuccess has already posted this event, so
                        // listeners get the refresh event twice on that path.
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_MY_CAR))
                        finishActivity()
                    }
                })
                // Cancelling from inside the task ends the Timer's thread once its single run has
                // posted the UI work.
                timer.cancel()
            }
        }, 1000)
    }

    /**
     * 提交时图片仍在上传
     */
    private var isClickCommit = false


    //上传信息
    private fun goAuthentication() {
        // Checks fields in order and stops at the first blank one with a toast. For example, with
        // plate and type set but total weight blank, only the total-weight toast appears and
        // nothing is sent.
        if (pendingUploads == 0) {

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

            // The photo checks look at the server URLs, not the local paths, so a photo counts
            // only after its upload succeeded or after it came from the loaded record.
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

            //detail 不为空就是修改 为空就是添加
            val detail = if (carManageBean == null) 2 else 1
            // A failed submit dismisses this progress dialog in goAuthenticationFail. A successful
            // one goes on to the success dialog, which finishes the activity.
            showProgressDialog("")
            // Every selector is sent as its numeric code converted to a string, with the three
            // image URLs and the detail flag last.
            presenter.goAuthentication(
                carNumEdt.text.toString(),
                carType.toString(),
                carWeightEdt.text.toString(),
                carWeight2Edt.text.toString(),
                carLengthEdt.text.toString(),
                carWidthEdt.text.toString(),
                carHeightEdt.text.toString(),
                axleNum.toString(),
                emissionStandardNum.toString(),
                carLinceseCorlorNum.toString(),
                vehicleLicenseImgUrl,
                vehicleLicense2ImgUrl,
                car1ImgUrl,
                detail.toString()
            )
        } else {
            // A submit pressed while uploads are pending is remembered here. upLoadPictureSuccess
            // calls goAuthentication again once the last upload brings pendingUploads back to 0.
            isClickCommit = true
        }
    }


    /**
     * 删除确认弹窗
     */

    private fun showDeleteTipsDialog() {
        // Confirming does something only when a record was loaded. The delete button is hidden in
        // add mode and in state 4, so it shows only in the read-only states.
        val dialog = TipsDialog("确定要删除该车辆信息吗？")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {

                carManageBean?.let {
                    showProgressDialog("")
                    // Deletion goes through updateMyCar with the loaded record's id, and the
                    // result comes back in updateMyCarSuccess or updateMyCarFail.
                    presenter.updateMyCar(it.carId)
                }
            }

        })
        dialog.show(supportFragmentManager, "")
    }


    /**
     * Only the first returned URL is stored, in the slot chosen by the type that onResultData
     * passed to the presenter.
     */
    override fun upLoadPictureSuccess(list: MutableList<String>, type: Int) {

        when (type) {
            1 -> vehicleLicenseImgUrl = list[0]
            2 -> vehicleLicense2ImgUrl = list[0]
            3 -> car1ImgUrl = list[0]
        }
        // Pairs with the pendingUploads++ in onResultData. When this reaches 0 after a deferred
        // submit, the submit runs with the server URL stored just above, and uses up the flag.
        pendingUploads--
        if (pendingUploads == 0 && isClickCommit) {
            isClickCommit = false
            goAuthentication()
        }

    }

    /**
     * The error is shown as a toast. The slot's URL is not changed, so it keeps its earlier value
     * while the thumbnail still shows the local pick.
     */
    override fun upLoadPictureString(string: String) {
        showToast(string)
        // A failed upload also pairs with the pendingUploads++, and a submit waiting for it is
        // dropped.
        pendingUploads--
        isClickCommit = false
    }

    /**
     * Clears any deferred-submit flag before the success dialog closes the screen.
     */
    override fun goAuthenticationSuccess() {
        isClickCommit = false
        showReauestSuccessDialog("已提交审核！")
    }

    override fun goAuthenticationFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    /**
     * Dismisses the progress shown by the delete confirmation, then reuses the timed success
     * dialog to leave the screen.
     */
    override fun updateMyCarSuccess() {
        dismissProgressDialog()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_MY_CAR))
        showReauestSuccessDialog("删除成功！")
    }

    override fun updateMyCarFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    /**
     * The bean is stored before initData runs, because initData reads only the field and does
     * nothing while it is null.
     */
    override fun getMyCarDetailSuccess(carManageBean: CarManageBean) {
        dismissProgressDialog()
        this.carManageBean = carManageBean
        initData()
    }

    override fun getMyCarDetailFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    /**
     *
     * 触摸时显示车牌键盘*/
    @OnTouch(R.id.content_layout)
    fun onViewTouched(v: View, event: MotionEvent): Boolean {
        // The plate keyboard is created on first touch and bound to the plate field, and the
        // system soft input is suppressed once at that point. Later touches only show it again.
        if (null == keyboardUtil) {
            keyboardUtil = KeyboardUtil(this, carNumEdt)
            keyboardUtil!!.hideSoftInputMethod()
            keyboardUtil!!.showKeyboard()
        } else {
            keyboardUtil!!.showKeyboard()
        }

        // Returning false leaves the touch unconsumed, so normal touch handling of the layout
        // continues.
        return false
    }

    /**
     * 车牌自定义键盘
     */
    private var keyboardUtil: KeyboardUtil? = null


    /**
     * Back first closes the plate keyboard if it is showing, and only a second press finishes the
     * activity. super is never called and false is returned for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil!!.isShow) {
                keyboardUtil!!.hideKeyboard()
            } else {
                finish()
            }
        }
        return false
    }

}
