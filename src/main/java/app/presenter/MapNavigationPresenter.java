/*
 * Opens navigation in one of four map apps through MapAppChecker; the methods differ only in which
 * open call they make. Coordinates arrive as strings and are parsed with Double.parseDouble, so
 * "31.23" becomes 31.23, while null throws NullPointerException and non-numeric text throws
 * NumberFormatException before any app is opened.
 */
package app.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.util.MapAppChecker;
import view.CancelView;

public class MapNavigationPresenter extends BasePresenter<CancelView> {

    public void navigateByBaiduMap(Context context, String latitude, String longitude, String address) {
        MapAppChecker.openBaiduMap(context, 0.0, 0.0, null,
                Double.parseDouble(latitude), Double.parseDouble(longitude), address, false);
    }

    public void navigateByAmap(Context context, String latitude, String longitude, String address) {
        MapAppChecker.openAmap(context, 0.0, 0.0, null,
                Double.parseDouble(latitude), Double.parseDouble(longitude), address, false);
    }

    public void navigateByTencentMap(Context context, String latitude, String longitude, String address) {
        MapAppChecker.openTencentMap(context, 0.0, 0.0, null,
                Double.parseDouble(latitude), Double.parseDouble(longitude), address, false);
    }

    public void navigateByGoogleMap(Context context, String latitude, String longitude, String address) {
        MapAppChecker.openGoogleMap(context, 0.0, 0.0, null,
                Double.parseDouble(latitude), Double.parseDouble(longitude), address, false);
    }

    /**
     * No setup or execute work; each navigation call stands on its own.
     */
    @Override
    public void setup(Class arguments) {

    }

    @Override
    public void execute() {

    }
}
