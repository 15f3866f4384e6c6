/*
 * Base activity for MVP screens. onCreate creates the presenter once through the subclass factory,
 * attaches this activity as its view, applies StatusBarUtils to the window and builds the loading
 * dialog that getDialog returns. onDestroy detaches the presenter and dismisses that dialog. The
 * three tip methods share the tipDialog field, skip a tip while one is visible, and close it with
 * a one-shot CountDownTimer. Unlike BaseActivity, tips are shown without checking whether the
 * activity is finishing.
 */
package app.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.dalmezo.business.R;

import androidx.annotation.Nullable;

import app.language.LanguageManager;

import app.util.DialogHelper;
import app.util.StatusBarUtils;
import androidx.appcompat.app.AppCompatActivity;

/**
 * @Description: 基础activity2
 */
public abstract class BaseBusActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {
    /**
     * loading框
     */
    public Dialog loadingDialog;
    public Dialog tipDialog;
    /**
     * presenter 层
     */
    public P presenter;

    /**
     * 创建presenter对象的子类对象
     */
    public abstract P createPresenter();

    /**
     * 按钮的返回公用方法
     *
     * @param v 按钮
     */
    public void back(View v) {
        // Public with a single View parameter, so a layout can wire it through android:onClick as
        // a back button.
        this.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only on the first onCreate that finds no presenter. The cast to V requires the
        // concrete subclass to implement V.
        if (presenter == null) {
            presenter = createPresenter();
        }
        this.presenter.attachView((V) this);
        StatusBarUtils.setStatusBar(this);
        this.loadingDialog = DialogHelper.createLoadingDialog(this, getString(R.string.load));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Resources resolved later, including the loading text in onCreate, come through the
        // context returned by LanguageManager.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        // dismiss does nothing when the dialog is not showing. When it is showing, this keeps its
        // window from outliving the activity.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog getDialog() {
        return this.loadingDialog;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showTip(String msg, boolean isSuccess) {
        // While a tip is visible, a new one is ignored rather than queued.
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        tipDialog = DialogHelper.createTipDialog(this, msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        tipDialog.show();
        // A single 1500 ms delay. The field is read again at finish, so if a newer tip has
        // replaced it, the newer tip is the one closed.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        }.start();
    }

    @Override
    public void showTimedTip(String msg, boolean isSuccess, long time) {
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        tipDialog = DialogHelper.createTipDialog(this, msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        tipDialog.show();
        // time sets both duration and interval, so there is one dismissal after time ms; for
        // example, 2000 closes the tip after about 2 s.
        new CountDownTimer(time, time) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        }.start();
    }

    @Override
    public void showResultTip(String msg, boolean isSuccess, CountdownCallback callback) {
        // While another tip shows, this one is not shown, but its callback still finishes.
        if (tipDialog != null && tipDialog.isShowing()) {
            if (callback != null) {
                callback.onFinish(isSuccess);
            }
            return;
        }
        tipDialog = DialogHelper.createTipDialog(this, msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        tipDialog.show();
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Passes the timer's remaining milliseconds straight to the caller.
                if (callback != null) {
                    callback.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                // The callback runs after the tip is dismissed and receives the isSuccess that was
                // passed in.
                if (callback != null) {
                    callback.onFinish(isSuccess);
                }
            }
        }.start();
    }
}
