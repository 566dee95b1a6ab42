/*
 * A DialogFragment that shows a confirmation message with cancel and commit buttons. The message
 * comes from the constructor or tipText and is copied into tipsTv once, in onCreateView. Commit
 * notifies the optional listener and then dismisses; cancel only dismisses. onStart stretches the
 * window to full width with a transparent background.
 */
package com.renrora.logisticsdriver.activity.home.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.renrora.logisticsdriver.R

import org.greenrobot.eventbus.EventBus

class TipsDialog : DialogFragment {
    constructor() : super()

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so tipText
     * reverts to its empty default.
     */
    @SuppressLint("ValidFragment")
    constructor(tips: String) {
        tipText = tips
    }


    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView

    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * Read only in onCreateView; a later assignment does not update the text on screen.
     */
    var tipText = ""
        set(value) {
            field = value
        }
    /**
     * Optional; when it is null, commit just dismisses.
     */
    private var listener: OnButtonClickedListener? = null

    private var mUnbinder: Unbinder? = null


    interface OnButtonClickedListener {
        fun onCommitClicked()


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getDialog()!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_tips, null)
        mUnbinder = ButterKnife.bind(this, view)
        tipsTv.text = tipText
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ButterKnife binding made in onCreateView is released here, and any unbind error is
        // ignored.
        EventBus.getDefault().unregister(this)
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }
    }

    fun setOnCommitClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }


    override fun onStart() {
        super.onStart()
        //使dialog充满屏幕
        val window = getDialog()!!.window
        val windowlayoutPar = window!!.getAttributes()
        // The dialog spans the screen width and wraps its content's height.
        windowlayoutPar.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowlayoutPar.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(windowlayoutPar)
        window.setBackgroundDrawable(ColorDrawable(0))

    }


    @OnClick(R.id.cancel_tv,R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.cancel_tv ->{
                dismiss()
            }
            R.id.commit_tv -> {
                // The listener runs before dismiss, while the dialog is still showing.
                listener?.onCommitClicked()
                dismiss()
            }
        }
    }
}
