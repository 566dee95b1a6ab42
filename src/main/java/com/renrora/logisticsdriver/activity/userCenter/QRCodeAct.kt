/*
 * Shows the signed-in user's name, phone number and round avatar from the application-wide user
 * snapshot, and renders that user's id as a QR code. init reads the snapshot once into a field and
 * fills the views. It loads the photo through Glide when one is set, then starts the encoding
 * task. That task reads the snapshot again on its own, encodes on a worker thread and hands the
 * bitmap back to qrCodeImg through a weak reference. BaseActivity gets the view and presenter
 * through createView and createPresenter, but this screen calls no presenter methods.
 */
package com.renrora.logisticsdriver.activity.userCenter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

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
import com.renrora.logisticsdriver.activity.userCenter.present.QRCodePresent
import com.renrora.logisticsdriver.activity.userCenter.view.QRCodeView
import com.renrora.logisticsdriver.bean.UserDetailBean

import java.lang.ref.WeakReference

class QRCodeAct : BaseActivity<QRCodeView, QRCodePresent>(), QRCodeView {
    @BindView(R.id.back_img)
    lateinit var backImg: ImageView
    @BindView(R.id.head_img)
    lateinit var headImg: ImageView
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    @BindView(R.id.qr_code_img)
    lateinit var qrCodeImg: ImageView

    /**
     * Taken in init. If the application or its user data is missing, this is null: the text views
     * are given null and no avatar or QR code is produced.
     */
    private var userDetailBean: UserDetailBean? = null

    @SuppressLint("CheckResult")
    override fun init() {
        userDetailBean = MyApplication.instance?.userDetailBean
        nameTv.setText(userDetailBean?.userName)
        phoneTv.setText(userDetailBean?.userPhone)
        userDetailBean?.apply {
            // A blank photo string skips the load, so headImg keeps whatever it already showed.
            if (userPhoto.isNotBlank()) {
                var options = RequestOptions()
                options.diskCacheStrategy(DiskCacheStrategy.ALL)
                options.centerCrop()
                // Disk caching and centerCrop come from the first options object, and the
                // circle-crop transform is applied after it.
                Glide.with(this@QRCodeAct).load(userPhoto).apply(options).apply(RequestOptions.bitmapTransform(CircleCrop())).into(headImg)
            }
        }
        // Runs last, so the blank-id check uses the snapshot just read into the field.
        creatQRImg()
    }

    override fun createView(): QRCodeView {
        return this
    }

    override fun createPresenter(): QRCodePresent {
        return QRCodePresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code;
    }

    private fun creatQRImg() {
        // A missing snapshot or a blank user id yields no QR code, and the image view keeps its
        // layout content.
        if (userDetailBean?.userId.isNullOrBlank())
            return
        MyAsyncTask(this).execute()
    }

    @OnClick(R.id.back_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_img -> finishActivity()
        }
    }

    // Encodes the user id into a QR code bitmap off the main thread
    @SuppressLint("StaticFieldLeak")
    inner class MyAsyncTask(activity: QRCodeAct) : AsyncTask<Void, Void, Bitmap>() {
        /**
         * Read from the application when the task is built, separately from the activity's own
         * field.
         */
        private var userDetailBean: UserDetailBean?
        private val myActivity: WeakReference<QRCodeAct>

        init {
            // onPostExecute sets the image only if the activity can still be reached through this
            // reference.
            myActivity = WeakReference(activity)
            userDetailBean = MyApplication.instance?.userDetailBean
        }

        override fun doInBackground(vararg params: Void): Bitmap {
            // The side length is 150 dp converted to pixels for the device density; for example,
            // density 3.0 gives 450 px.
            return QRCodeEncoder.syncEncodeQRCode(userDetailBean!!.userId, BGAQRCodeUtil.dp2px(MyApplication.instance!!.applicationContext, 150F))
        }

        /**
         * A null bitmap shows a toast through the application context instead of touching the
         * view. A bitmap that arrives after the activity is gone is dropped without notice.
         */
        override fun onPostExecute(result: Bitmap?) {
            result?.apply {
                var act = myActivity.get()
                act?.qrCodeImg?.setImageBitmap(this)
            } ?: Toast.makeText(MyApplication.instance!!.applicationContext, "生成中文二维码失败", Toast.LENGTH_SHORT).show()
        }
    }
}
