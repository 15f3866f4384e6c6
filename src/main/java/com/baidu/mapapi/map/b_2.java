package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Passes a snapshot bitmap straight to onSnapshotReady on the listener from BaiduMap.L.
 */
class b_2 implements com.baidu.platform.comapi.map.c_2
{
    public final BaiduMap a;
    
    public b_2(final BaiduMap map) {
        super();
        this.a = map;
    }
    
    @Override
    public void a(final Bitmap bitmap) {
        BaiduMap.L(this.a).onSnapshotReady(bitmap);
    }
}
