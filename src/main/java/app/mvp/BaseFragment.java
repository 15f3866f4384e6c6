/*
 * Base fragment for MVP pages. It inflates its layout from getLayout once and keeps that root view
 * for later onCreateView calls, binds ButterKnife to it, creates the presenter once, attaches
 * itself as the view and builds a loading dialog once. lazyLoad runs the first time a view is
 * created, before initView in onViewCreated, and initData runs on every resume. The presenter is
 * detached on each onDestroyView and attached again on the next onCreateView. Tips share one
 * tipDialog field, are skipped while one is visible, close on a one-shot CountDownTimer, and
 * swallow exceptions.
 */
package app.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmezo.business.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DialogHelper;

/**
 * @Description: 基础Fragment
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends LifecycleFragment implements BaseView, PageLayout, View.OnClickListener {
    /**
     * loading框
     */
    public Dialog loadingDialog;
    /**
     *  含图片的提示框
     */
    public Dialog tipDialog;
    /**
     * presenter 层
     */
    public P presenter;
    /**
     * V层的根View
     */
    public View rootView;
    /**
     * 页面是否第一次显示
     */
    public boolean firstLoad = true;
    /**
     * butterKnife 解注库
     */
    public Unbinder unbinder;
    /**
     * 当前fragment所依附的activity
     */
    public Activity activity;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Stores the host so getHostActivity can return it.
        this.activity = context;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Ignores position and always returns this fragment.
     */
    public Fragment getFragmentAt(int position) {
        return this;
    }

    /**
     * 创建presenter对象的子类对象
     */
    public abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.rootView == null) {
            // Inflated with no parent, so layout params from a container are not applied to the
            // root. The same view is reused whenever the fragment's view is recreated.
            this.rootView = inflater.inflate(this.getLayout(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused root view may still sit in its old container. Removing it first avoids the
        // exception a ViewGroup throws when it is given a child that already has a parent.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinds the annotated fields to the same root view on every call and replaces the
        // previous unbinder.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        if (presenter == null) {
            presenter = createPresenter();
        }
        this.presenter.attachView((V) this);
        // Built once from the host activity; later view recreations reuse it.
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogHelper.createLoadingDialog(getActivity(), getString(R.string.load));
        }
        // firstLoad is never set back to true, so lazyLoad runs once per fragment instance, before
        // initView, even when the view is destroyed and rebuilt.
        if (this.firstLoad) {
            this.lazyLoad();
            this.firstLoad = false;
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super has emitted CREATE_VIEW, so streams bound inside initView already see
        // that event.
        this.initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.presenter != null) {
            // Detached on each view teardown; onCreateView attaches the presenter again when the
            // view returns.
            this.presenter.detachView();
        }
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after super has emitted RESUME, so data is reloaded each time the
        // page comes back.
        this.initData();
    }

    @Override
    public Dialog getDialog() {
        return this.loadingDialog;
    }

    @Override
    public void showTip(String msg, boolean isSuccess) {
        // Delegates with a null callback, so a plain tip lasts the same 1500 ms as a result tip.
        showResultTip(msg, isSuccess, null);
    }

    @Override
    public void showTimedTip(String msg, boolean isSuccess, long time) {
        // Any exception while creating, showing or scheduling the tip is caught and dropped, so
        // the tip may simply not appear.
        try {
            if (tipDialog != null && tipDialog.isShowing()) {
                return;
            }
            tipDialog = DialogHelper.createTipDialog(getActivity(), msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
            tipDialog.show();
            // time is both duration and interval, so the tip closes once after time ms; for
            // example, 3000 gives about 3 s.
            new CountDownTimer(time, time) {
                @Override
                public void onTick(long millisUntilFinished) { }
                @Override
                public void onFinish() {
                    try {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }

                }
            }.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void showResultTip(String msg, boolean isSuccess, CountdownCallback callback) {
        try {
            // While another tip shows, this one is not shown, but its callback still finishes.
            if (tipDialog != null && tipDialog.isShowing()) {
                if (callback != null) {
                    callback.onFinish(isSuccess);
                }
                return;
            }
            tipDialog = DialogHelper.createTipDialog(getActivity(), msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
            tipDialog.show();
            // One 1500 ms delay. onFinish reads the shared field, so it closes whichever tip is
            // current at that moment.
            new CountDownTimer(1500, 1500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (callback != null) {
                        callback.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                        if (callback != null) {
                            // Runs after the dismissal. An exception thrown by the callback is
                            // caught and dropped by the surrounding try.
                            callback.onFinish(isSuccess);
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }
}
