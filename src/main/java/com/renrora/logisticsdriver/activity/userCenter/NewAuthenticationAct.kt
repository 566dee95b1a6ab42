/*
 * Runs the first step of driver verification. It collects a head photo, name, driving years, ID
 * number, an ID card front photo and a driving licence photo, then hands them to
 * NextAuthenticationAct. Unless userAuth is 1, init loads the authentication detail and then the
 * user detail through the presenter, and initData fills the form from the user detail. Each
 * picture slot goes from a permission check to a bottom menu, then the picture selector, then
 * onActivityResult, then an upload; the upload callback stores the server URL. Commit validates
 * the URL fields and text fields, and waits if any upload is still unanswered.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.home.dialog.TipsDialog
import com.renrora.logisticsdriver.activity.userCenter.present.NewAuthenticationPresent
import com.renrora.logisticsdriver.activity.userCenter.view.NewAuthenticationView
import com.renrora.logisticsdriver.bean.AuthenticationBean
import com.renrora.logisticsdriver.bean.AuthenticationTemporaryBean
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
import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Serves as its own presenter view, so the presenter's results arrive in the override callbacks at
 * the bottom of the class.
 */
class NewAuthenticationAct : BaseActivity<NewAuthenticationView, NewAuthenticationPresent>(), NewAuthenticationView {
	override fun createView(): NewAuthenticationView {
		return this
	}

	override fun createPresenter(): NewAuthenticationPresent {
		return NewAuthenticationPresent()
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_authentication_new
	}

	@BindView(R.id.back_img)
	lateinit var backImg: ImageView

	@BindView(R.id.head_view_img)
	lateinit var headIv: ImageView

	@BindView(R.id.card_front_img)
	lateinit var cardFrontImg: ImageView

	@BindView(R.id.card_driver_img)
	lateinit var cardDriverImg: ImageView

	@BindView(R.id.name_et)
	lateinit var nameEdt: EditText

	@BindView(R.id.driver_age_et)
	lateinit var driverAgeEdt: EditText

	@BindView(R.id.id_card_et)
	lateinit var idCardEdt: EditText

	@BindView(R.id.commit_tv)
	lateinit var commitTv: TextView

	@BindView(R.id.card_front_delete_img)
	lateinit var frontDeleteImg: ImageView

	@BindView(R.id.card_driver_delete_img)
	lateinit var cardDriverDeleteImg: ImageView

	@BindView(R.id.tips_tv)
	lateinit var tipsTv: TextView

	@BindView(R.id.tips_layout)
	lateinit var tipsLayout: RelativeLayout

	@BindView(R.id.change_tv)
	lateinit var changeTv: TextView

	private var userDetailBean: UserDetailBean? = null
	/**
	 * Set from the detail callback and passed unchanged to the next screen.
	 */
	private var authenticationBean: AuthenticationBean? = null
	/**
	 * The Url fields hold server URLs, either from upload callbacks or loaded from the user
	 * detail; goAuthentication checks and sends only these.
	 */
	private var frontImgUrl = ""
	private var driverCardImgUrl = ""
	private var headImgUrl = ""

	/**
	 * The Path fields hold a local compressed file path or a loaded URL; a non-blank value makes a
	 * tap preview the picture instead of picking a new one.
	 */
	private var frontPath = ""
	private var driverCardPath = ""
	private var headImgPath = ""
	/**
	 * Set once the change dialog is confirmed; only the head photo tap reads it, to allow
	 * re-picking when userAuth is 2.
	 */
	private var changeIsClicked = false
	private var isClickCommit = false

	@Volatile
	private var pendingUploads = 0

	/**
	 * Becomes true once a head photo result arrives, and is passed to the next screen.
	 */
	private var isChanged = false

	override fun init() {
		userDetailBean = MyApplication.getInstance()?.userDetailBean

		// With userAuth 1 nothing is loaded and the form starts empty; 3 shows the tips area and 2
		// shows the change button.
		if (userDetailBean?.userAuth != 1) {
			if (userDetailBean?.userAuth == 3) {
				tipsLayout.visibility = View.VISIBLE
			}
			if (userDetailBean?.userAuth == 2) {
				changeTv.visibility = View.VISIBLE
			}
			// Dismissed by getUserDetailDataSuccess or by either fail callback.
			showProgressDialog("")
			presenter.getDriverAuthenticationDetail()
		}
	}

	@SuppressLint("CheckResult")
	private fun selectPhoto(requestCode: Int) {
		val rxPermissions = RxPermissions(this)
		// The subscriber receives granted true only when both storage permissions are granted.
		rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
			.subscribe { granted ->
				if (granted) {
					showPictureDialog(requestCode)
				} else { // Oups permission denied
					Toast.makeText(this, "未授权无法使用该功能", Toast.LENGTH_SHORT).show()
				}
			}
	}

	private fun showPictureDialog(requestCode: Int) {
		// The chosen item is matched by its text, and any other item opens the camera; requestCode
		// travels through so onActivityResult can route the result.
		BottomMenuFragment(this)
			.addMenuItems(MenuItem("从相册选择"))
			.addMenuItems(MenuItem("拍照"))
			.setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
				override fun onItemClick(v: TextView?, position: Int) {

					if (v?.text.toString() == "从相册选择") {
						PictureSelectorManager.instance.selectPicture(this@NewAuthenticationAct, 1,
							1, true, false, requestCode)
					} else {
						PictureSelectorManager.instance
							.getPictureWithCamera(this@NewAuthenticationAct, true, false,
								requestCode)
					}
				}
			}).show()
	}

	/**
	 * 预览图片
	 */
	private fun previewPicture(compressPath: String) {
		// Opens a one-image preview at index 0 with empty bounds.
		val images = ArrayList<PicturePreviewBean>()
		val picturePreviewBean = PicturePreviewBean(compressPath)
		picturePreviewBean.bounds = Rect()
		images.add(picturePreviewBean)
		GPreviewBuilder.from(this)
			.setData(images)
			.setCurrentIndex(0)
			.setSingleFling(true)
			.setType(GPreviewBuilder.IndicatorType.Number)
			.start()
	}

	/**
	 * Reads every value from userDetailBean; the authenticationBean parameter is not used here.
	 */
	private fun initData(authenticationBean: AuthenticationBean) {

		if (userDetailBean?.userAuth == 3) {
			tipsLayout.visibility = View.VISIBLE
			tipsTv.text = userDetailBean?.userVerifyremark
		} else {
			tipsLayout.visibility = View.GONE
		}
		nameEdt.setText(userDetailBean?.userName)
		driverAgeEdt.setText(userDetailBean?.drivingAgeS)
		idCardEdt.setText(userDetailBean?.userCardid)

		// Path and Url get the same loaded URL, so images already on the server pass commit
		// validation without a new upload; a null URL gives "" and the placeholder stays.
		frontPath = userDetailBean?.userCardimgUrl ?: ""
		frontImgUrl = frontPath

		if (frontPath.isNotBlank()) {
			frontDeleteImg.visibility = View.VISIBLE
			Glide.with(this)
				.load(frontPath)
				.into(cardFrontImg)
		}
		driverCardPath = userDetailBean?.driverLicenseImgUrl ?: ""
		driverCardImgUrl = driverCardPath

		if (driverCardPath.isNotBlank()) {
			cardDriverDeleteImg.visibility = View.VISIBLE
			Glide.with(this)
				.load(driverCardPath)
				.into(cardDriverImg)
		}
		headImgPath = userDetailBean?.userPhoto ?: ""
		headImgUrl = headImgPath

		if (headImgPath.isNotBlank()) {
			Glide.with(this)
				.load(headImgPath)
				.apply(RequestOptions.bitmapTransform(CircleCrop()))
				.into(headIv)
		}

		// In states 2, 4 and 5 the delete buttons are hidden and the text fields are disabled;
		// head photo taps are limited separately in onViewClicked.
		if (userDetailBean?.userAuth == 2 || userDetailBean?.userAuth == 4 || userDetailBean?.userAuth == 5) {
			frontDeleteImg.visibility = View.GONE
			cardDriverDeleteImg.visibility = View.GONE

			nameEdt.isEnabled = false
			driverAgeEdt.isEnabled = false
			idCardEdt.isEnabled = false

		}

	}

	private fun goAuthentication() {
		//第一步填完了
		val intent = Intent(this, NextAuthenticationAct::class.java)
		// pendingUploads counts picture uploads that have started but not yet answered. While it is
		// above zero, pressing commit only sets isClickCommit, and the last upLoadPictureSuccess
		// calls this method again.
		if (pendingUploads == 0) {
			// Checks run in this order and the first one that fails shows its toast and returns;
			// isBlank makes whitespace-only input count as empty.
			if (headImgUrl.isBlank()) {
				showToast("请先上传头像")
				return
			}
			if (nameEdt.text.isBlank()) {
				showToast("请先填写驾驶员姓名")
				return
			}
			if (driverAgeEdt.text.isBlank()) {
				showToast("请先填写驾龄")
				return
			}
			if (idCardEdt.text.isBlank()) {
				showToast("请先填写身份证号")
				return
			}
			if (frontImgUrl.isBlank()) {
				showToast("请先上传身份证正面图片")
				return
			}
			if (driverCardImgUrl.isBlank()) {
				showToast("请先上传驾驶证主页图片")
				return
			}
			// Sends the uploaded URLs, not local paths.
			intent.putExtra(
				"AuthenticationTemporaryBean",
				AuthenticationTemporaryBean(headImgUrl, nameEdt.text.toString(), driverAgeEdt.
				text.toString(), idCardEdt.text.toString(), frontImgUrl, driverCardImgUrl)
			)
			intent.putExtra("authenticationBean", authenticationBean)
			intent.putExtra("isChanged", isChanged)
			startActivity(intent)
		} else {
			//上传图片
			isClickCommit = true
		}
	}

	private fun onLayoutClicked(compressPath: String, requestCode: Int) {
		// A slot cleared by its delete button has a blank path, so tapping it opens the chooser
		// again.
		if (compressPath.isNotBlank()) {
			previewPicture(compressPath)
		} else {
			selectPhoto(requestCode)
		}
	}

	/**
	 * Uses only the first selected item; type 1 is the ID front, 2 the licence and 3 the head
	 * photo.
	 */
	private fun onResultData(selectList: List<LocalMedia>, showImg: ImageView, deleteImg: ImageView?, type: Int) {
		val media = selectList[0]

		deleteImg?.visibility = View.VISIBLE
		val file = File(media.compressPath)

		when (type) {
			1 -> {
				frontPath = media.compressPath

				Glide.with(this)
					.load(media.compressPath)
					.into(showImg)
			}
			2 -> {
				driverCardPath = media.compressPath

				Glide.with(this)
					.load(media.compressPath)
					.into(showImg)
			}
			3 -> {
				headImgPath = media.compressPath

				// The path field stores compressPath while the circle preview loads media.path.
				Glide.with(this)
					.load(media.path)
					.apply(RequestOptions.bitmapTransform(CircleCrop()))
					.into(showImg)
			}
		}
		// Example: the user picks the front and licence photos quickly and the counter reaches 2;
		// commit then only sets the flag; the first success brings it to 1, and the second to 0,
		// which runs goAuthentication.
		pendingUploads++
		presenter.upLoadPicture(file, type)
	}

	/**
	 * Confirming hides the change button and sets changeIsClicked; the text fields stay as
	 * initData left them.
	 */
	private fun showChangeDialog() {
		val dialog = TipsDialog("变更信息后需要重新提交审核\n确认变更？")
		dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
			override fun onCommitClicked() {
				changeTv.visibility = View.GONE
				changeIsClicked = true
			}
		})
		dialog.show(supportFragmentManager, "")
	}

	@OnClick(
		R.id.back_img, R.id.head_view_img, R.id.card_front_img, R.id.card_driver_img, R.id.card_front_delete_img,
		R.id.card_driver_delete_img, R.id.commit_tv, R.id.change_tv
	)
	fun onViewClicked(view: View) {
		when (view.id) {
			R.id.back_img -> finishActivity()
			R.id.commit_tv -> {
				goAuthentication()
			}
			R.id.card_front_img -> {
				// Request codes 10000, 10001 and 20000 must match the cases in onActivityResult.
				onLayoutClicked(frontPath, 10000)
			}

			R.id.card_driver_img -> {
				onLayoutClicked(driverCardPath, 10001)
			}

			R.id.card_front_delete_img -> {
				frontDeleteImg.visibility = View.GONE
				// Clearing both path and URL makes the next tap open the chooser and makes commit
				// ask for this image again.
				Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(cardFrontImg)
				frontPath = ""
				frontImgUrl = ""
			}

			R.id.card_driver_delete_img -> {
				cardDriverDeleteImg.visibility = View.GONE
				Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_driver_card_front)).into(cardDriverImg)
				driverCardPath = ""
				driverCardImgUrl = ""
			}

			R.id.head_view_img -> {
				val userAuth = userDetailBean?.userAuth
				// && binds tighter than ||, so this reads (4 with photo) or (5 with photo) or 6.
				// Example: userAuth 2 with a photo previews until the change dialog is confirmed,
				// then picks; userAuth 3 always picks.
				if (userAuth == 4 && headImgPath.isNotBlank() || userAuth == 5 && headImgPath.isNotBlank() || userAuth == 6) {
					//大于等于4的审核状态不允许更改
					//图片存在，预览大图
					previewPicture(headImgPath)
				} else if (headImgPath.isNotBlank() && userAuth == 2) {

					if (changeIsClicked) {
						selectPhoto(20000)
					} else {
						previewPicture(headImgPath)
					}

				} else {
					//允许更改
					selectPhoto(20000)
				}
			}

			R.id.change_tv -> {
				// Reads the application's current user detail, which getUserDetailDataSuccess
				// keeps updated, instead of the field.
				val instance = MyApplication.getInstance()
				val userDetailBean = instance?.userDetailBean
				if (userDetailBean != null && userDetailBean.userAuth == 6) {
					val dialog = AuthenticationDialog()
					dialog.setStyle(5)
					dialog.show(supportFragmentManager, "")
				} else {
					showChangeDialog()
				}

			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// resultCode is not checked; an empty result list returns with no change to the slot.
		when (requestCode) {
			10000 -> {
				val list = PictureSelector.obtainMultipleResult(data)
				if (list.isEmpty()) {
					return
				}
				onResultData(list, cardFrontImg, frontDeleteImg, 1)
			}
			10001 -> {
				val list = PictureSelector.obtainMultipleResult(data)
				if (list.isEmpty()) {
					return
				}
				onResultData(list, cardDriverImg, cardDriverDeleteImg, 2)
			}
			20000 -> {
				val list = PictureSelector.obtainMultipleResult(data)
				if (list.isEmpty()) {
					return
				}
				onResultData(list, headIv, null, 3)
				// Only a head photo result sets this, after its upload has started.
				isChanged = true
			}
		}
	}

	/**
	 * The form is filled only after the second call, getUserDetailData, answers.
	 */
	override fun getDriverAuthenticationDetailSuccess(authenticationBean: AuthenticationBean) {
		this.authenticationBean = authenticationBean
		//获取最新的用户信息
		if (this.authenticationBean == null) {
			return
		}
		presenter.getUserDetailData()
	}

	override fun getDriverAuthenticationDetailFail(message: String) {
		dismissProgressDialog()
		showToast(message)
	}

	override fun upLoadPictureSuccess(list: List<String>, type: Int) {
		// The first returned URL goes into the Url field of the slot named by type.
		when (type) {
			1 -> {
				frontImgUrl = list[0]
			}
			2 -> {
				driverCardImgUrl = list[0]
			}
			3 -> {
				headImgUrl = list[0]
			}
		}
		// Every upload success lowers the counter by one. Only the success that brings it back to
		// zero can resume a pending commit, which uses up the flag.
		pendingUploads--
		if (pendingUploads == 0) {
			//点击了提交按钮
			if (isClickCommit) {
				isClickCommit = false
				goAuthentication()
			}
		}
	}

	override fun upLoadPictureString(message: String) {
		// The slot's Url field is left as it was.
		showToast(message)
		// A failed upload is answered too, and a commit waiting for it is dropped.
		pendingUploads--
		isClickCommit = false
	}

	override fun getUserDetailDataSuccess(data: UserDetailBean) {
		dismissProgressDialog()
		// Persists the detail under "user_data" and updates the application copy so later reads,
		// such as the change button, see it.
		SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", data, UserDetailBean::class.java)
		MyApplication.getInstance()?.userDetailBean = data
		userDetailBean = data

		// Set by getDriverAuthenticationDetailSuccess, which is the only place here that calls
		// getUserDetailData.
		initData(authenticationBean!!)
	}

	override fun getUserDetailDataFail(message: String) {
		dismissProgressDialog()
		showToast(message)
	}

}
