/*
 * A plain Dialog that prompts for an app update, showing a version name, an HTML contact text and
 * a numeric progress bar. The short constructor applies the CustomDialog theme. onCreate sets the
 * layout and binds the views, so the setters must be called only after onCreate, which runs on the
 * first show(). Tapping update dismisses if there is no listener; otherwise it swaps the button
 * for the progress bar and calls the listener, and the caller then feeds setProgress.
 */
package com.renrora.logisticsdriver.activity.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.annotation.StyleRes

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.renrora.logisticsdriver.R
import com.vector.update_app.view.NumberProgressBar

class UpDateDialog : Dialog {

    @BindView(R.id.version_name_tv)
    lateinit var versionNameTv: TextView
    @BindView(R.id.contact_tv)
    lateinit var contactTv: TextView
    @BindView(R.id.updata_tv)
    lateinit var updataTv: TextView
    @BindView(R.id.npb)
    lateinit var mNumberProgressBar: NumberProgressBar
    private var listener: OnUpdataClickedListener? = null
    private var mUnbinder: Unbinder? = null

    constructor(context: Context,@StyleRes themeResId: Int) : super(context,themeResId){}
    constructor(context:Context): this(context, R.style.CustomDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_updata)
        // Neither the back key nor an outside touch closes it; only the update button without a
        // listener, or a dismiss call from code, does.
        setCancelable(false)
        // The null check ensures the views are bound only once.
        if (null == mUnbinder) {
            mUnbinder = ButterKnife.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (null != mUnbinder) {
            // After detaching, the bound view fields should no longer be used.
            mUnbinder?.unbind()
        }
    }

    @OnClick(R.id.updata_tv)
    fun onViewClicked(view: View){
        when(view.getId()){
            R.id.updata_tv -> {
                if (null == listener) {
                    dismiss()
                } else {
                    // The button is hidden so it cannot start the update twice.
                    updataTv.visibility = View.GONE
                    mNumberProgressBar.visibility = View.VISIBLE
                    listener?.OnUpdataClicked()
                }
            }

        }
    }

    fun setVersionNameText(versionName:String){
        versionNameTv.text = versionName
    }

    fun setContactText(htmlString:String){
        // The string is parsed as HTML, so its tags render as styled text.
        contactTv.setText(Html.fromHtml(htmlString))
    }

    fun setOnUpdataClickedListener(listener: OnUpdataClickedListener){
        this.listener = listener
    }

    interface OnUpdataClickedListener{
        fun OnUpdataClicked()
    }

    fun setProgress(progress: Float) {
        // The value is scaled by 100 and rounded, so 0.425 becomes 43.
        mNumberProgressBar.progress = Math.round(progress * 100)
        when {
            progress < 100 -> {
            }
            progress == 100f -> {
            }
        }
    }
}
