/*
 * Base activity for the MVP screens. On create it builds the presenter once through the subclass
 * factory, hands itself to that presenter as the view, and prepares the loading dialog that
 * getDialog returns; on destroy it detaches the presenter again. Its base context is wrapped by
 * LanguageManager before any resource lookup. The three tip methods share one tipDialog field: a
 * new tip is skipped while another is showing, and otherwise it is shown and then closed by a
 * CountDownTimer whose interval equals its duration, so the timer fires once after the delay.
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
import androidx.appcompat.app.AppCompatActivity;

/**
 * @Description: 基础activity
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {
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

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 按钮的返回公用方法
     *
     * @param v 按钮
     */
    public void back(View v) {
        // The method is public and takes a single View, so layouts can bind it through
        // android:onClick to act like the back key.
        this.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only when none was set earlier. The unchecked cast in
        // attachView assumes the subclass itself implements V.
        if (presenter == null) {
            presenter = createPresenter();
        }
        this.setTheme(sunmi.sunmiui.R.style.AppTheme);
        this.presenter.attachView((V) this);
        // This runs after attachBaseContext, so the loading text comes from the resources of the
        // wrapped context.
        this.loadingDialog = DialogHelper.createLoadingDialog(this, getString(R.string.load));

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // This runs before onCreate, so every resource this activity resolves later goes through
        // the context that LanguageManager returns.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // Clears both the weak reference and the presenter's strong view field.
            this.presenter.detachView();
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
        // A tip that arrives while one is visible is dropped, not queued.
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        // The dialog is created and stored even when the activity is finishing; only showing it
        // and starting the timer are skipped.
        tipDialog = DialogHelper.createTipDialog(this, msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        if (!isFinishing()) {
            tipDialog.show();
            // Duration and interval are both 1500 ms, so the timer acts as a single delay.
            // onFinish reads the shared field, so it closes whichever tip is current when it
            // fires, which need not be the one this call created.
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
    }

    @Override
    public void showTimedTip(String msg, boolean isSuccess, long time) {
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        tipDialog = DialogHelper.createTipDialog(this, msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        if (!isFinishing()) {
            tipDialog.show();
            // time is both duration and interval, so for example 3000 gives one dismissal about 3
            // s after showing.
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
        // If the activity is finishing, nothing is shown and the callback is never called, unlike
        // the busy case above.
        if (!isFinishing()) {
            tipDialog.show();
            new CountDownTimer(1500, 1500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Passes the remaining milliseconds that the timer reports on to the caller.
                    if (callback != null) {
                        callback.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                    // This runs after dismissal, so the callback sees the tip already gone.
                    // isSuccess is the flag passed in, not anything read from the dialog.
                    if (callback != null) {
                        callback.onFinish(isSuccess);
                    }
                }
            }.start();
        }
    }
}
