// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): the headless fragment that asks the system
// for permissions and reports the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final String REQUEST_PERMISSIONS = "request_permissions";
    private static final String REQUEST_CODE = "request_code";

    private List<String> allPermissions;
    private OnPermissionCallback callBack;
    private boolean requested;

    public static void launch(Activity activity, List<String> allPermissions, List<String> toAsk, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(REQUEST_PERMISSIONS, new ArrayList<>(toAsk));
        bundle.putInt(REQUEST_CODE, new Random().nextInt(0xFF) + 1);
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        fragment.allPermissions = allPermissions;
        fragment.callBack = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        Bundle arguments = getArguments();
        ArrayList<String> permissions = arguments.getStringArrayList(REQUEST_PERMISSIONS);
        // Every permission is asked through requestPermissions here; the library instead opens a
        // settings page for special permissions such as SYSTEM_ALERT_WINDOW.
        requestPermissions(permissions.toArray(new String[0]), arguments.getInt(REQUEST_CODE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (getArguments() == null || requestCode != getArguments().getInt(REQUEST_CODE)) {
            return;
        }
        Activity activity = getActivity();
        OnPermissionCallback callback = callBack;
        callBack = null;
        if (activity != null) {
            activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (callback == null || activity == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : allPermissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }
}
