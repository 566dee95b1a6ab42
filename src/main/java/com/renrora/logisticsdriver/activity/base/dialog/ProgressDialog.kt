/*
 * Shows a progress dialog fragment that has no title and can't be cancelled by the user. Its
 * message comes from the secondary constructor or from tipText. onCreateDialog inflates the
 * layout, binds the text view through ButterKnife, and shows or hides that view depending on
 * whether the tip is blank.
 */
package com.renrora.logisticsdriver.activity.base.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.renrora.logisticsdriver.R

/**
 * 进度条
 */

class ProgressDialog() : DialogFragment() {

    @BindView(R.id.content_tv)
    lateinit var contentTv: TextView

    private var mUnbinder: Unbinder? = null
    var imgRes: Int = 0
    var tipText = ""

    @SuppressLint("ValidFragment")
    constructor(text: String) : this() {
        this.tipText = text
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = Dialog(context!!, R.style.CustomDialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = activity?.layoutInflater
        // The view is inflated with a null parent, and a missing activity throws, so
        // onCreateDialog needs the fragment attached to an activity.
        val view = inflater?.inflate(R.layout.dialog_progress, null) ?: throw NullPointerException()

        mUnbinder = ButterKnife.bind(this, view)

        // A blank tip such as "" or "  " hides the text view with GONE, so only the rest of the
        // layout is shown.
        if (!tipText.isBlank()) {
            contentTv.text = tipText
            contentTv.visibility = View.VISIBLE
        } else {
            contentTv.visibility = View.GONE
        }
        dialog.setContentView(view)
        // Back presses don't dismiss the dialog, so callers must dismiss the fragment themselves.
        dialog.setCancelable(false)
        //点击dialog外部不消失
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
