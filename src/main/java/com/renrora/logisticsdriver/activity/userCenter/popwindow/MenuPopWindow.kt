/*
 * Shows a three-item drop-down menu as a PopupWindow below an anchor view. The Context constructor
 * inflates window_menu, wires the items to onClick and sets size, focus and outside-touch
 * dismissal. showAtBottom dims the activity and drops the menu down. A click calls the matching
 * callback and dismisses.
 */
package com.renrora.logisticsdriver.activity.userCenter.popwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.renrora.logisticsdriver.R

/**
 * The no-argument constructor leaves context and the views unset, so showAtBottom on such an
 * instance throws UninitializedPropertyAccessException.
 */
class MenuPopWindow(): PopupWindow(),View.OnClickListener {


    constructor(context: Context) : this() {
        // The context must be an Activity, because showAtBottom and the dismiss listener cast it
        // to one.
        this.context = context
        initView()
    }

    /**
     * Null until setOnMenuClick is called; item clicks still dismiss the window without it.
     */
    private var listener: OnMenuClick? = null
    fun setOnMenuClick(listener: OnMenuClick){
        this.listener = listener
    }

    interface OnMenuClick{
        fun menu1Clicked()
        fun menu2Clicked()
        fun menu3Clicked()
    }

    lateinit var context: Context
    lateinit var menu1Layout: LinearLayout
    lateinit var menu2Layout: LinearLayout
    lateinit var menu3Layout: LinearLayout
    lateinit var spliteView: View
    @SuppressLint("InflateParams")
    private fun initView(){
        val view = LayoutInflater.from(context).inflate(R.layout.window_menu,null)
        menu1Layout = view.findViewById(R.id.menu_1_layout)!!
        menu2Layout = view.findViewById(R.id.menu_2_layout)!!
        menu3Layout = view.findViewById(R.id.menu_3_layout)!!
        menu1Layout.setOnClickListener(this)
        menu2Layout.setOnClickListener(this)
        menu3Layout.setOnClickListener(this)
        contentView = view
        initWindow()
    }
    private fun initWindow(){
        //设置弹出窗体的宽
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置弹出窗体的高
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置弹出窗体可点击
        this.isFocusable = true
        //点击窗体外部时关闭
        this.isOutsideTouchable = true
        //设置弹出窗体的透明背景
        this.update()
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(ColorDrawable(0x0000))
        // The activity is dimmed to 0.80 alpha each time the window is shown, and dismiss restores
        // it to 1.
        this.setOnDismissListener {
            backgroundAlpha(context as Activity, 1f)
        }
    }
    private fun backgroundAlpha(context: Activity, bgAlpha: Float) {
        val lp = context.window.attributes
        lp.alpha = bgAlpha
        // lp.alpha fades the whole activity window, and the change takes effect only when the
        // attributes are reassigned on the next line.
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }

    fun showAtBottom(view: View){
        // The menu's measured width centres it under the anchor: for a 300 px anchor and a
        // 400 px menu, xoff = -50.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xoff = (view.width - contentView.measuredWidth) / 2
        backgroundAlpha(context as Activity, 0.80f)
        // The y offset of 10 leaves a 10 px gap under the anchor.
        showAsDropDown(view,xoff,10)
    }
    override fun onClick(v: View?) {
        // Any other id falls through with no callback and no dismiss. The callback runs before
        // dismiss, so the activity is still dimmed while it runs.
        when(v?.id){
            R.id.menu_1_layout -> {
                listener?.menu1Clicked()
                dismiss()
            }
            R.id.menu_2_layout -> {
                listener?.menu2Clicked()
                dismiss()
            }
            R.id.menu_3_layout -> {
                listener?.menu3Clicked()
                dismiss()
            }
        }
    }
}
