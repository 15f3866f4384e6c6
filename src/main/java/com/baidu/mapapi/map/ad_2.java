/*
 * Reacts to map callbacks for a TextureMapView, and only c(w_2) does real work. It clamps the
 * current zoom level to the controller's limits and looks up an integer distance for the rounded
 * level. From that distance it sets padding and two text labels, passes the level to
 * TextureMapView.a and requests a new layout.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapsdkplatform.comapi.map.w_2;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every interface method except c(w_2) has an empty body or returns false.
 */
class ad_2 implements com.baidu.platform.comapi.map.ak
{
    public final TextureMapView a;
    
    public ad_2(final TextureMapView mapView) {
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
        // Nothing runs unless both the object from TextureMapView.b and its controller exist,
        // because every later step reads the controller's limits or units.
        if (TextureMapView.b(this.a) != null && TextureMapView.b(this.a).getController() != null) {
            float zoomLevel = TextureMapView.b(this.a).getZoomLevel();
            // Clamp to the controller's range; with limits 4 and 21, a level of 22.3 becomes 21
            // and 3.0 becomes 4.
            if (zoomLevel < TextureMapView.b(this.a).getController().mMinZoomLevel) {
                zoomLevel = TextureMapView.b(this.a).getController().mMinZoomLevel;
            }
            else if (zoomLevel > TextureMapView.b(this.a).getController().mMaxZoomLevel) {
                zoomLevel = TextureMapView.b(this.a).getController().mMaxZoomLevel;
            }
            // Padding and labels are recomputed only when the clamped level differs at all from
            // TextureMapView.c(this.a). The branch ends by handing the new level to
            // TextureMapView.a(this.a, zoomLevel).
            if (Math.abs(TextureMapView.c(this.a) - zoomLevel) > 0.0f) {
                // Math.round picks the table entry, so a level of 12.5 reads entry 13 and 12.4
                // reads entry 12.
                final int intValue = TextureMapView.a().get(Math.round(zoomLevel));
                // The distance divided by getZoomUnitsInMeter is truncated to int; 2000 with a
                // factor of 20 gives 100, which is split as 50 on each side below.
                final int n = (int)(intValue / TextureMapView.b(this.a).getController().getZoomUnitsInMeter());
                if (TextureMapView.d(this.a) != null) {
                    TextureMapView.d(this.a).setPadding(n / 2, 0, n / 2, 0);
                }
                String s;
                // Distances of 1000 or more are shown divided by 1000 with a different suffix,
                // using integer division, so 2500 shows as 2 and 500 shows as 500.
                if (intValue >= 1000) {
                    s = String.format(" %d\u516c\u91cc ", intValue / 1000);
                }
                else {
                    s = String.format(" %d\u7c73 ", intValue);
                }
                if (TextureMapView.e(this.a) != null) {
                    TextureMapView.e(this.a).setText((CharSequence)s);
                }
                if (TextureMapView.f(this.a) != null) {
                    TextureMapView.f(this.a).setText((CharSequence)s);
                }
                TextureMapView.a(this.a, zoomLevel);
            }
            // These two calls run whenever the null checks pass, even when the level did not
            // change.
            TextureMapView.g(this.a);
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
