/*
 * Wraps an options picker over a list of IPickerViewData items and builds it in the constructor,
 * so show and dismiss can be called at once. The picker uses a custom layout. Its finish control
 * pushes the current selection into the picker callback, which passes the first-column index and
 * the matching dataList item to the registered OnSelectedListener. Its cancel control only
 * dismisses. A listener set after construction still receives selections, because the callback
 * reads the listener field only when it fires.
 */
package com.renrora.logisticsdriver.activity.base.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.renrora.logisticsdriver.R

class WheelViewDialog<T : IPickerViewData>(
    var context: Context, var dataList: List<T>,
    var selectedOptions: Int = 0
) {

    /**
     * Null until setOnSelectedListener is called; selections made before that are dropped by the
     * safe call.
     */
    private var listener: OnSelectedListener? = null

    private var pvCustomOptions: OptionsPickerView<Any>? = null

    init {
        builder()
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    private fun builder(): OptionsPickerView<Any> {
        //条件选择器初始化
        pvCustomOptions = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, option2, options3, v ->
                listener?.onSelected(options1, dataList[options1])
            })
            .setLayoutRes(R.layout.dialog_select_broker, CustomListener { v ->
                var tvSubmit = v?.findViewById<View>(R.id.tv_finish) as TextView
                var ivCancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                // returnData makes the picker fire its select callback with the current wheel
                // position, and only then is the picker dismissed.
                tvSubmit.setOnClickListener {
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                }
                ivCancel.setOnClickListener {
                    pvCustomOptions?.dismiss()
                }
            })
            .isDialog(false)
            .setOutSideCancelable(false)
            .build()
        //添加数据
        pvCustomOptions!!.setPicker(dataList)
        //设置默认选中的条目下标
        pvCustomOptions!!.setSelectOptions(selectedOptions)
        return pvCustomOptions!!
    }

    fun show() {
        // The animation, gravity and padding are applied only when the picker exposes a dialog
        // with a window; otherwise show uses the picker's own placement.
        val dialog = pvCustomOptions?.dialog
        if (dialog != null) {
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                dialogWindow.decorView.setPadding(0, 0, 0, 0)
            }
        }
        pvCustomOptions?.show()
    }


    interface OnSelectedListener {
        /**
         * position is the first-column index; item is dataList[position], typed as Any.
         */
        fun onSelected(position: Int, item: Any)
    }

    fun dismiss() {
        // The picker is dismissed only while it is showing, so repeated calls do nothing once it
        // is hidden.
        if (pvCustomOptions != null) {
            if (pvCustomOptions!!.isShowing()) {
                pvCustomOptions!!.dismiss()
            }
        }
    }
}
