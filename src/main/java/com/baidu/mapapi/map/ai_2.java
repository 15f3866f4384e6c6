/*
 * Handles the three outcomes of loading a custom map style for a WearMapView. Each outcome is
 * first offered to the user's CustomMapStyleCallBack, and a true return skips the default
 * handling.
 */
package com.baidu.mapapi.map;

import android.text.TextUtils;

class ai_2 implements com.baidu.mapsdkplatform.comapi.map.e_2.a_2
{
    public final CustomMapStyleCallBack a;
    public final MapCustomStyleOptions b;
    public final WearMapView c;
    
    public ai_2(final WearMapView mapView, final CustomMapStyleCallBack callback, final MapCustomStyleOptions styleOptions) {
        super();
        this.c = mapView;
        this.a = callback;
        this.b = styleOptions;
    }
    
    @Override
    public void a(final int n, final String s, final String s2) {
        // Failure path: the default handling is also skipped when WearMapView.a(this.c) is true;
        // otherwise the style from s2 is applied with the stored options.
        if (this.a != null && this.a.onCustomMapStyleLoadFailed(n, s, s2)) {
            return;
        }
        if (WearMapView.a(this.c)) {
            return;
        }
        WearMapView.a(this.c, s2, this.b);
    }
    
    @Override
    public void a(final String s) {
        if (this.a != null && this.a.onPreLoadLastCustomMapStyle(s)) {
            return;
        }
        // The flag is set before the last style is applied, so that the failure path's check above
        // can see it.
        WearMapView.a(this.c, true);
        WearMapView.a(this.c, s, this.b);
    }
    
    @Override
    public void a(final boolean b, final String s) {
        if (this.a != null && this.a.onCustomMapStyleLoadSuccess(b, s)) {
            return;
        }
        // Success with a null or empty s changes nothing; a non-empty one is applied with an empty
        // second argument, and custom styling is then enabled.
        if (!TextUtils.isEmpty((CharSequence)s)) {
            WearMapView.a(this.c, s, "");
            this.c.setMapCustomStyleEnable(true);
        }
    }
}
