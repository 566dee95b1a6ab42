/*
 * Shows a success dialog built from the dialog_request_success layout, optionally replacing its
 * text and its image background. The secondary constructors only store tipText and imgRes in
 * fields, and onCreateDialog reads them once when the dialog is built, so they must be set before
 * the fragment is shown.
 */
package com.renrora.logisticsdriver.activity.order.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.renrora.logisticsdriver.R

class RequestSuccessDialog : DialogFragment{

    @BindView(R.id.content_tv)
    lateinit var contentTv: TextView
    @BindView(R.id.tips_img)
    lateinit var tipsImg: ImageView

    /**
     * Zero means no image was given, and onCreateDialog then leaves the layout's own background in
     * place.
     */
    var imgRes = 0
    /**
     * While this stays blank, contentTv keeps the text defined in the layout.
     */
    var tipText = ""
    private var mUnbinder: Unbinder?=null

    constructor()

    @SuppressLint("ValidFragment")
    constructor(tipText: String):this(){
        this.tipText = tipText
    }

    @SuppressLint("ValidFragment")
    constructor(tipText: String,@DrawableRes imgRes: Int):this(tipText){
        this.imgRes = imgRes
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater: LayoutInflater? = activity?.layoutInflater
        val dialogView: View = inflater?.inflate(R.layout.dialog_request_success,null)!!
        // Binding has to come before the two checks below, because contentTv and tipsImg are
        // lateinit and are only filled by this call.
        mUnbinder= ButterKnife.bind(this, dialogView)
        if (!tipText.isBlank()){
            contentTv.text = tipText
        }
        if (imgRes != 0){
            tipsImg.setBackgroundResource(imgRes)
        }
        dialog.setContentView(dialogView )

        // Together these stop both the back key and a tap outside the dialog from closing it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
    }



}
