package com.baidu.mapapi.map;

/**
 * Routes the two InfoWindow callbacks: a hides the window, and b passes it to BaiduMap.a.
 */
class d_2 implements InfoWindow.a_2
{
    public final BaiduMap a;
    
    public d_2(final BaiduMap map) {
        super();
        this.a = map;
    }
    
    @Override
    public void a(final InfoWindow infoWindow) {
        this.a.hideInfoWindow(infoWindow);
    }
    
    @Override
    public void b(final InfoWindow infoWindow) {
        BaiduMap.a(this.a, infoWindow);
    }
}
