/*
 * When a building floor animation stops for id n, notifies the listener from BaiduMap.g once for
 * every building in BaiduMap.e whose id matches.
 */
package com.baidu.mapapi.map;

class e_2 implements com.baidu.platform.comapi.map.al
{
    public final BaiduMap a;
    
    public e_2(final BaiduMap map) {
        super();
        this.a = map;
    }
    
    @Override
    public void a(final int n) {
        // An empty list notifies nobody, and duplicate ids each trigger a separate notification.
        for (int i = 0; i < BaiduMap.e(this.a).size(); ++i) {
            if (BaiduMap.e(this.a).get(i).getBuildingId() == n) {
                BaiduMap.g(this.a).onBuildingFloorAnimationStop(BaiduMap.e(this.a).get(i));
            }
        }
    }
}
