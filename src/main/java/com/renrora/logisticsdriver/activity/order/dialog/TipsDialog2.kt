/*
 * Shows a full-screen tips dialog with a transparent background whose message comes from tipText,
 * and whose cancel and commit buttons both simply dismiss it. onCreateView inflates dialog_tips,
 * binds the views and copies tipText into tipsTv once. onStart then stretches the window to fill
 * its parent, and onDestroy releases the ButterKnife binding. tipText therefore has to be set
 * before the view is created, since later changes are not shown.
 */
package com.renrora.logisticsdriver.activity.order.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.renrora.logisticsdriver.R

import org.greenrobot.eventbus.EventBus

class TipsDialog2 : DialogFragment {
    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView
    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var mUnbinder: Unbinder?=null
    var tipText = ""

    constructor()

    @SuppressLint("ValidFragment")
    constructor(tips:String):this(){
        this.tipText = tips
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This call must happen before the dialog's content view is set, because Android rejects
        // window feature requests after that point.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView: View = inflater.inflate(R.layout.dialog_tips,null)
        mUnbinder = ButterKnife.bind(this, dialogView)
        tipsTv.text = tipText
        return dialogView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Any exception from unbind is swallowed, so a failing unbind cannot interrupt
        // destruction.
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow: Window= dialog.window!!
        val layoutParams: WindowManager.LayoutParams = dialogWindow.attributes
        // Sizing is done in onStart because the dialog's window and its attributes exist by then.
        // With the transparent background set below, this lets the dialog_tips layout cover the
        // whole screen instead of the default dialog frame.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = layoutParams
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Either button dismisses.
     */
    @OnClick(R.id.cancel_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cancel_tv, R.id.commit_tv -> {
                dismiss()
            }
        }
    }

}
