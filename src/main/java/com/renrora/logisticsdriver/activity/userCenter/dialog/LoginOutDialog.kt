/*
 * Shows a cancelable logout confirmation dialog. ButterKnife binds the two buttons once the layout
 * is set, and a click on confirm calls the registered OnLoginOutClickListener before closing.
 */
package com.renrora.logisticsdriver.activity.userCenter.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.renrora.logisticsdriver.R

class LoginOutDialog(context: Context) : Dialog(context){
    @BindView(R.id.cancel_tv)
    lateinit var cancleTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var listener: OnLoginOutClickListener? = null

    fun setOnLoginOutClickListener(listener: OnLoginOutClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_out)
        setCancelable(true)
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.cancel_tv, R.id.commit_tv)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.commit_tv -> {
                // With no listener registered, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener!!.loginOut()
                    dismiss()
                }
            }
        }
    }

    interface OnLoginOutClickListener {
        fun loginOut()
    }
}
