/*
 * Offers two independent checks: a quick query to the system, and a real TCP connect to the API
 * host.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmezo.business.request.OkHttpUtils;

import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.HttpUrl;

/**
 * Connection checks: isConnected(Context) asks the system for an active network; isConnected()
 * tries to reach the API server itself (blocking, call it off the main thread).
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        HttpUrl url = HttpUrl.parse(OkHttpUtils.baseUrl);
        // A baseUrl that cannot be parsed counts as offline.
        if (url == null) return false;
        try (Socket socket = new Socket()) {
            // When no port is given, HttpUrl supplies 443 for https or 80 for http. Any failure
            // within 3000 ms counts as unreachable, and try-with-resources closes the socket.
            socket.connect(new InetSocketAddress(url.host(), url.port()), 3000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
