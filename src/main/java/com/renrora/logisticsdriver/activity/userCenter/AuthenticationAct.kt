/*
 * Driver verification form: it collects personal and vehicle details plus twelve photo slots,
 * uploads each photo as soon as it is picked, and submits everything in one presenter call. Each
 * slot keeps a local path, which is shown and previewed, and a server address, which is what gets
 * sent. Type codes 1 to 12 tie onResultData to upLoadPictureSuccess. Request codes from 10000 to
 * 17000 tie onViewClicked to onActivityResult. When the cached user has userAuth 3, init fetches
 * the earlier authentication detail and then the user detail, and initData refills the form from
 * both; commit validates and then sends at once or waits on pendingUploads.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.bumptech.glide.Glide
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog
import com.renrora.logisticsdriver.activity.userCenter.dialog.SelectCarTypeDialog
import com.renrora.logisticsdriver.activity.userCenter.present.AuthenticationPresent
import com.renrora.logisticsdriver.activity.userCenter.view.AuthenticationView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.CarTypeBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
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
import java.util.regex.Pattern

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * 用户认证。
 */
class AuthenticationAct : BaseActivity<AuthenticationView, AuthenticationPresent>(), AuthenticationView{

    /**
     * Set by getDriverAuthenticationDetailSuccess and read with !! in getUserDetailDataSuccess, so
     * the user detail is only requested after this holds a value.
     */
    private var authenticationBean: AuthenticationBean?=null
    /**
     * ButterKnife fills these lateinit views when binding runs; reading one before that throws, as
     * lateinit requires.
     */
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.name_et)
    lateinit var nameEditText: EditText
    @BindView(R.id.driver_age_et)
    lateinit var driverAgeEdt: EditText
    @BindView(R.id.id_card_et)
    lateinit var idCardEdt: EditText
    @BindView(R.id.tips_layout)
    lateinit var tipsLayout: RelativeLayout
    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView
    /**
     * Each photo slot has a picture view, whose click picks or previews, and a delete view, which
     * is made visible once the slot holds a photo and hidden again by its own click.
     */
    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView
    @BindView(R.id.card_front_delete_img)
    lateinit var cardFrontDeleteImg: ImageView
    @BindView(R.id.card_back_delete_img)
    lateinit var cardBackDeleteImg: ImageView
    @BindView(R.id.car_type_tv)
    lateinit var carTypeTv: TextView
    @BindView(R.id.car_style_edt)
    lateinit var carStytleEdt: EditText
    @BindView(R.id.car_license_edt)
    lateinit var carLicenseEdt: EditText
    @BindView(R.id.car_id_edt)
    lateinit var carIdEt: EditText
    @BindView(R.id.car_age_edt)
    lateinit var carAgeEdt: EditText
    @BindView(R.id.transport_img)
    lateinit var transportImg: ImageView
    @BindView(R.id.transport_delete_img)
    lateinit var transportDeleteImg: ImageView
    @BindView(R.id.qualification_img)
    lateinit var qualificationImg: ImageView
    @BindView(R.id.qualification_delete_img)
    lateinit var qualificationDeleteImg: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * Driving card and licence slots; their clicks use request codes 11000 to 14000, which map to
     * types 6 to 9.
     */
    @BindView(R.id.driver_card_front_img)
    lateinit var driverCardFrontImg:ImageView
    @BindView(R.id.driver_card_back_img)
    lateinit var driverCardBackImg:ImageView
    @BindView(R.id.driver_license_front_img)
    lateinit var driverLicenseFrontImg:ImageView
    @BindView(R.id.driver_license_back_img)
    lateinit var driverLicenseBackImg:ImageView
    @BindView(R.id.driver_card_front_delete_img)
    lateinit var driverCardFrontDeleteImg:ImageView
    @BindView(R.id.driver_card_back_delete_img)
    lateinit var driverCardBackDeleteImg:ImageView
    @BindView(R.id.driver_license_front_delete_img)
    lateinit var driverLicenseFrontDeleteImg:ImageView
    @BindView(R.id.driver_license_back_delete_img)
    lateinit var driverLicenseBackDeleteImg:ImageView

    /**
     * Vehicle photo slots; request codes 15000, 16000 and 17000 map to types 10, 11 and 12.
     */
    @BindView(R.id.car1_img)
    lateinit var car1Img:ImageView
    @BindView(R.id.car2_img)
    lateinit var car2Img:ImageView
    @BindView(R.id.car3_img)
    lateinit var car3Img:ImageView

    @BindView(R.id.car1_delete_img)
    lateinit var car1DeleteImg:ImageView
    @BindView(R.id.car2_delete_img)
    lateinit var car2DeleteImg:ImageView
    @BindView(R.id.car3_delete_img)
    lateinit var car3DeleteImg:ImageView
    /**
     * Starts as the application's cached user and is replaced in getUserDetailDataSuccess;
     * initData reads the identity, driving card and qualification photo addresses from it.
     */
    private var userDetailBean:UserDetailBean?=null    //用户信息。
    /**
     * Choices shown by SelectCarTypeDialog, whose picked position indexes this list. initData maps
     * codes 1 to 3 back to the same labels by hand, so both must stay in step.
     */
    private val carTypeeList: MutableList<CarTypeBean> =mutableListOf(CarTypeBean("大型车",1),CarTypeBean("中型车",2),CarTypeBean("小型车",3))
    /**
     * Kept in step with car_age_edt by onViewTextChanged and sent as Float text, so an input of 5
     * is sent as "5.0".
     */
    private var carAge=0f
    /**
     * Kept in step with driver_age_et by onViewTextChanged2 and sent the same way as carAge.
     */
    private var driverAge=0f
    /**
     * Server addresses. upLoadPictureSuccess or initData fill them, and the delete clicks clear
     * them. goAuthentication sends them, and an empty slot goes as an empty string.
     */
    private var frontImgUrl=""                      //身份证正面照。
    private var backImgUrl=""                       //身份证背面照。
    private var transportImgUrl=""                  //道路运输证。
    private var transportImg2Url=""                 //道路运输操作证。
    private var qualificationImgUrl=""              //从业资格证。
    private var driverCardFrontImgUrl=""            //驾驶证正面照。
    private var driverCardBackImgUrl=""             //驾驶证背面照。
    private var driverLicenseFrontImgUrl=""         //行驶证正面。
    private var driverLicenseBackImgUrl=""          //行驶证背面。
    private var car1ImgUrl=""                       //车辆45度侧面照。
    private var car2ImgUrl=""                       //车辆正面照。
    private var car3ImgUrl=""                       //车辆背面照。

    /**
     * Local paths. They are set when a photo is picked or when initData loads an address. A
     * non-blank path makes a click preview instead of pick, and commit uses it to tell whether a
     * required slot is filled.
     */
    private var frontPath=""                      //身份证正面照。
    private var backPath=""                       //身份证背面照。
    private var transportPath=""                  //道路运输证。
    private var transport2Path=""                 //道路运输操作证。
    private var qualificationPath=""              //从业资格证。
    private var driverCardFrontPath=""            //驾驶证正面照。
    private var driverCardBackPath=""             //驾驶证背面照。
    private var driverLicenseFrontPath=""         //行驶证正面。
    private var driverLicenseBackPath=""          //行驶证背面。
    private var car1Path=""                       //车辆45度侧面照。
    private var car2Path=""                       //车辆正面照。
    private var car3Path=""                       //车辆背面照。
    /**
     * Second transport slot; request code 10030 maps to type 4.
     */
    @BindView(R.id.transport2_img)
    lateinit var transportImg2:ImageView
    @BindView(R.id.transport2_delete_img)
    lateinit var transport2DeleteImg:ImageView
    /**
     * The first alternative is 18 characters: a non-zero digit, five digits, a year starting 18,
     * 19, 2x or 3x, month 01 to 12, a day, three digits, and a final digit or X/x. The second is a
     * shorter all-digit form. Both alternatives are anchored, and commit calls matches() on the
     * whole text.
     */
    private val ID_CARD_REGEX = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)"
    // 图片信息集合
    private var mThumbViewInfoList: MutableList<PicturePreviewBean>? = ArrayList()

    /**
     * Only a user with userAuth 3 gets the tips bar and the previous submission fetched; a null
     * user or any other value starts with an empty form. The tips text is filled later by
     * initData.
     */
    override fun init() {
        userDetailBean=MyApplication.instance?.userDetailBean
        if (userDetailBean?.userAuth==3) {
            tipsLayout.visibility= View.VISIBLE
            presenter.getDriverAuthenticationDetail()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_authentication
    }

    /**
     * The activity is its own view, so the presenter's callbacks land on the override methods
     * below.
     */
    override fun createView(): AuthenticationView {
     return this
    }

    override fun createPresenter(): AuthenticationPresent {
        return AuthenticationPresent()
    }
   /**
    * The listener sets both the label and carType from the picked position; a null typeCode falls
    * back to 1.
    */
   private fun showSelectDialog(){
        val dialog = SelectCarTypeDialog(this,carTypeeList)
        dialog.setOnSelectedListener(object : SelectCarTypeDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                carTypeTv.text=carTypeeList[position].typeName
                carType=carTypeeList[position].typeCode ?: 1
            }
        })
        dialog.show()
    }

    /**
     * A slot with a path is shown full screen. An empty slot starts the permission check and
     * picker with the slot's request code, which onActivityResult maps back to that slot.
     */
    private fun onLayoutClicked(compressPath:String,requestCode:Int){
        if (compressPath.isNotBlank())
            previewPicture(compressPath)
        else
            selectPhoto(requestCode)
    }
    /**
     * Builds a one-item list whose bounds are an empty Rect rather than the view's position on
     * screen. The preview starts at index 0, the only picture.
     */
    private fun previewPicture(compressPath:String) {
        val list:MutableList <PicturePreviewBean> = ArrayList()
        val picturePreviewBean = PicturePreviewBean(compressPath)
        picturePreviewBean.bounds = Rect()
        list.add(picturePreviewBean)
        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * The lint check is suppressed because the returned subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private fun selectPhoto(requestCode:Int) {
        // RxPermissions emits true only when every requested permission is granted, so the menu
        // opens only then; a denial shows a toast and nothing else.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        showPictureDialog(requestCode)
                    } else {
                        Toast.makeText(this, "未授权无法使用该功能", Toast.LENGTH_SHORT).show()
                    }
                }

    }

    /**
     * The branch compares the clicked item's text, not its position. If the first label changes
     * here but not in the test, every choice opens the camera. Both paths pass requestCode
     * through, so the result reaches onActivityResult for the same slot.
     */
    private fun showPictureDialog(requestCode:Int) {
        BottomMenuFragment(this)
                .addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                    override fun onItemClick(textView: TextView?, position: Int) {
                        if (textView?.text.toString() == "从相册选择") {

                            PictureSelectorManager.instance.selectPicture(this@AuthenticationAct, 1, 1, true, false,
                                    requestCode = requestCode)
                        } else {
                            PictureSelectorManager.instance.getPictureWithCamera(this@AuthenticationAct, true, false,
                                    requestCode = requestCode)
                        }
                    }

                })
                .show()
    }

    /**
     * Count of uploads started by onResultData and not yet answered by upLoadPictureSuccess or
     * upLoadPictureString. Commit sends the form at once only when this is 0; otherwise it sets
     * isClickCommit and the last upload success sends it.
     */
    @Volatile
    private var pendingUploads=0              //尚未上传完成的图片数量。
    /**
     * True while a commit that passed validation waits for uploads; cleared when the form is sent,
     * when an upload fails, or on success.
     */
    private var isClickCommit=false
    /**
     * Only the first selected item is used. Its compressPath serves as the preview, the local path
     * and the upload file. The type code picks the path field here, and upLoadPictureSuccess uses
     * the same code to pick the address field. pendingUploads rises before the upload starts, so a
     * commit pressed meanwhile waits.
     */
    private fun onResultData(selectList:List<LocalMedia>, showImg: ImageView,deleteImg:ImageView,type:Int){
        val lm=selectList[0]
        deleteImg.visibility= View.VISIBLE
        Glide.with(this@AuthenticationAct).load(lm.compressPath).into(showImg)
        val file=File(lm.compressPath)
        when(type){
            1->frontPath=lm.compressPath  //前端拍照的路径不是网络地址，需要自己上传到服务器获得。
            2->backPath=lm.compressPath
            3->transportPath=lm.compressPath
            4->transport2Path=lm.compressPath
            5-> qualificationPath=lm.compressPath
            6-> driverCardFrontPath=lm.compressPath
            7-> driverCardBackPath=lm.compressPath
            8-> driverLicenseFrontPath=lm.compressPath
            9-> driverLicenseBackPath=lm.compressPath
            10->car1Path=lm.compressPath
            11->car2Path=lm.compressPath
            12->car3Path=lm.compressPath
        }
        pendingUploads++
        presenter.upLoadPicture(file,type)
    }



    /**
     * Checks run in a fixed order and stop at the first failure, so each press shows at most one
     * toast and sends nothing.
     */
    private fun commit(){
        if (nameEditText.text.isBlank()){
            showToast("司机姓名不能为空")
            return
        }
        if (driverAgeEdt.text.isBlank()){
            showToast("驾龄不能为空")
            return
        }
        if (idCardEdt.text.isBlank()){
            showToast("身份证号不能为空")
            return
        }
        // The pattern is compiled on each commit; matches() needs the whole text to fit one
        // alternative.
        val matcher = Pattern.compile(ID_CARD_REGEX).matcher(idCardEdt.text)     //身份证验证。
        if (!matcher.matches()){
            showToast("请输入正确的身份证号")
            return
        }
        // Only the front ID, front driver card, front licence and the 45° car photo are required.
        // The other photo slots may be empty, and they are then sent as empty strings. With no
        // upload pending, a required photo without an address failed to upload and counts as missing.
        if (frontPath.isBlank()||pendingUploads==0&&frontImgUrl.isBlank()){
            showToast("请补充身份证的图片资料")
            return
        }
        // && binds tighter than ||. With one upload pending and driverCardFrontPath set, the check
        // passes even if driverCardFrontImgUrl is still empty, because the deferred send waits for
        // the uploads.
        if (driverCardFrontPath.isBlank()||pendingUploads==0&&driverCardFrontImgUrl.isBlank()){
            showToast("请补充完驾驶证的图片资料")
            return
        }
        if (driverLicenseFrontPath.isBlank()||pendingUploads==0&&driverLicenseFrontImgUrl.isBlank()){
            showToast("请补充行驶证的图片资料")
            return
        }
        if (car1Path.isBlank()||pendingUploads==0&&car1ImgUrl.isBlank()){
            showToast("请补充车辆侧面45度的图片资料")
            return
        }
        // The label is blank until a dialog pick, or until initData maps a code of 1 to 3.
        if (carTypeTv.text.isBlank()){
            showToast("请选择您的车辆类型")
            return
        }
        if (carStytleEdt.text.isBlank()){
            showToast("车辆型号不能为空")
            return
        }
        if (carLicenseEdt.text.isBlank()){
            showToast("车牌号不能为空")
            return
        }
        if (carIdEt.text.isBlank()){
            showToast("车辆识别代码不能为空")
            return
        }
        if (carAgeEdt.text.isBlank()){
            showToast("车辆使用年限")
            return
        }
        showProgressDialog("正在提交审核，请稍候...")
        // The progress dialog is shown before this check so that it stays up while deferred
        // uploads finish. goAuthenticationSuccess and goAuthenticationFail both dismiss it, and so
        // does a failed upload.
        if (pendingUploads==0){
            goAuthentication()
        }else
            isClickCommit=true
    }

    /**
     * Arguments are positional and must match the order of presenter.goAuthentication's
     * parameters. Text fields are read now, ages and car type go as text, and photos go as server
     * addresses.
     */
    private fun goAuthentication(){
        presenter.goAuthentication(nameEditText.text.toString(),driverAge.toString(),idCardEdt.text.toString(),
                frontImgUrl,backImgUrl,transportImgUrl,transportImg2Url,qualificationImgUrl,
                carType.toString(),carStytleEdt.text.toString(),carLicenseEdt.text.toString(),carIdEt.text.toString(),carAge.toString(),
                driverCardFrontImgUrl,driverCardBackImgUrl,driverLicenseFrontImgUrl,driverLicenseBackImgUrl,car1ImgUrl, car2ImgUrl , car3ImgUrl )
    }

    /**
     * Fills the form from two sources. Personal fields and the identity, driving card and
     * qualification photos come from userDetailBean. Transport, vehicle and licence fields come
     * from authenticationBean. Each slot's path and address are set to the same server address, so
     * it counts as uploaded and a click previews it.
     */
    private fun initData(authenticationBean: AuthenticationBean){
        if (userDetailBean?.userAuth==3) {
            tipsLayout.visibility= View.VISIBLE
            // The tips bar shows userVerifyremark only for userAuth 3; any other value hides the
            // bar.
            tipsTv.text=userDetailBean?.userVerifyremark
        }else
            tipsLayout.visibility= View.GONE
        nameEditText.setText(userDetailBean?.userName)
        // setText fires the bound text listeners, so driverAge here, and carAge below, are
        // refreshed from these values.
        driverAgeEdt.setText(userDetailBean?.drivingAgeS)
        idCardEdt.setText(userDetailBean?.userCardid)
        // A null user field becomes "" here, while the authenticationBean fields below are
        // assigned directly.
        frontPath=userDetailBean?.userCardimgUrl ?:""
        frontImgUrl=frontPath
        if (!frontPath.isBlank()) {
            cardFrontDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(frontPath).into(cardFrontImg)
        }
        backPath=userDetailBean?.userCardbackimgUrl ?:""
        backImgUrl=backPath
        if (!backPath.isBlank()) {
            cardBackDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(backPath).into(cardBackImg)
        }
        transportPath=authenticationBean.roadTransportPermitUrl
        transportImgUrl=transportPath
        if (!transportPath.isBlank()) {
            transportDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(transportPath).into(transportImg)
        }
        transport2Path=authenticationBean.roadTransportOperationCertificateUrl
        transportImg2Url=transport2Path
        if (!transport2Path.isBlank()){
            transport2DeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(transport2Path).into(transportImg2)
        }
        qualificationPath=userDetailBean?.driverCertificateUrl?:""
        qualificationImgUrl=qualificationPath
        if (!qualificationPath.isBlank()) {
            qualificationDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(qualificationPath).into(qualificationImg)
        }
        // A code other than 1 to 3 is kept in carType but leaves the label unchanged; if the label
        // is blank, commit stops at the car type check.
        carType=authenticationBean.carType
        when(carType){
            1->carTypeTv.text="大型车"
            2->carTypeTv.text="中型车"
            3->carTypeTv.text="小型车"
        }
        carStytleEdt.setText(authenticationBean.carModel)
        carLicenseEdt.setText(authenticationBean.carNumber)
        carIdEt.setText(authenticationBean.carIdentificationCode)
        carAgeEdt.setText(authenticationBean.carAge)
        driverCardFrontPath=userDetailBean?.driverLicenseImgUrl?:""
        driverCardFrontImgUrl=driverCardFrontPath
        if (!driverCardFrontPath.isBlank()){
            driverCardFrontDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(driverCardFrontPath).into(driverCardFrontImg)
        }
        driverCardBackPath =userDetailBean?.driverLicenseBackimgUrl?:""
        driverCardBackImgUrl= driverCardBackPath
        if (!driverCardBackPath.isBlank()){
            driverCardBackDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(driverCardBackPath).into(driverCardBackImg)
        }
        driverLicenseFrontPath=authenticationBean.drivingLicenseImgUrl
        driverLicenseFrontImgUrl=driverLicenseFrontPath
        if (driverLicenseFrontPath.isNotBlank()&&!driverLicenseFrontPath.isBlank()){
            driverLicenseFrontDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(driverLicenseFrontPath).into(driverLicenseFrontImg)
        }
        driverLicenseBackPath=authenticationBean.drivingLicenseBackimgUrl
        driverLicenseBackImgUrl=driverLicenseBackPath
        if (!driverLicenseBackPath.isBlank()){
            driverLicenseBackDeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(driverLicenseBackPath).into(driverLicenseBackImg)
        }
        car1Path=authenticationBean.carSideImgUrl
        car1ImgUrl=car1Path
        if (!car1Path.isBlank()){
            car1DeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(car1Path).into(car1Img)
        }
        car2Path=authenticationBean.carHeadImgUrl
        car2ImgUrl=car2Path
        if (!car2Path.isBlank()){
            car2DeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(car2Path).into(car2Img)
        }
        car3Path=authenticationBean.carTailImgUrl
        car3ImgUrl=car3Path
        if (!car3Path.isBlank()){
            car3DeleteImg.visibility=View.VISIBLE
            Glide.with(this).load(car3Path).into(car3Img)
        }
    }
    /**
     * Only the first returned address is used. The type is the one onResultData passed, so address
     * and local path land in the same slot.
     */
    override fun upLoadPictureSuccess(list: List<String>,type:Int) {
        when(type){
            1-> { frontImgUrl=list[0] //身份证正面
            }
            2-> backImgUrl=list[0]      //身份证背面
            3-> transportImgUrl=list[0] //道路运输证。
            4-> transportImg2Url=list[0]
            5-> qualificationImgUrl=list[0]
            6-> driverCardFrontImgUrl=list[0]
            7-> driverCardBackImgUrl=list[0]
            8-> driverLicenseFrontImgUrl=list[0]
            9-> driverLicenseBackImgUrl=list[0]
            10-> car1ImgUrl=list[0]
            11-> car2ImgUrl=list[0]
            12-> car3ImgUrl=list[0]
        }
        // When the last pending upload lands after commit was pressed, the form is sent from here.
        // For example, two photos are picked, commit is pressed (2 pending), and the second success
        // brings pendingUploads to 0 and calls goAuthentication. The flag is used up by that send.
        pendingUploads--
        if (pendingUploads==0&&isClickCommit) {
            isClickCommit=false
            goAuthentication()
        }
    }

    override fun upLoadPictureString(string: String) {
       // The failed slot keeps its preview and local path but has no new address. With no uploads
       // pending, commit's required-slot checks treat it as missing.
       showToast(string)
       // A failed upload is answered too. A commit waiting for it is dropped with its dialog,
       // since the failed photo has no address to send.
       pendingUploads--
       if (isClickCommit) {
           isClickCommit=false
           dismissProgressDialog()
       }
    }

    /**
     * Shows a confirmation and closes the screen about a second later, through the one-shot Timer
     * below.
     */
    fun showReauestSuccessDialog() {
        val requestSuccessDialog = RequestSuccessDialog("已提交认证！", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")
        val timer = Timer()
        // The Timer runs on a background thread, so the dismiss and finish are posted back to the
        // UI thread. The dialog closes and the screen finishes after 1000 ms, and the Timer's
        // thread ends with its one task.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    requestSuccessDialog.dismiss()
                    finishActivity()
                }
                timer.cancel()
            }
        }, 1000)
    }
    /**
     * The cached user is marked userAuth 4 and saved under "user_data". It also goes back on the
     * application, so the preferences copy and the in-memory copy agree. The confirmation then
     * closes the screen.
     */
    override fun goAuthenticationSuccess() {
        isClickCommit=false
        dismissProgressDialog()
        val user=MyApplication.instance!!.userDetailBean
        user.userAuth=4
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data",user,UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean=user
        showReauestSuccessDialog()
    }

    /**
     * The form stays filled, so the user can press commit again once the message is read.
     */
    override fun goAuthenticationFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    /**
     * First step of the refill chain: the detail is stored, and then the user detail is requested.
     * initData runs only after both arrive, in getUserDetailDataSuccess.
     */
    override fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean) {
          this.authenticationBean=authenticationBean
          if (this.authenticationBean==null) return
          presenter.getUserDetailData()
    }

    /**
     * A failure here ends the chain, so the form stays empty apart from the tips bar that init
     * showed.
     */
    override fun getDriverAuthenticationDetailFail(string: String) {
        showToast(string)
    }

    /**
     * Saves the fresh user to preferences and the application and replaces the local copy before
     * initData reads it; authenticationBean was set by the previous step.
     */
    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data",userDetailBean,UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean=userDetailBean
        this.userDetailBean=userDetailBean
        initData(authenticationBean!!)
    }

    /**
     * The chain stops here and initData never runs.
     */
    override fun getUserDetailDataFail(string: String) {
        showToast(string)
    }
    /**
     * Defaults to 1 until a dialog pick or initData sets it, and is sent as Int text, for example
     * "2".
     */
    private var carType=1
    @OnTextChanged(R.id.car_age_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    @SuppressLint("SetTextI18n")
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Blank text counts as 0; other text is parsed as a Float, so "3.5" gives 3.5.
        if (s.isNotBlank())
            carAge=s.toString().toFloat()
        else
            carAge=0f
    }
    @OnTextChanged(R.id.driver_age_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    @SuppressLint("SetTextI18n")
    fun onViewTextChanged2(s: CharSequence, start: Int, before: Int, count: Int) {
        // Same rule as onViewTextChanged, for driverAge.
        if (s.isNotBlank())
            driverAge=s.toString().toFloat()
        else
            driverAge=0f
    }
    /**
     * Picture views pass their slot's path and a request code to onLayoutClicked. Codes 10000,
     * 10010, 10020, 10030 and 10040 map to types 1 to 5; 11000 to 17000 map to types 6 to 12. Each
     * delete view restores its placeholder and hides itself. It clears both path and address, so
     * commit treats the slot as empty and the next click opens the picker.
     */
    @OnClick(R.id.back_img,R.id.card_front_img,R.id.card_back_img,R.id.transport_img,R.id.qualification_img,
             R.id.car_type_tv,R.id.commit_tv,R.id.card_front_delete_img,R.id.card_back_delete_img,
            R.id.transport_delete_img,R.id.qualification_delete_img,R.id.driver_card_front_img,R.id.driver_card_back_img,
            R.id.driver_license_front_img,R.id.driver_license_back_img,R.id.driver_card_front_delete_img,
            R.id.driver_card_back_delete_img,R.id.driver_license_front_delete_img,R.id.driver_license_back_delete_img,
            R.id.car1_img,R.id.car2_img,R.id.car3_img,R.id.car1_delete_img,R.id.car2_delete_img,R.id.car3_delete_img,
            R.id.transport2_img,R.id.transport2_delete_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
            R.id.commit_tv->commit()
            R.id.card_front_img->onLayoutClicked(frontPath,10000)
            R.id.card_back_img->onLayoutClicked(backPath,10010)
            R.id.transport_img->onLayoutClicked(transportPath,10020)
            R.id.qualification_img->onLayoutClicked(qualificationPath,10040)
            R.id.car_type_tv->showSelectDialog()
            R.id.card_front_delete_img->{
                cardFrontDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_id_card_front)).into(cardFrontImg)
                frontPath=""
                frontImgUrl=""
            }
            R.id.card_back_delete_img->{
                cardBackDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_id_card_back)).into(cardBackImg)
                backPath=""
                backImgUrl=""
            }
            R.id.transport_delete_img->{
                transportDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_transport)).into(transportImg)
                transportPath=""
               transportImgUrl=""
            }
            R.id.qualification_delete_img->{
                qualificationDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_qualification)).into(qualificationImg)
                qualificationPath=""
                qualificationImgUrl=""
            }

            R.id.driver_card_front_img->onLayoutClicked(driverCardFrontPath,11000)
            R.id.driver_card_back_img->onLayoutClicked(driverCardBackPath,12000)
            R.id.driver_license_front_img->onLayoutClicked(driverLicenseFrontPath,13000)
            R.id.driver_license_back_img->onLayoutClicked(driverLicenseBackPath,14000)
            R.id.driver_card_front_delete_img->{
                driverCardFrontDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_driver_card_front)).into(driverCardFrontImg)
                driverCardFrontPath=""
                driverCardFrontImgUrl=""
            }
            R.id.driver_card_back_delete_img->{
                driverCardBackDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_driver_card_back)).into(driverCardBackImg)
                driverCardBackPath=""
                driverCardBackImgUrl=""
            }
            R.id.driver_license_front_delete_img->{
                driverLicenseFrontDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_driver_license_front)).into(driverLicenseFrontImg)
                driverLicenseFrontPath=""
                driverLicenseFrontImgUrl=""
            }
            R.id.driver_license_back_delete_img->{
                driverLicenseBackDeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_driver_license_back)).into(driverLicenseBackImg)
                driverLicenseBackPath=""
                driverLicenseBackImgUrl=""
            }
            R.id.car1_img->onLayoutClicked(car1Path,15000)
            R.id.car2_img->onLayoutClicked(car2Path,16000)
            R.id.car3_img->onLayoutClicked(car3Path,17000)
            R.id.car1_delete_img->{
                car1DeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_add)).into(car1Img)
                car1Path=""
                car1ImgUrl=""
            }
            R.id.car2_delete_img->{
                car2DeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_add)).into(car2Img)
                car2Path=""
                car2ImgUrl=""
            }
            R.id.car3_delete_img->{
                car3DeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_add)).into(car3Img)
                car3Path=""
                car3ImgUrl=""
            }
            R.id.transport2_img->onLayoutClicked(transport2Path,10030)
            R.id.transport2_delete_img->{
                transport2DeleteImg.visibility= View.GONE
                Glide.with(this).load(BitmapFactory.decodeResource(resources,R.mipmap.bg_transport2)).into(transportImg2)
                transport2Path=""
                transportImg2Url=""
            }
        }
    }

    /**
     * super runs first. An empty selection returns early, and otherwise the request code alone
     * picks the slot: its view, delete view and type go to onResultData. A code not listed is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isEmpty()){
            return
        }
        if(requestCode==10000)
            onResultData(selectList,cardFrontImg,cardFrontDeleteImg,1)
        if (requestCode == 10010)
            onResultData(selectList,cardBackImg,cardBackDeleteImg,2)
        if (requestCode==10020)
            onResultData(selectList,transportImg,transportDeleteImg,3)
        if (requestCode==10030)
            onResultData(selectList,transportImg2,transport2DeleteImg,4)
        if (requestCode==10040)
            onResultData(selectList,qualificationImg,qualificationDeleteImg,5)
        if(requestCode==11000)
            onResultData(selectList,driverCardFrontImg,driverCardFrontDeleteImg,6)
        if(requestCode==12000)
            onResultData(selectList,driverCardBackImg,driverCardBackDeleteImg,7)
        if(requestCode==13000)
            onResultData(selectList,driverLicenseFrontImg,driverLicenseFrontDeleteImg,8)
        if(requestCode==14000)
            onResultData(selectList,driverLicenseBackImg,driverLicenseBackDeleteImg,9)
        if(requestCode==15000)
            onResultData(selectList,car1Img,car1DeleteImg,10)
        if(requestCode==16000)
            onResultData(selectList,car2Img,car2DeleteImg,11)
        if(requestCode==17000)
            onResultData(selectList,car3Img,car3DeleteImg,12)
    }
}
