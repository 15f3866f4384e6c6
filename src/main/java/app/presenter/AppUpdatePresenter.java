/*
 * Drives an update screen through its UpdateView: it applies a chosen language, asks the version
 * endpoint whether a newer build exists, installs a downloaded APK, and posts a logout request.
 * checkVersion and logout show the view's progress dialog first and dismiss it in both callbacks,
 * after checking that the view is still attached. setLanguage, checkVersion and logout all reach
 * the host activity through view, so they need an attached view when called.
 */
package app.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import app.api.ActionApi;
import app.api.ResultCallback;
import app.language.LanguageManager;
import app.mvp.BasePresenter;
import app.remote.VersionRemoteRepo;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.VersionBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import view.UpdateView;

public class AppUpdatePresenter extends BasePresenter<UpdateView> {

    /**
     * checkVersion and logout both send their requests through this one public field, so assigning
     * another ActionApi redirects both.
     */
    public ActionApi appUpdateApi = new VersionRemoteRepo();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setLanguage(int language) {
        // The numeric code is stored in LanguageManager before the locale is applied, so both hold
        // the same choice.
        LanguageManager.getInstance().setLanguage(language);

        // Code 2 maps to zh-CN and 1 to en-US; any other value, including 0 or a negative, falls
        // through to zh-HK.
        if (language == 2) {
            StringUtils.setLanguage(view.getHostActivity(), "zh-CN");  //簡體语言
        } else if (language == 1) {
            StringUtils.setLanguage(view.getHostActivity(), "en-US");  //英语
        } else {
            StringUtils.setLanguage(view.getHostActivity(), "zh-HK");  //繁体语言
        }
    }

    public void checkVersion() {
        view.getDialog().show();

        Map<String, Object> param = new HashMap<>(1);
        // The request carries one fixed version literal rather than a value read from the
        // installed package, so the server always compares against this string.
        param.put("version", "2.0.37");

        appUpdateApi.postAction(view.getHostActivity(), param, new ResultCallback<CodeBean<VersionBean>>() {
            @Override
            public void onSuccess(CodeBean<VersionBean> codeBean) {
                // The callback can arrive after the view has detached; returning early avoids
                // touching a null view.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (!codeBean.isSuccess()) {
                    // A failure message containing this phrase is turned into the same tip that
                    // type 3 shows, so that case is not reported as an error; any other failure
                    // message is shown unchanged.
                    if (codeBean.getmsg().contains("版本不合法")) {
                        view.showTip("當前已是最新版本", false);
                    } else {
                        view.showTip(codeBean.getmsg(), false);
                    }

                    return;
                }
                // Types 1 and 2 both hand the whole VersionBean to showVersion; type 3 shows the
                // tip; any other type leaves the screen with the dialog dismissed and nothing
                // shown.
                int modeType = codeBean.getData().getType();
                if ((modeType == 1) || (modeType == 2)) {
                    view.showVersion(codeBean.getData());
                } else if(modeType == 3) {
                    view.showTip("當前已是最新版本", false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(message, false);
            }
        });
    }

    /**
     * 安装
     */
    public void installApk(Context activity, File file) {
        if (file == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The file is made readable by all (ownerOnly false) so the installer, a separate app,
            // can open it through the plain file Uri used below API 24.
            file.setReadable(true, false);
            Uri apkUri;
            // From API 24 a file Uri passed in an Intent throws FileUriExposedException, so a
            // content Uri is built from the package name plus ".fileprovider" and read permission
            // is granted with it.
            if (Build.VERSION.SDK_INT >= 24) {
                apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file); //在AndroidManifest中的android:authorities值
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(file);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            // The app's own process is killed right after launching the installer; the catch only
            // logs, so if the Uri or the activity start fails the app keeps running.
            Process.killProcess(Process.myPid());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout(Dialog dialog) {
        view.getDialog().show();

        Map<String, Object> params = new HashMap<>(1);
        // The access token comes from the stored login data and goes out through postActionResult
        // on the same repository used for version checks.
        params.put("access_token", StringUtils.getToken(view.getHostActivity()).getAccess_token());

        //登出
        appUpdateApi.postActionResult(view.getHostActivity(), params , new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // The passed dialog, which may be null, is closed only on success and before
                // view.logout; on an unsuccessful response it stays open behind the tip.
                if (codeBean.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    view.logout();
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // Transport failures use a toast, unlike the unsuccessful-response branch, which
                // uses showTip.
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }


    /**
     * Both lifecycle hooks are empty; this presenter acts only when its public methods are called.
     */
    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }
}
