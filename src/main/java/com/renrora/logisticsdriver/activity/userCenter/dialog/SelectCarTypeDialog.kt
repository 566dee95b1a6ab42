/*
 * Wraps a bottom-anchored options picker over a list of CarTypeBean items. The picker is built
 * once in init and starts at index selectedOptions. The finish button pushes the current choice
 * back through the picker's select callback, which forwards the index and the matching list item
 * to the OnSelectedListener. Because the callback reads listener only when a selection is made,
 * the listener can be set after construction.
 */
package com.renrora.logisticsdriver.activity.userCenter.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.bean.CarTypeBean

class SelectCarTypeDialog(var context: Context, var dataList : MutableList<CarTypeBean>,var selectedOptions:Int = 0) {
    interface OnSelectedListener {
        fun onSelected(position: Int, item: Any)
    }
    private var listener : OnSelectedListener? = null

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    private var pvCustomOptions: OptionsPickerView<Any>? = null

    init {
        builder()
    }

    /**
     * Builds and stores the picker. In the select callback, options1 is the chosen row, so
     * dataList[options1] is the bean shown there; the other two column indices go unused.
     */
    private fun builder(): OptionsPickerView<Any> {
        //条件选择器
        pvCustomOptions = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, option2, options3, v ->
                listener?.onSelected(options1,dataList[options1])
            })
            .setLayoutRes(R.layout.dialog_select_car_type, CustomListener { v ->
                val tvFinish = v!!.findViewById<TextView>(R.id.tv_finish)
                val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                tvFinish!!.setOnClickListener {
                    // returnData makes the picker report its current selection to the select
                    // listener before the dismiss.
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                }

                ivCancel!!.setOnClickListener { pvCustomOptions?.dismiss() }
            })
            .isDialog(false)
            .setOutSideCancelable(false)
            .build()
        pvCustomOptions!!.setPicker(dataList as MutableList<Any>)
        pvCustomOptions!!.setSelectOptions(selectedOptions)
        return pvCustomOptions!!

    }


    fun show() {
        // The window tweaks apply only when the picker has a dialog; otherwise this block is
        // skipped and only show runs.
        pvCustomOptions?.dialog?.window?.run {
            setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            decorView.setPadding(0, 0, 0, 0)
        }
        pvCustomOptions?.show()
    }

    fun dismiss() {
        // takeIf yields null when the picker is hidden, so dismiss is called only on a showing
        // picker.
        pvCustomOptions?.takeIf {it.isShowing }.run {
            this?.dismiss()
        }
    }
}
