/*
 * A DialogFragment that prompts the driver about qualification status, picking its title, image,
 * message and button text from a style number. Set the style with setStyle before the view is
 * created, because onCreateView binds the views and then calls initView, which reads style only
 * once. onStart makes the window full width and transparent. The commit button opens
 * NewAuthenticationAct and dismisses; the close image only dismisses. onDestroy releases the
 * ButterKnife binding.
 */
package com.renrora.logisticsdriver.activity.home.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.userCenter.NewAuthenticationAct

import org.greenrobot.eventbus.EventBus

class AuthenticationDialog : DialogFragment() {
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.content_tv)
    lateinit var contentTv: TextView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.close_img)
    lateinit var closeImg: ImageView

    @BindView(R.id.content_img)
    lateinit var contentImg: ImageView

    private var mUnbinder: Unbinder? = null
    /**
     * Style selects one of five text and image sets in initView, starting at 1; any other value
     * leaves the layout's own defaults.
     */
    private var style = 1//样式

    /**
     * Takes effect only if called before onCreateView; changing it after the view exists does not
     * refresh what is shown.
     */
    fun setStyle(style: Int) {
        this.style = style
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before content is added, so this runs before
        // inflating.
        getDialog()!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflating with a null parent drops the root's XML layout params, so onStart sizes the
        // window instead.
        val view = inflater.inflate(R.layout.dialog_authentication, null)
        // Fields must be bound before initView runs, since it writes to the lateinit views.
        mUnbinder = ButterKnife.bind(this, view)
        initView()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Any error from unbinding is swallowed so teardown still finishes.
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // The back key cancels the dialog, but a touch outside it does not.
        getDialog()!!.setCancelable(true)
        getDialog()!!.setCanceledOnTouchOutside(false)
        //使dialog充满屏幕
        val window = getDialog()!!.window
        // The attributes are edited and written back with setAttributes: the width matches the
        // screen and the height wraps the content.
        val windowlayoutPar = window!!.getAttributes()
        windowlayoutPar.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowlayoutPar.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(windowlayoutPar)
        // A color of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun initView() {


        // For example, style 2 shows the ic_authenting image with the "去查看" button, while style 5
        // hides the button.
        when (style) {
            1 -> {
                titleTv.text = "立即认证"
                contentImg.setBackgroundResource(R.mipmap.ic_sfaty)
                contentTv.text = "完成资质认证  即可接单"
                commitTv.text = "去认证"
            }
            2 -> {
                titleTv.text = "审核中"
                contentImg.setBackgroundResource(R.mipmap.ic_authenting)
                contentTv.text = "您的实名认证正在审核中 请耐心等待  即可接单"
                commitTv.text = "去查看"
            }
            3 -> {
                titleTv.text = "审核失败"
                contentImg.setBackgroundResource(R.mipmap.ic_authenty_fail)
                contentTv.text = "完成资质认证 即可接单 请耐心等待  即可接单"
                commitTv.text = "重新认证"
            }
            4 -> {
                titleTv.text = "立即认证"
                contentImg.setBackgroundResource(R.mipmap.ic_sfaty)
                contentTv.text = "完成资质认证  即可查看"
                commitTv.text = "去认证"
            }
            5 -> {
                titleTv.text = "帐号冻结中"
                contentImg.setBackgroundResource(R.mipmap.ic_authenty_fail)
                contentTv.text = "您的帐号已被冻结，请联系客服处理"
                // With the button gone, the close image or the back key are the only ways out.
                commitTv.visibility = View.GONE
            }
            else -> {
            }
        }


    }


    @OnClick(R.id.close_img, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.close_img -> {
                getDialog()!!.dismiss()
            }
            R.id.commit_tv -> {
                if (style == 2) {
                    // Context is null when the fragment is detached, and then no activity is
                    // started.
                    context?.let {
                        it.startActivity(
                            Intent(
                                getContext(),
                                NewAuthenticationAct::class.java
                            )
                        )
                    }
                } else {
                    context?.let {
                        it.startActivity(
                            Intent(
                                getContext(),
                                NewAuthenticationAct::class.java
                            )
                        )
                    }
                }
                // The dialog is dismissed whether or not an activity was launched.
                getDialog()!!.dismiss()
            }
        }
    }
}
