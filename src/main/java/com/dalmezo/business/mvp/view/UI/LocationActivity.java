/*
 * Shows the name, area plus address, and distance of the person passed in the extras, and offers
 * four buttons that hand that person's coordinates to MapNavigationPresenter. Without the extra,
 * only the title is set and no button is wired, so navigate never runs without data. The activity
 * also serves as the presenter's CancelView, whose callback has nothing to do here.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.MapNavigationPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.CancelView;

/**
 * Where a takeaway order's customer (extra "consignee" true) or rider (false) is, from the
 * Serializable extra "ConsigneeInfo", with navigation there through one of the installed map apps
 * (MapNavigationPresenter: Baidu, Amap, Tencent, Google).
 */
public class LocationActivity extends BaseBusActivity<CancelView, MapNavigationPresenter> implements CancelView {

    /**
     * Read once in onCreate; when null, the screen stays empty apart from its title.
     */
    public OrderEntity.Order.ConsigneeInfo consigneeInfo;

    @Override
    public MapNavigationPresenter createPresenter() {
        return new MapNavigationPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        StatusBarUtils.setStatusBar(this);
        consigneeInfo = (OrderEntity.Order.ConsigneeInfo) getIntent().getSerializableExtra("ConsigneeInfo");
        // A missing flag means the customer title.
        boolean consignee = getIntent().getBooleanExtra("consignee", true);
        TitleBarView titleBarView = findViewById(R.id.activity_location_title);
        titleBarView.setTitleText(consignee ? R.string.location_title_customer : R.string.location_title_rider);
        titleBarView.leftIm.setOnClickListener(v -> finish());
        // Returns before any field is read, which is why the map buttons get no listeners when the
        // extra is absent.
        if (consigneeInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.activity_location_name)).setText(StringUtils.nullToEmpty(consigneeInfo.getConsignee()));
        ((TextView) findViewById(R.id.activity_location_address)).setText(StringUtils.nullToEmpty(consigneeInfo.getAreaName()) + " " + StringUtils.nullToEmpty(consigneeInfo.getAddress()));
        ((TextView) findViewById(R.id.activity_location_distance)).setText(StringUtils.nullToEmpty(consigneeInfo.getDistanceText()));
        // Button n calls navigate(n); these numbers must match the switch cases in navigate.
        findViewById(R.id.activity_location_map1).setOnClickListener(v -> navigate(1));
        findViewById(R.id.activity_location_map2).setOnClickListener(v -> navigate(2));
        findViewById(R.id.activity_location_map3).setOnClickListener(v -> navigate(3));
        findViewById(R.id.activity_location_map4).setOnClickListener(v -> navigate(4));
    }

    /**
     * The target is the person's position; a missing or unparsable one is reported as a toast.
     */
    public void navigate(int map) {
        // Coordinates are passed on as the raw strings from the extra; parsing them is left to the
        // presenter.
        String lat = consigneeInfo.getLat();
        String lng = consigneeInfo.getLng();
        // The address, or empty text, labels the destination.
        String name = StringUtils.nullToEmpty(consigneeInfo.getAddress());
        try {
            // Any number outside 1 to 4 does nothing.
            switch (map) {
                case 1:
                    presenter.navigateByBaiduMap(this, lat, lng, name);
                    break;
                case 2:
                    presenter.navigateByAmap(this, lat, lng, name);
                    break;
                case 3:
                    presenter.navigateByTencentMap(this, lat, lng, name);
                    break;
                case 4:
                    presenter.navigateByGoogleMap(this, lat, lng, name);
                    break;
            }
        } catch (Exception e) {
            // Any exception from the chosen presenter call ends as a toast showing its message
            // instead of crashing the screen.
            ToastUtils.show(this, e.getMessage());
        }
    }

    /**
     * Nothing needs to be undone on this screen.
     */
    @Override
    public void onCancel() {
    }
}
