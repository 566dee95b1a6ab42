/*
 * Picker item that shows numString as its text and carries an integer index.
 */
package com.renrora.logisticsdriver.bean

import com.contrarywind.interfaces.IPickerViewData

data class AxleBean(var numString: String = "",
                    var index: Int = 0
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return numString
    }

}
