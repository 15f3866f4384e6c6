package com.baidu.mapapi.map;

import android.view.View;

class af_2 implements View.OnClickListener
{
    public final TextureMapView a;
    
    public af_2(final TextureMapView mapView) {
        super();
        this.a = mapView;
    }
    
    public void onClick(final View view) {
        // The zoom-in step is clamped so it never goes above mMaxZoomLevel. For example, 12.3 goes
        // to 13.0 and 12.0 goes to 13.0.
        final float zoomLevel = TextureMapView.b(this.a).getZoomLevel();
        final double level = zoomLevel;
        // a fractional level rises to its ceiling, a whole level steps up by one
        final float target = Math.min((int)Math.ceil(level) != (int)zoomLevel ? (float)Math.ceil(level) : zoomLevel + 1.0f, (float)TextureMapView.b(this.a).getController().mMaxZoomLevel);
        // Sets bit 0x10 in the shared reason flags before the zoom change.
        BaiduMap.mapStatusReason |= 0x10;
        TextureMapView.b(this.a).setZoomLevel(target);
    }
}
