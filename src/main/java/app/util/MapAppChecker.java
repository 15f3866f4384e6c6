/*
 * Builds a navigation deep link in one map app's URI scheme and starts it as an ACTION_VIEW intent
 * bound to that app's package. Each public method appends the start point only when hasStart sees
 * one, passes place names through name for encoding, and maps the walk flag to the app's own mode
 * value.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens navigation in a map app: Baidu, Amap, Tencent or Google.
 * A start of 0,0 means "from where I am"; the last argument asks for walking instead of driving.
 */
public class MapAppChecker {

    public static void openBaiduMap(Context context, double fromLat, double fromLng, String fromName,
                                  double toLat, double toLng, String toName, boolean walk) {
        // The link declares gcj02 coordinates, so callers need to pass points in that system.
        String uri = "baidumap://map/direction?destination=latlng:" + toLat + "," + toLng + "|name:" + name(toName)
                + (hasStart(fromLat, fromLng) ? "&origin=latlng:" + fromLat + "," + fromLng + "|name:" + name(fromName) : "")
                + "&coord_type=gcj02&mode=" + (walk ? "walking" : "driving");
        open(context, uri, "com.baidu.BaiduMap");
    }

    public static void openAmap(Context context, double fromLat, double fromLng, String fromName,
                                  double toLat, double toLng, String toName, boolean walk) {
        // The route type t is 2 for walking and 0 for driving; dev=0 is always sent.
        String uri = "amapuri://route/plan/?dlat=" + toLat + "&dlon=" + toLng + "&dname=" + name(toName)
                + (hasStart(fromLat, fromLng) ? "&slat=" + fromLat + "&slon=" + fromLng + "&sname=" + name(fromName) : "")
                + "&dev=0&t=" + (walk ? 2 : 0);
        open(context, uri, "com.autonavi.minimap");
    }

    public static void openTencentMap(Context context, double fromLat, double fromLng, String fromName,
                                    double toLat, double toLng, String toName, boolean walk) {
        String uri = "qqmap://map/routeplan?type=" + (walk ? "walk" : "drive") + "&to=" + name(toName)
                + "&tocoord=" + toLat + "," + toLng
                + (hasStart(fromLat, fromLng) ? "&from=" + name(fromName) + "&fromcoord=" + fromLat + "," + fromLng : "");
        open(context, uri, "com.tencent.map");
    }

    public static void openGoogleMap(Context context, double fromLat, double fromLng, String fromName,
                                   double toLat, double toLng, String toName, boolean walk) {
        // Only the destination coordinates go into this link; the start point and both names are
        // not sent, so the route starts from the device's own location.
        String uri = "google.navigation:q=" + toLat + "," + toLng + "&mode=" + (walk ? "w" : "d");
        open(context, uri, "com.google.android.apps.maps");
    }

    private static boolean hasStart(double lat, double lng) {
        // Only exactly 0,0 counts as no start; a point with a single zero coordinate, such as (0,
        // 113.2), is still used as a start.
        return lat != 0.0 || lng != 0.0;
    }

    private static String name(String name) {
        // Uri.encode percent-escapes the name, so characters such as & or | cannot break the
        // query; null becomes empty.
        return name == null ? "" : Uri.encode(name);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Binding the package means only that app can take the link; if it is not installed,
        // startActivity throws ActivityNotFoundException to the caller.
        intent.setPackage(packageName);
        // Required when context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
