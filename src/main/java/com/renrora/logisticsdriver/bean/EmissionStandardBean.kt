/*
 * Holds an emission level label and index; pickers display only the label.
 */
package com.renrora.logisticsdriver.bean

import com.contrarywind.interfaces.IPickerViewData

data class EmissionStandardBean(var levelString:String=""
,var index:Int =0
) :IPickerViewData {
    override fun getPickerViewText(): String {
        return levelString
    }
}
