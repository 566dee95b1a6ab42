/*
 * Shows a dialog with a tip message and a cancel button that closes it. The tip is kept both in
 * the arguments bundle and in tipText, and onCreateView prefers the bundle copy. onCreateView
 * binds the views and sets the text. onStart then stretches the window to full width, and
 * onDestroy unregisters from EventBus and releases the bindings.
 */
package com.renrora.logisticsdriver.activity.userCenter.adapter

import android.annotation.SuppressLint
import android.graphics.Color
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

class NoCommitDialog : DialogFragment {

    private var mUnbinder: Unbinder? = null
    var tipText = ""

    /**
     * The system recreates fragments through the no-argument constructor, so the tips are also
     * kept in the arguments, which a recreated dialog gets back.
     */
    @SuppressLint("ValidFragment")
    constructor(tips: String) : super() {
        tipText = tips
        arguments = Bundle().apply { putString("tips", tips) }
    }

    constructor() : super()

    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This has to happen before the dialog's content is set, which DialogFragment does only
        // after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.dialog_no_commit, null)
        mUnbinder = ButterKnife.bind(this, rootView!!)
        // With no "tips" argument the text falls back to tipText, which is empty unless assigned.
        tipsTv.text = arguments?.getString("tips") ?: tipText
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // Any exception from unbinding, such as bindings that were already cleared, is
            // swallowed so that destruction carries on.
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @OnClick(R.id.cancel_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cancel_tv -> dismiss()
        }
    }
}
