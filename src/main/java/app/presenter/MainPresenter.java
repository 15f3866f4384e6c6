/*
 * Runs app-wide requests through a SettingsApi for a VersionView: the version check, common
 * config, current user, named entry lists and logout. start issues the version, config and user
 * requests one after another, and none of them depends on another's result. Config, user and entry
 * lists are stored through StringUtils helpers rather than shown, while version and logout results
 * go to the view. Most callbacks return early when view is null. installApk is separate: it builds
 * an intent that opens a package file with the system installer.
 */
package app.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.api.ResultCallback;
import app.api.SettingsApi;
import app.mvp.BasePresenter;
import app.remote.SettingsRequester;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.VersionView;

/**
 * 通用方法
 * <p>
 */

public class MainPresenter extends BasePresenter<VersionView> {

    /**
     * Set once in the constructor to a SettingsRequester and used by every request here.
     */
    public SettingsApi appService;


    public MainPresenter() {
        appService = new SettingsRequester();
    }

    @Override
    public void setup(Class cls) {

    }

    @Override
    public void execute() {

    }

    /**
     * MainActivity's start: the version check, the common config and a fresh user.
     */
    public void start() {
        // Each call only starts its own request, so the three responses can be handled in any
        // order.
        checkVersion();
        loadConfig();
        loadUser();
    }


    /**
     * Asks for a newer version; update types 1 and 2 are shown to the user.
     */
    public void checkVersion() {
        // The version is sent as a fixed literal, not read from the installed package.
        Map<String, Object> param = new HashMap(1);
        param.put("version", "2.0.37");
        appService.getVersion(view.getHostActivity(), param, new ResultCallback<CodeBean<VersionBean>>() {
            @Override
            public void onSuccess(CodeBean<VersionBean> response) {
                if (null == view) return;
                if (response.isSuccess()) {
                    int type = response.getData().getType();
                    // Only types 1 and 2 reach the view; any other type, or an unsuccessful code,
                    // shows nothing.
                    if (type == 1 || type == 2) {
                        view.showVersion(response.getData());
                    }
                }
            }

            // A failed version check is silent.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Stores the entries for the code, with an extra "OTHERS" entry appended.
     */
    public final void loadMapEntities(String code) {
        appService.getMapEntities(view.getHostActivity(), code, new ResultCallback<CodeBean<List<MapEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MapEntity>> response) {
                if (null == view) return;
                if (response.isSuccess()) {
                    // A null list is replaced by an empty one so the extra entry can still be
                    // appended.
                    if (null == response.getData()) {
                        response.setData(new ArrayList<>());
                    }
                    // The extra entry is added after the server's entries, so it is always last in
                    // the saved list.
                    MapEntity entity = new MapEntity();
                    entity.setName("");
                    entity.setValue("OTHERS");
                    response.getData().add(entity);
                    // Saved under the given code, which lets separate lists be stored side by
                    // side.
                    StringUtils.saveMapEntities(view.getHostActivity(), code, response.getData());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public final void loadConfig() {
        appService.getConfig(view.getHostActivity(), new ResultCallback<CodeBean<ConfigEntity>>() {
            @Override
            public void onSuccess(CodeBean<ConfigEntity> response) {
                if (null == view) return;
                if (response.isSuccess()) {
                    StringUtils.saveConfig(view.getHostActivity(), response.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure only checks the view and then does nothing further.
                if (null == view) return;
            }
        });
    }

    public void loadUser() {
        appService.getUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> response) {
                if (null == view) return;
                if (response.isSuccess()) {
                    StringUtils.saveUser(view.getHostActivity(), response.getData());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Sends the logout request for the current access token.
     */
    public void logout(Dialog dialog) {
        view.getDialog().show();
        Map<String, Object> param = new HashMap<>(1);
        // The token is read from storage when the request is built, not when the response arrives.
        param.put("access_token", StringUtils.getToken(view.getHostActivity()).getAccess_token());
        appService.postSettings(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean c) {
                if (null == view) return;
                view.getDialog().dismiss();
                if (c.isSuccess()) {
                    // The caller's dialog is dismissed without an isShowing check, unlike the
                    // goods presenter.
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    // The logged-in flag is cleared before view.logout runs, so anything the view
                    // does next already sees a logged-out state.
                    StringUtils.setLoggedIn(view.getHostActivity(), false);
                    view.logout();
                } else {
                    view.showTip(c.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    public void installApk(Context context, File file) {
        // A null file returns with no intent and no feedback.
        if (null == file) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the install screen start even when the context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the installer open the content URI built below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android N on, a file URI cannot be handed to another app, so a FileProvider
            // content URI is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = context.getApplicationContext().getPackageName();
                // Authority is the package name plus ".fileprovider", e.g. "com.example" gives
                // "com.example.fileprovider".
                String authority = new StringBuilder(packageName).append(".fileprovider").toString();
                Uri contentUri = FileProvider.getUriForFile(context, authority, file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
