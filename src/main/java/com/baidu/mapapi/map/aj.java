/*
 * Handles map callbacks for a WearMapView, and only c(w_2) acts. It clamps the zoom level to the
 * controller's limits and reads an integer distance for the rounded level. It sets padding and two
 * text labels from that distance, records the level and requests a layout. Every other method is
 * empty or returns false.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapsdkplatform.comapi.map.w_2;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import javax.microedition.khronos.opengles.GL10;

class aj implements com.baidu.platform.comapi.map.ak
{
    public final WearMapView a;
    
    public aj(final WearMapView mapView) {
        super();
        this.a = mapView;
    }
    
    @Override
    public void a() {
    }
    
    @Override
    public void a(final MotionEvent motionEvent) {
    }
    
    @Override
    public void a(final GeoPoint geoPoint) {
    }
    
    @Override
    public void a(final w_2 status) {
    }
    
    @Override
    public void a(final String s) {
    }
    
    @Override
    public void a(final GL10 gl10, final w_2 status) {
    }
    
    @Override
    public void a(final boolean b) {
    }
    
    @Override
    public void a(final boolean b, final int n) {
    }
    
    @Override
    public boolean a(final Point point, final Point point2, final w_2 status) {
        return false;
    }
    
    @Override
    public boolean a(final Point point, final w_2 status) {
        return false;
    }
    
    @Override
    public boolean a(final MotionEvent motionEvent, final float n, final float n2, final w_2 status) {
        return false;
    }
    
    @Override
    public void b() {
    }
    
    @Override
    public void b(final w_2 status) {
    }
    
    @Override
    public void b(final GeoPoint geoPoint) {
    }
    
    @Override
    public boolean b(final Point point, final Point point2, final w_2 status) {
        return false;
    }
    
    @Override
    public boolean b(final String s) {
        return false;
    }
    
    @Override
    public void c() {
    }
    
    @Override
    public void c(final w_2 status) {
        // All work is skipped when the object from WearMapView.b or its base map is null.
        if (WearMapView.b(this.a) != null && WearMapView.b(this.a).getBaseMap() != null) {
            float zoomLevel = WearMapView.b(this.a).getZoomLevel();
            // Clamp to the controller's range; with limits 4 and 21, a level of 22.3 becomes 21.
            if (zoomLevel < WearMapView.b(this.a).getController().mMinZoomLevel) {
                zoomLevel = WearMapView.b(this.a).getController().mMinZoomLevel;
            }
            else if (zoomLevel > WearMapView.b(this.a).getController().mMaxZoomLevel) {
                zoomLevel = WearMapView.b(this.a).getController().mMaxZoomLevel;
            }
            // The views are updated only when the clamped level differs at all from
            // WearMapView.c(this.a).
            if (Math.abs(WearMapView.c(this.a) - zoomLevel) > 0.0f) {
                final int intValue = WearMapView.a().get(Math.round(zoomLevel));
                // A distance of 2000 and a factor of 20 give a width of 100, so the padding is 50
                // on each side.
                final int n = (int)(intValue / WearMapView.b(this.a).getController().getZoomUnitsInMeter());
                // WearMapView.d, e and f are used here without checks, so they must be non-null
                // whenever the level changes.
                WearMapView.d(this.a).setPadding(n / 2, 0, n / 2, 0);
                String s;
                // Integer division: 2500 shows as 2 with the larger suffix, while anything below
                // 1000 is shown as is.
                if (intValue >= 1000) {
                    s = String.format(" %d公里 ", intValue / 1000);
                }
                else {
                    s = String.format(" %d米 ", intValue);
                }
                WearMapView.e(this.a).setText((CharSequence)s);
                WearMapView.f(this.a).setText((CharSequence)s);
                WearMapView.a(this.a, zoomLevel);
            }
            // This runs whenever the guard passes, even when nothing was relabelled.
            this.a.requestLayout();
        }
    }
    
    @Override
    public void c(final GeoPoint geoPoint) {
    }
    
    @Override
    public boolean c(final Point point, final Point point2, final w_2 status) {
        return false;
    }
    
    @Override
    public void d() {
    }
    
    @Override
    public void d(final GeoPoint geoPoint) {
    }
    
    @Override
    public boolean d(final Point point, final Point point2, final w_2 status) {
        return false;
    }
    
    @Override
    public void e(final GeoPoint geoPoint) {
    }
}
