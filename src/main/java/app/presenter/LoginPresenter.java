/*
 * Runs a login screen: it checks for an app update, loads a config, and logs the user in. Login
 * fetches an RSA public key, encrypts a JSON of the password and the current time, posts the
 * login, then loads the user profile and opens MainActivity. `login`, `submitLogin` and
 * `loadUserInfo` chain these steps through `apiClient` callbacks, while `loginWithRx` does the
 * same three requests in one RxJava stream. The callbacks check the shared `view` for null, store
 * results through `StringUtils`, and send failures to `showError`, which clears the stored key,
 * token, session and login flag.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.Token;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.bean.params.PasswordParams;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.request.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.api.ResultCallback;
import com.google.gson.Gson;
import app.language.LanguageManager;
import app.mvp.BasePresenter;
import app.net.ShopApi;
import app.remote.SystemRequester;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import app.util.StringUtils;
import app.util.RsaUtil;
import app.util.ToastUtils;
import view.ConfigView;

public class LoginPresenter extends BasePresenter<ConfigView> {
    /**
     * Public and defaulting to a `SystemRequester`, so every request in this presenter goes
     * through whatever client is assigned here.
     */
    public ApiClient apiClient = new SystemRequester();

    @Override
    public void execute() {

    }

    /**
     * Sends the current version string; only a successful reply whose data type is 1 or 2 reaches
     * `showVersion`, and any other type or any failure is dropped without telling the user.
     */
    public void checkUpdate() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("version", "2.0.37");
        apiClient.checkVersion(view.getHostActivity(), params, new ResultCallback<CodeBean<VersionBean>>() {
            @Override
            public void onSuccess(CodeBean<VersionBean> boBean) {
                // Callbacks may arrive after `view` has become null, so each one returns early
                // instead of touching the view.
                if (view == null) return;
                if (boBean.isSuccess()) {
                    int type = boBean.getData().getType();
                    if (type == 1 || type == 2)
                        view.showVersion(boBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Opens the system installer for the given archive; a null file makes it return with no
     * action, and any exception while building or starting the intent is only printed.
     */
    public void installApk(Context context, File apkFile) {
        if (apkFile == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because `context` may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Makes the file readable by other apps so an installer reading a plain file URI
                // can open it; a failing chmod is printed and the install still goes ahead.
                Runtime.getRuntime().exec("chmod 644 " + apkFile.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }

            Uri apkUri;
            //判断版本是否在7.0以上
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                // Lets the installer read the content URI; without this grant the FileProvider URI
                // cannot be opened by the receiving app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            // Ends this app's process right after handing the archive to the installer.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the dialog, then shows the config on success or the server message on an unsuccessful
     * reply; a transport failure only dismisses the dialog and shows nothing.
     */
    public void fetchConfig() {
        view.getDialog().show();
        apiClient.getConfig(view.getHostActivity(), new ResultCallback<CodeBean<ConfigEntity>>() {
            @Override
            public void onSuccess(CodeBean<ConfigEntity> boBean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (!boBean.isSuccess()) {
                    view.showTip(boBean.getmsg(), false);
                } else {
                    view.showConfig(boBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
            }
        });
    }

    /**
     * Returns the cipher text, or null when the key data is empty or encryption throws. It
     * rewrites `publicKeyCode`'s data in place to the text between the PEM markers, so callers
     * later see the stripped key.
     */
    public String encryptPassword(CodeBean<String> publicKeyCode, String password) {
        String encryptPass = null;
        if (!TextUtils.isEmpty(publicKeyCode.getData())) {
            publicKeyCode.setData(publicKeyCode.getData().replaceAll("-----BEGIN PUBLIC KEY-----", "").replaceAll("-----END PUBLIC KEY-----", ""));
            // The time sent with the password is the current millisecond count, passed as text to
            // `StringUtils.formatDate` with pattern yyyy-MM-dd HH:mm:ss.
            PasswordParams passwordParams = new PasswordParams(password, "" + StringUtils.formatDate(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));

            Gson jsonHelper = new Gson();
            String passwordParamString = jsonHelper.toJson(passwordParams);

            String publicKey = publicKeyCode.getData();
            try {
                encryptPass = RsaUtil.encrypt(passwordParamString, publicKey);
            } catch (Exception e) {
                // On an encryption error the dialog is closed here, and the null result makes
                // `login` show its key-error tip.
                view.getDialog().dismiss();
                e.printStackTrace();
            }

            // The key is stored only when it actually produced a non-empty cipher text.
            if (!TextUtils.isEmpty(encryptPass)) {
                //保存公钥
                StringUtils.savePublicKey(view.getHostActivity(), publicKeyCode.getData());
            }
        }
        return encryptPass;
    }

    /**
     * Starts the activity class `pClass` from the host activity; used by `handleLoginResult` to
     * open MainActivity.
     */
    @Override
    public void setup(Class pClass) {
        Intent intent = new Intent(view.getHostActivity(), pClass);
        view.getHostActivity().startActivity(intent);
    }

    /**
     * Leaves the dialog open on success because `loadUserInfo` follows as the next request; on
     * failure it clears the stored key and routes through `showError`.
     */
    public final void submitLogin(Map<String, Object> params) {
        apiClient.login(view.getHostActivity(), params, new ResultCallback<CodeBean<Token>>() {
            @Override
            public void onSuccess(CodeBean<Token> boBean) {
                if (view == null) return;
                // A successful reply with null data is treated the same as a rejected login.
                if (!boBean.isSuccess() || boBean.getData() == null) {
                    view.getDialog().dismiss();
                    view.showTip(boBean.getmsg(), false);
                    StringUtils.savePublicKey(view.getHostActivity(), null);
                    showError(boBean.getmsg());
                } else {
                    // The login flag and token are stored before the user-info request starts.
                    StringUtils.setLoggedIn(view.getHostActivity(), true);
                    StringUtils.saveToken(view.getHostActivity(), boBean.getData());
                    loadUserInfo();
                }
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * Final step of the callback login: on success it stores the user, the MQ client id, and the
     * push alias, then replaces the login screen with MainActivity.
     */
    public final void loadUserInfo() {
        apiClient.getUserInfo(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> boBean) {
                if (view == null) {
                    showError("");
                    return;
                }
                if (!boBean.isSuccess()) {
                    view.showTip(boBean.getmsg(), false);
                    showError(boBean.getmsg());
                } else {
                    view.getDialog().dismiss();
                    if (boBean.isSuccess()) {
                        StringUtils.saveUser(view.getHostActivity(), boBean.getData());
                        // The client id comes from the user's MQ auth map, and MQ is then enabled
                        // globally through `StringUtils.setMqEnabled`.
                        StringUtils.saveClientId(view.getHostActivity(), boBean.getData().getMqAuthMap().getClientId());
                        StringUtils.setMqEnabled(true);
                        setPushAlias(boBean.getData().getName());
                        view.getDialog().dismiss();

                        Intent intent = new Intent(view.getHostActivity(), MainActivity.class);
                        // MainActivity receives the "change" extra set to true; calling finish
                        // afterwards removes the login screen from the back stack.
                        intent.putExtra("change", true);
                        view.getHostActivity().startActivity(intent);
                        view.getHostActivity().finish();
                    } else {
                        view.getDialog().dismiss();
                        showError(boBean.getmsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * Common failure sink: it does nothing when `view` is null, otherwise it closes the dialog,
     * toasts the message, and resets the stored key, login flag, token and session so the next
     * attempt starts empty.
     */
    public final void showError(String message) {
        if (view == null) {
            return;
        }
        view.getDialog().dismiss();
        ToastUtils.show(view.getHostActivity(), message);
        StringUtils.savePublicKey(view.getHostActivity(), null);
        StringUtils.setLoggedIn(view.getHostActivity(), false);
        StringUtils.saveToken(view.getHostActivity(), null);
        StringUtils.saveSessionData(view.getHostActivity(), null);
    }

    /**
     * Step one of the callback login: `fetchString` with null params returns the public key, which
     * `encryptPassword` turns into the cipher text passed on to `submitLogin`.
     */
    public void login(String storeId, final String userName, final String password) {
        this.view.getDialog().show();
        this.apiClient.fetchString(this.view.getHostActivity(), null,
                new ResultCallback<CodeBean<String>>() {
                    @Override
                    public void onSuccess(CodeBean<String> boBean) {
                        if (view == null) return;
                        if (!boBean.isSuccess()) {
                            view.getDialog().dismiss();
                            view.showTip(boBean.getmsg(), false);
                        } else {
                            String encryptPass = encryptPassword(boBean, password);
                            if (!TextUtils.isEmpty(encryptPass)) {
                                // The user name, plain password and JPush registration id are
                                // stored through `StringUtils` before the login request is sent.
                                StringUtils.saveUserName(view.getHostActivity(), userName);
                                StringUtils.savePassword(view.getHostActivity(), password);
                                String jPushId = JPushInterface.getRegistrationID(view.getHostActivity());
                                StringUtils.saveJPushId(view.getHostActivity(), jPushId);
                                // Holds three or four entries. For example, storeId "" is skipped,
                                // leaving username, password and jPushId.
                                Map<String, Object> params = new HashMap<>(4);
                                params.put("username", userName);
                                if (!StringUtils.isEmpty(storeId)) {
                                    params.put("storeId", storeId);
                                }
                                params.put("password", encryptPass);
                                params.put("jPushId", jPushId);
                                submitLogin(params);
                            } else {
                                view.showTip("公鑰錯誤:" + boBean.getmsg(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        showError(message);
                    }
                });
    }

    /**
     * Does the same three requests as `login` in one stream: `getPublicKey`, then `loginByForm`,
     * then `getUserInfo`. Unlike `login`, it does not store the user name, password or push id,
     * and it does not set the logged-in flag.
     */
    @SuppressLint("CheckResult")
    public void loginWithRx(String storeId, String userName, String password) {
        this.view.getDialog().show();
        LoginPresenter presenter = this;
        OkHttpUtils.getRetrofit(view.getHostActivity())
                .create(ShopApi.class)
                .getPublicKey()
                .flatMap(new Function<CodeBean<String>, Observable<CodeBean<Token>>>() {
                    @Override
                    public Observable<CodeBean<Token>> apply(CodeBean<String> boBean) {
                        if (view == null) {
                            showError("");
                            // In RxJava 2 a mapper returning null makes the stream fail with a
                            // NullPointerException, which reaches `onLoginError`.
                            return null;
                        } else {
                            if (!TextUtils.isEmpty(boBean.getData())) {
                                boBean.setData(boBean.getData().replaceAll("-----BEGIN PUBLIC KEY-----", "").replaceAll("-----END PUBLIC KEY-----", ""));
                                // Starts as an empty string, so if encryption throws, the request
                                // carries an empty password instead of null.
                                String encryptPass = new String();
                                PasswordParams passwordParams = new PasswordParams(password, "" + StringUtils.formatDate(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));

                                Gson jsonHelper = new Gson();
                                String passwordParamString = jsonHelper.toJson(passwordParams);

                                String publicKey = boBean.getData();
                                try {
                                    encryptPass = RsaUtil.encrypt(passwordParamString, publicKey);
                                } catch (Exception e) {
                                    view.getDialog().dismiss();
                                    e.printStackTrace();
                                }

                                if (!TextUtils.isEmpty(encryptPass))
                                    StringUtils.savePublicKey(view.getHostActivity(), boBean.getData());

                                Map<String, Object> params = new HashMap<>(4);
                                params.put("username", userName);
                                if (!StringUtils.isEmpty(storeId)) {
                                    params.put("storeId", storeId);
                                }
                                params.put("password", encryptPass);
                                params.put("jPushId", JPushInterface.getRegistrationID(view.getHostActivity()));
                                return OkHttpUtils.getRetrofit(view.getHostActivity()).create(ShopApi.class).loginByForm(params);
                            }
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CodeBean<Token>, Observable<CodeBean<User>>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public Observable<CodeBean<User>> apply(CodeBean<Token> tokenBoBean) {
                        if (view == null) {
                            return null;
                        } else {
                            if (!tokenBoBean.isSuccess() || tokenBoBean.getData() == null) {
                                ToastUtils.show(view.getHostActivity(), tokenBoBean.getmsg());
                                showError(tokenBoBean.getmsg());
                                return null;
                            } else {
                                // Only the token is saved on this path before the user-info
                                // request.
                                StringUtils.saveToken(view.getHostActivity(), tokenBoBean.getData());
                                return OkHttpUtils.getRetrofit(view.getHostActivity()).create(ShopApi.class).getUserInfo(MyApplication.appInfo);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boBean -> presenter.handleLoginResult(boBean), e -> presenter.onLoginError(e));

    }

    /**
     * Acts only on a successful result: it stores the user, opens MainActivity through `setup` and
     * finishes the login screen; a result whose `isSuccess` is false takes no action here.
     */
    private void handleLoginResult(CodeBean<User> boBean) throws Exception {
        if (view == null) {
            showError("");
            return;
        }
        if (boBean.isSuccess()) {
            view.getDialog().dismiss();
            if (boBean.isSuccess()) {
                StringUtils.saveUser(view.getHostActivity(), boBean.getData());
                setup(MainActivity.class);
                view.getHostActivity().finish();
            } else {
                view.getDialog().dismiss();
                showError(boBean.getmsg());
            }
        }
    }

    /**
     * `showError` runs first, so stored login state is cleared even when `view` is already null;
     * the dialog is then closed if showing, and the exception text is shown as a tip.
     */
    public final void onLoginError(Throwable throwable) {
        showError(throwable.toString());
        if (view == null) return;
        if (view.getDialog().isShowing()) view.getDialog().dismiss();
        view.showTip(throwable.toString(), false);
    }

    /**
     * Sets the JPush alias with sequence 0 to the user's name, then resumes push if it had been
     * stopped.
     */
    public final void setPushAlias(String userName) {
        JPushInterface.setAlias(view.getHostActivity().getApplicationContext(), 0, userName);
        if (JPushInterface.isPushStopped(view.getHostActivity().getApplicationContext()))
            JPushInterface.resumePush(view.getHostActivity().getApplicationContext());
    }

    /**
     * Updates `LanguageManager` first, then stores a locale tag: 2 maps to zh-CN, 1 to en-US, and
     * any other value, such as 0 or 3, maps to zh-HK.
     */
    @RequiresApi(api = 21)
    public void setLanguage(int language) {
        LanguageManager.getInstance().setLanguage(language);
        if (language == 2) {
            StringUtils.setLanguage(view.getHostActivity(), "zh-CN");
        } else if (language == 1) {
            StringUtils.setLanguage(view.getHostActivity(), "en-US");
        } else {
            StringUtils.setLanguage(view.getHostActivity(), "zh-HK");
        }
    }
}
