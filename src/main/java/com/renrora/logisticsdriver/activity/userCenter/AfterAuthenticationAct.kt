/*
 * Shows a driver's submitted authentication details on a form whose submit button is hidden. init
 * asks the presenter for the authentication detail. Its success callback stores the bean and only
 * then requests the user detail. The user-detail callback caches that data and calls initData.
 * initData fills the text fields from both beans, loads each non-blank image URL into its
 * ImageView with Glide and keeps each URL in a path field. Tapping an image opens a full-screen
 * preview of its stored URL, so the two-step request order must hold before any preview shows real
 * data.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.userCenter.present.AfterAuthenticationPresent
import com.renrora.logisticsdriver.activity.userCenter.view.AfterAuthenticationView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.imagePreviewUtil.PicturePreviewBean
import com.previewlibrary.GPreviewBuilder

import java.util.ArrayList

class AfterAuthenticationAct : BaseActivity<AfterAuthenticationView, AfterAuthenticationPresent>(), AfterAuthenticationView {
    /**
     * Hides the submit button, so the screen does not offer submission, then starts the request
     * chain whose callbacks below fill the form.
     */
    override fun init() {
        commitTv.visibility = View.GONE
        presenter.getDriverAuthenticationDetail()
    }

    /**
     * The presenter reports results through this activity's AfterAuthenticationView methods.
     */
    override fun createView(): AfterAuthenticationView {
        return this
    }

    override fun createPresenter(): AfterAuthenticationPresent {
        return AfterAuthenticationPresent()
    }

    /**
     * Each lateinit view is bound by Butter Knife from the layout returned by getLayoutId; reading
     * one before binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.name_et)
    lateinit var nameEditText: EditText
    @BindView(R.id.driver_age_et)
    lateinit var driverAgeEdt: EditText
    @BindView(R.id.id_card_et)
    lateinit var idCardEdt: EditText
    @BindView(R.id.car_type_tv)
    lateinit var carTypeTv: TextView
    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView
    @BindView(R.id.transport_img)
    lateinit var transportImg: ImageView
    @BindView(R.id.transport2_img)
    lateinit var transportImg2: ImageView
    @BindView(R.id.qualification_img)
    lateinit var qualificationImg: ImageView
    @BindView(R.id.car_style_edt)
    lateinit var carStytleEdt: EditText
    @BindView(R.id.car_license_edt)
    lateinit var carLicenseEdt: EditText
    @BindView(R.id.car_id_edt)
    lateinit var carIdEt: EditText
    @BindView(R.id.car_age_edt)
    lateinit var carAgeEdt: EditText
    @BindView(R.id.driver_card_front_img)
    lateinit var driverCardFrontImg: ImageView
    @BindView(R.id.driver_card_back_img)
    lateinit var driverCardBackImg: ImageView
    @BindView(R.id.driver_license_front_img)
    lateinit var driverLicenseFrontImg: ImageView
    @BindView(R.id.driver_license_back_img)
    lateinit var driverLicenseBackImg: ImageView
    @BindView(R.id.car1_img)
    lateinit var car1Img: ImageView
    @BindView(R.id.car2_img)
    lateinit var car2Img: ImageView
    @BindView(R.id.car3_img)
    lateinit var car3Img: ImageView
    @BindView(R.id.card_front_delete_img)
    lateinit var cardFrontDeleteImg: ImageView
    @BindView(R.id.card_back_delete_img)
    lateinit var cardBackDeleteImg: ImageView
    @BindView(R.id.transport_delete_img)
    lateinit var transportDeleteImg: ImageView
    @BindView(R.id.transport2_delete_img)
    lateinit var transport2DeleteImg: ImageView
    @BindView(R.id.qualification_delete_img)
    lateinit var qualificationDeleteImg: ImageView
    @BindView(R.id.driver_card_front_delete_img)
    lateinit var driverCardFrontDeleteImg: ImageView
    @BindView(R.id.driver_card_back_delete_img)
    lateinit var driverCardBackDeleteImg: ImageView
    @BindView(R.id.driver_license_front_delete_img)
    lateinit var driverLicenseFrontDeleteImg: ImageView
    @BindView(R.id.driver_license_back_delete_img)
    lateinit var driverLicenseBackDeleteImg: ImageView
    @BindView(R.id.car1_delete_img)
    lateinit var car1DeleteImg: ImageView
    @BindView(R.id.car2_delete_img)
    lateinit var car2DeleteImg: ImageView
    @BindView(R.id.car3_delete_img)
    lateinit var car3DeleteImg: ImageView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView


    /**
     * Set in getUserDetailDataSuccess just before initData runs; initData reads it with ?. so a
     * missing value gives null text or an empty path.
     */
    private var userDetailBean: UserDetailBean? = null

    /**
     * Holds the first response between the two network calls so initData can combine it with the
     * user detail.
     */
    private var authenticationBean: AuthenticationBean? = null

    /**
     * Each path keeps the URL that initData loaded into the matching image, and onViewClicked
     * passes it to previewPicture; it stays an empty string until initData runs or when the server
     * value is blank.
     */
    private var fornitPath = ""
    private var backPath = ""
    private var transportPath = ""
    private var transport2Path = ""
    private var qualificationPath = ""
    private var driverCardFrontPath = ""
    private var driverCardBackPath = ""
    private var driverLicenseFrontPath = ""
    private var driverLicenseBackPath = ""

    private var car1Path = ""
    private var car2Path = ""
    private var car3Path = ""

    /**
     * Defaults to 1 and is overwritten from the authentication bean; only codes 1 to 3 change the
     * label.
     */
    private var carType = 1


    /**
     * Identity, certificate and driver licence images come from userDetailBean, while vehicle data
     * and vehicle images come from the authenticationBean parameter.
     */
    private fun initData(authenticationBean: AuthenticationBean) {
        nameEditText.setText(userDetailBean?.userName)
        driverAgeEdt.setText(userDetailBean?.drivingAgeS)
        idCardEdt.setText(userDetailBean?.userCardid)
        // The elvis fallback keeps the path non-null when the bean or its field is null, so
        // isBlank can be called and Glide is skipped for empty values.
        fornitPath = userDetailBean?.userCardimgUrl?:""
        if (!fornitPath.isBlank()){
            Glide.with(this).load(fornitPath).into(cardFrontImg)
        }

        backPath = userDetailBean?.userCardbackimgUrl?:""
        if (!backPath.isBlank()){
            Glide.with(this).load(backPath).into(cardBackImg)
        }
        // Read directly from the parameter, not through ?., since the authentication bean is known
        // to be present here.
        transportPath = authenticationBean.roadTransportPermitUrl
        if (!transportPath.isBlank()){
            Glide.with(this).load(transportPath).into(transportImg)
        }
        transport2Path = authenticationBean.roadTransportOperationCertificateUrl
        if (!transport2Path.isBlank()){
            Glide.with(this).load(transport2Path).into(transportImg2)
        }
        qualificationPath = userDetailBean?.driverCertificateUrl?:""
        if (!qualificationPath.isBlank()){
            Glide.with(this).load(qualificationPath).into(qualificationImg)
        }
        carType = authenticationBean.carType
        // For example carType 2 sets the label to "中型车" (medium vehicle). A value outside 1 to 3
        // matches no branch and leaves the layout's default text.
        when (carType) {
            1 -> carTypeTv.text = "大型车"
            2 -> carTypeTv.text = "中型车"
            3 -> carTypeTv.text = "小型车"
        }
        carStytleEdt.setText(authenticationBean.carModel)
        carLicenseEdt.setText(authenticationBean.carNumber)
        carIdEt.setText(authenticationBean.carIdentificationCode)
        carAgeEdt.setText(authenticationBean.carAge)
        driverCardFrontPath = userDetailBean?.driverLicenseImgUrl?:""
        if (!driverCardFrontPath.isBlank()){
            Glide.with(this).load(driverCardFrontPath).into(driverCardFrontImg)
        }
        driverCardBackPath = userDetailBean?.driverLicenseBackimgUrl?:""
        if (!driverCardBackPath.isBlank()){
            Glide.with(this).load(driverCardBackPath).into(driverCardBackImg)
        }
        // Here the "front" and "back" paths take the vehicle licence URLs from authenticationBean.
        // The driverCard paths above take the driver licence URLs from userDetailBean.
        driverLicenseFrontPath = authenticationBean.drivingLicenseImgUrl
        if (!driverLicenseFrontPath.isBlank()&&!driverLicenseFrontPath.isBlank()){
            Glide.with(this).load(driverLicenseFrontPath).into(driverLicenseFrontImg)
        }
        driverLicenseBackPath = authenticationBean.drivingLicenseBackimgUrl
        if (!driverLicenseBackPath.isBlank()){
            Glide.with(this).load(driverLicenseBackPath).into(driverLicenseBackImg)
        }
        car1Path = authenticationBean.carSideImgUrl
        if (!car1Path.isBlank()){
            Glide.with(this).load(car1Path).into(car1Img)
        }
        car2Path = authenticationBean.carHeadImgUrl
        if (!car2Path.isBlank()){
            Glide.with(this).load(car2Path).into(car2Img)
        }
        car3Path = authenticationBean.carTailImgUrl
        if (!car3Path.isBlank()){
            Glide.with(this).load(car3Path).into(car3Img)
        }
    }

    /**
     * Wraps the single URL in a one-item list, so the preview opens at index 0 with the number
     * indicator.
     */
    private fun previewPicture(compressPath: String) {
        val list = ArrayList<PicturePreviewBean>()

        val picturePreviewBean = PicturePreviewBean(compressPath)
        // Bounds is given an empty Rect rather than the tapped thumbnail's on-screen position.
        picturePreviewBean.bounds = Rect()
        list.add(picturePreviewBean)

        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
    }

    /**
     * Saves the bean before requesting user detail, because getUserDetailDataSuccess relies on it
     * being set.
     */
    override fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean) {
        this.authenticationBean = authenticationBean
        if (this.authenticationBean == null)
            return
        // The second request is sent only from this success path, so its callback always finds
        // authenticationBean assigned by this call.
        presenter.getUserDetailData()
    }

    /**
     * A failure here stops the chain; no user detail is requested and the form stays empty.
     */
    override fun getDriverAuthenticationDetailFail(string: String) {
        showToast(string)
    }

    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        // Persists the user detail under the "user_data" key so other screens can read the latest
        // copy without another request.
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", userDetailBean, UserDetailBean::class.java)//本地存储用户信息
        val application = MyApplication.getInstance()
        // The application singleton may be null, so the ?. call skips the update in that case.
        application?.setUserDetailBean(userDetailBean)
        this.userDetailBean = userDetailBean
        // The !! assumes getDriverAuthenticationDetailSuccess ran first, which the request order
        // ensures.
        initData(authenticationBean!!)


    }

    /**
     * On failure initData is never called, so every path stays an empty string and taps preview
     * that empty value.
     */
    override fun getUserDetailDataFail(string: String) {
        showToast(string)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authentication
    }


    /**
     * Image ids map one-to-one to the path fields filled by initData.
     */
    @OnClick(R.id.back_img, R.id.commit_tv,R.id.card_front_img,R.id.card_back_img,R.id.qualification_img,
            R.id.transport_img,R.id.transport2_img,R.id.driver_card_front_img,R.id.driver_card_back_img,R.id.driver_license_front_img,
            R.id.driver_license_back_img,R.id.car1_img,R.id.car2_img,R.id.car3_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Leaves the screen through BaseActivity's finishActivity.
            R.id.back_img -> finishActivity()
            R.id.card_front_img -> {
                previewPicture(fornitPath)
            }
            R.id.card_back_img -> {
                previewPicture(backPath)
            }
            R.id.transport_img -> {
                previewPicture(transportPath)
            }
            R.id.transport2_img -> {
                previewPicture(transport2Path)
            }
            R.id.qualification_img -> {
                previewPicture(qualificationPath)
            }
            R.id.driver_card_front_img -> {
                previewPicture(driverCardFrontPath)
            }
            R.id.driver_card_back_img -> {
                previewPicture(driverCardBackPath)
            }
            R.id.driver_license_front_img -> {
                previewPicture(driverLicenseFrontPath)
            }
            R.id.driver_license_back_img -> {
                previewPicture(driverLicenseBackPath)
            }
            R.id.car1_img -> {
                previewPicture(car1Path)
            }
            R.id.car2_img -> {
                previewPicture(car2Path)
            }
            // Like the other image branches, it passes the URL stored by initData to the one-item
            // preview.
            R.id.car3_img ->{
                previewPicture(car3Path)
            }

        }
    }
}
