// Stand-in for WheelView (com.contrarywind:wheelview 4.1.x): told which item the user scrolled to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
