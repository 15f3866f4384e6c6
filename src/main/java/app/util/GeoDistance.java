/*
 * Computes the haversine great-circle distance between two longitude/latitude points given in
 * degrees, on a sphere of radius EARTH_RADIUS_KM, and returns meters.
 */
package app.util;

public class GeoDistance {

    public static double EARTH_RADIUS_KM = 6378.137;

    // Haversine distance between two points given in degrees
    public static double distanceMeters(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lon1) - toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s *= EARTH_RADIUS_KM;
        // Rounds kilometres to four decimals, so 1.23456789 km becomes 1.2346 km, which is then
        // returned as about 1234.6 m.
        s = Math.round(s * 10000) / 10000d;
        return s * 1000; //distance in meters
    }

    public static double toRadians(double degree){
        return degree * Math.PI / 180.0;
    }

}
