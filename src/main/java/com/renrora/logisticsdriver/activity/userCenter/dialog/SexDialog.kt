/*
 * Bottom-anchored dialog for choosing between the strings "男" and "女". Checking a radio button
 * updates result, confirm passes result to OnSexSelected and closes, and cancel just closes.
 * setDefaultData works only after onCreate has bound the views. The checked-change listener is
 * also attached in onCreate, so presetting a button updates result too.
 */
package com.renrora.logisticsdriver.activity.userCenter.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.renrora.logisticsdriver.R

class SexDialog(context: Context) : Dialog(context, R.style.custom_dialog2){
    @BindView(R.id.radio_group)
    lateinit var radioGroup: RadioGroup
    @BindView(R.id.man)
    lateinit var manBtn:RadioButton
    @BindView(R.id.women)
    lateinit var womenBtn:RadioButton
    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    private var onSexSelected: OnSexSelected? = null

    fun setOnSexSelected(onSexSelected: OnSexSelected) {
        this.onSexSelected = onSexSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_sex)
        setCancelable(true)
        ButterKnife.bind(this)
        // checkedId maps to the stored value; an id matching neither button leaves result
        // unchanged.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.man -> {
                    result = "男"
                }
                R.id.women -> {
                    result = "女"
                }
            }

        }

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.DialogAnimation)
        val m = window!!.windowManager
        val d = m.defaultDisplay
        val p = window!!.attributes
        // Setting the width to the display width makes the bottom dialog span the full screen.
        p.width = d.width
        window!!.attributes = p
    }
    /**
     * Starts as "男", so confirming without touching any button reports "男".
     */
    private var result:String = "男"

    fun setDefaultData(sexString: String?) {
        // null falls back to "男"; any value other than "女" checks the man button.
        val defaultSex = sexString ?: "男"
        if(defaultSex == "女"){
           womenBtn.isChecked = true
        }else{
            manBtn.isChecked = true
        }
    }

    @OnClick(R.id.cancel_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.commit_tv -> {
                onSexSelected?.onSexSelected(result)
                dismiss()
            }
        }
    }

    fun interface OnSexSelected {
        fun onSexSelected(result:String)
    }

}
