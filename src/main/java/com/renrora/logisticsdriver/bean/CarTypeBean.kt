/*
 * Picker item for a car type, where a null typeName shows as an empty string.
 */
package com.renrora.logisticsdriver.bean

import com.contrarywind.interfaces.IPickerViewData

data class CarTypeBean(
        var typeName: String? = null
        , var typeCode: Int? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return typeName ?: ""
    }
}
