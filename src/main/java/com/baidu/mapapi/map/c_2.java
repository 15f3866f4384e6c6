package com.baidu.mapapi.map;

/**
 * Holds lookup tables that turn enum constants into switch case numbers. Each array is indexed by
 * a constant's ordinal, and slots that are never filled stay 0.
 */
class c_2
{
    public static final int[] $SwitchMap$com$baidu$mapsdkplatform$comapi$map$v_2 = new int[com.baidu.mapsdkplatform.comapi.map.v_2.values().length];
    public static final int[] $SwitchMap$com$baidu$mapapi$map$MyLocationConfiguration$LocationMode;
    
    static {
        try {
            // Each entry is wrapped in a try block so that, if a constant is absent at run time,
            // the NoSuchFieldError is caught and that slot stays 0 while the rest of the table
            // still fills.
            $SwitchMap$com$baidu$mapsdkplatform$comapi$map$v_2[com.baidu.mapsdkplatform.comapi.map.v_2.TextureView.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$baidu$mapsdkplatform$comapi$map$v_2[com.baidu.mapsdkplatform.comapi.map.v_2.GLSurfaceView.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        // The LocationMode table is sized from values(), so COMPASS, FOLLOWING and NORMAL map to
        // 1, 2 and 3.
        $SwitchMap$com$baidu$mapapi$map$MyLocationConfiguration$LocationMode = new int[MyLocationConfiguration.LocationMode.values().length];
        try {
            $SwitchMap$com$baidu$mapapi$map$MyLocationConfiguration$LocationMode[MyLocationConfiguration.LocationMode.COMPASS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$baidu$mapapi$map$MyLocationConfiguration$LocationMode[MyLocationConfiguration.LocationMode.FOLLOWING.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$baidu$mapapi$map$MyLocationConfiguration$LocationMode[MyLocationConfiguration.LocationMode.NORMAL.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
