// Stand-in for Android-PickerView's IPickerViewData: an item that names the text its wheel row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
