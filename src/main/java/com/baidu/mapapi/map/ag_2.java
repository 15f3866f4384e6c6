/*
 * Removes one child view from a TextureMapView when run, so the removal can be posted to run
 * later.
 */
package com.baidu.mapapi.map;

import android.view.View;

class ag_2 implements Runnable
{
    public final TextureMapView b;
    /**
     * The child removed by run.
     */
    public final View a;
    
    public ag_2(final TextureMapView mapView, final View targetView) {
        super();
        this.b = mapView;
        this.a = targetView;
    }
    
    @Override
    public void run() {
        this.b.removeView(this.a);
    }
}
