/*
 * Shows the current user's profile and a QR code for an order number, and saves a screenshot of
 * the screen on request. init reads the order number and license text from the launching Intent
 * and the user from the application singleton, fills the views, then encodes the QR image on a
 * background AsyncTask. Tapping save asks for storage permissions through RxPermissions. Only when
 * they are granted does it hide the save button and toolbar, capture the screen, show them again
 * and write the image to a new path. The bitmap field is filled only after an encode succeeds.
 */
package com.renrora.logisticsdriver.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.order.present.OrderQRCodePresent
import com.renrora.logisticsdriver.activity.order.view.OrderQRCodeView
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.utils.CutOutViewUtil
import com.renrora.logisticsdriver.core.utils.StatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import java.lang.ref.WeakReference

class OrderQRCodeAct :BaseActivity<OrderQRCodeView, OrderQRCodePresent>(), OrderQRCodeView {

    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.head_img)
    lateinit var headImg: ImageView
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    @BindView(R.id.license_tv)
    lateinit var licenseTv: TextView
    @BindView(R.id.qr_code_img)
    lateinit var qrCodeImg: ImageView
    @BindView(R.id.save_tv)
    lateinit var saveTv: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: RelativeLayout
    @BindView(R.id.cut_out_view)
    lateinit var cutOutView: ConstraintLayout
    @BindView(R.id.order_tv)
    lateinit var orderTv: TextView

    /**
     * Last successfully encoded QR image; it stays null until onPostExecute gets a non-null
     * result, including when the order number is blank.
     */
    var bitmap:Bitmap?=null

    /**
     * Text that is encoded into the QR code and shown in orderTv; a blank value means no encoding
     * task is started.
     */
    var mylogisticsNumber:String=""
    private var carLicense:String=""
    private var userDetailBean: UserDetailBean? = null

    override fun init() {
        StatusBarHelper.setStatusBarDarkMode(this)
        // Both extras must be present on the launching Intent, because a null from getStringExtra
        // makes the !! throw before any view is filled.
        mylogisticsNumber=intent.getStringExtra("orderBean")!!
        carLicense=intent.getStringExtra("driverOrderId")!!
        userDetailBean=MyApplication.getInstance()?.userDetailBean
        initData()
        creatQRImg()
    }

    override fun createView(): OrderQRCodeView= this

    override fun createPresenter(): OrderQRCodePresent= OrderQRCodePresent()

    @SuppressLint("CheckResult")
    private fun initData(){

        nameTv.text=userDetailBean?.userNickname
        phoneTv.text=userDetailBean?.userPhone
        licenseTv.text=carLicense
        orderTv.text=mylogisticsNumber
        // The avatar is loaded only when a user exists and the photo URL is non-blank; otherwise
        // headImg keeps whatever the layout gives it. The centerCrop options and the CircleCrop
        // transform are applied as two separate apply calls.
        if(userDetailBean!=null&&userDetailBean!!.userPhoto.isNotBlank()){
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            Glide.with(this)
                .load(userDetailBean!!.userPhoto)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(headImg)
        }

    }

    private fun creatQRImg(){
        // Returning here leaves qrCodeImg empty and bitmap null, and no failure toast is shown.
        if (mylogisticsNumber.isBlank()){
            return
        }
        MyAsyncTask(this).execute()
    }

    @SuppressLint("CheckResult")
    private fun getPermission() {
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

            )
            .subscribe {

                // RxPermissions emits a single boolean for the whole request, which is true only
                // when every requested permission is granted.
                if (it) {
                    this.cutOutView()
                } else {
                    Toast.makeText(
                        this,
                        "未授权无法保存图片", Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * 截图
     */
    private fun cutOutView(){
        // The save button and toolbar are hidden before the capture so they are left out of the
        // saved image. They are made visible again right after screenShotWholeScreen returns its
        // bitmap.
        this.saveTv.visibility=View.INVISIBLE
        this.toolbar.visibility=View.INVISIBLE

        val screenShotWholeScreen = CutOutViewUtil.screenShotWholeScreen(this)
        this.saveTv.visibility=View.VISIBLE
        this.toolbar.visibility=View.VISIBLE

        val createImagePath =
            CutOutViewUtil.createImagePath(MyApplication.getInstance()!!.applicationContext)
        CutOutViewUtil.saveToSD(
            screenShotWholeScreen, 3072,
            createImagePath, this
        )
        showToast(
            "图片已保存到路径：$createImagePath"
        )
    }

    @OnClick(
        R.id.back_img,
        R.id.save_tv
    )
    /**
     * Receives clicks for back_img and save_tv through ButterKnife. Back closes the screen, and
     * save starts the permission check that leads to cutOutView.
     */
    fun onViewClikced(view: View){
        when(view.id){
            R.id.back_img->{
                this.finishActivity()
            }
            R.id.save_tv->{
                getPermission()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_qr_code
    }

    @SuppressLint("StaticFieldLeak")
    inner class MyAsyncTask(activity: OrderQRCodeAct) : AsyncTask<Void, Void, Bitmap?>() {
        private var myActivity : WeakReference< OrderQRCodeAct>

        init {
            myActivity= WeakReference(activity)
        }

        override fun doInBackground(vararg params: Void): Bitmap? {
            // If the activity is already gone this encodes an empty string, which gives null. The
            // size is 150dp converted to pixels.
            return QRCodeEncoder.syncEncodeQRCode(myActivity.get()?.mylogisticsNumber?:"", BGAQRCodeUtil.dp2px(MyApplication.getInstance()!!.applicationContext,150f))
        }

        /**
         * Runs on the main thread, so the view can be updated here. The failure toast uses the
         * application context, so it still shows when the activity is gone.
         */
        override fun onPostExecute(result: Bitmap?) {
            if (result != null) {
                myActivity.get()?.qrCodeImg?.setImageBitmap(result)
                myActivity.get()?.bitmap=result
            } else {
                Toast.makeText(
                    MyApplication.getInstance()!!.applicationContext,
                    "生成中文二维码失败", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
