/*
 * Holds a destination coordinate array and a map scale that starts at 1.0. The array is stored and
 * returned by reference, so a caller's later changes to it show through.
 */
package com.baidu.ar.baidumap.bean;

public class VpasDestination extends CommandDate {

    /**
     * 经纬度信息
     */
    private double[] mLocationAt;

    /**
     * 放大比例尺度
     */
    private float mScale = 1.0f;

    public VpasDestination(double[] locationAt) {
        mLocationAt = locationAt;
    }

    public double[] getLocationAt() {
        return mLocationAt;
    }

    public float getScale() {
        return mScale;
    }
    public void setLocationAt(double[] mLocationAt) {
        this.mLocationAt = mLocationAt;
    }
    public void setScale(float mScale) {
        this.mScale = mScale;
    }

}
