package com.baidu.mapapi.map;

import android.view.View;

class ae_2 implements View.OnClickListener
{
    public final TextureMapView a;
    
    public ae_2(final TextureMapView mapView) {
        super();
        this.a = mapView;
    }
    
    public void onClick(final View view) {
        // The zoom-out step is clamped so it never goes below mMinZoomLevel. For example, 12.6
        // goes to 12.0 and 12.0 goes to 11.0.
        final float zoomLevel = TextureMapView.b(this.a).getZoomLevel();
        final double level = zoomLevel;
        // a fractional level drops to its floor, a whole level steps down by one
        final float target = Math.max(Math.floor(level) != level ? (float)Math.floor(level) : zoomLevel - 1.0f, (float)TextureMapView.b(this.a).getController().mMinZoomLevel);
        // Sets bit 0x10 in the shared reason flags before the zoom change, without clearing other
        // bits.
        BaiduMap.mapStatusReason |= 0x10;
        TextureMapView.b(this.a).setZoomLevel(target);
    }
}
