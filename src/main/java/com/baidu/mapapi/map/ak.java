/*
 * Zooms a WearMapView out by one step when clicked, by lowering field a of the current w_2 status
 * and animating to it with a duration argument of 300.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.w_2;

class ak implements View.OnClickListener
{
    public final WearMapView a;
    
    public ak(final WearMapView mapView) {
        super();
        this.a = mapView;
    }
    
    public void onClick(final View view) {
        final w_2 status = WearMapView.b(this.a).getBaseMap().E();
        // Nothing here clamps to a minimum.
        --status.a;
        WearMapView.b(this.a).getBaseMap().a(status, 300);
    }
}
