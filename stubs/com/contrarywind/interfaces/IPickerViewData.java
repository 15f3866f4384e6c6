// Stand-in for WheelView (com.contrarywind:wheelview 4.1.x): an item that gives its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
