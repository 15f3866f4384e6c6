// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): told the date a DateWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
