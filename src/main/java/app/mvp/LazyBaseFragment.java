/*
 * Base fragment for MVP pages that holds lazyLoad back until the fragment is both resumed and not
 * hidden. onCreateView inflates and keeps the root view, binds ButterKnife, creates the presenter
 * once, attaches this fragment to it and builds the loading dialog once; onViewCreated then calls
 * initView. The loaded flag makes lazyLoad run once per created view. onResume and onHiddenChanged
 * each load while the flag is false, and onDestroyView resets it and detaches the presenter. Tips
 * share one tipDialog field, are skipped while one is visible and are closed by a one-shot
 * CountDownTimer.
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
 * @Description: 懒加载的基础Fragment
 */
public abstract class LazyBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends LifecycleFragment implements BaseView, PageLayout, View.OnClickListener {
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
     * V层的根View
     */
    public View rootView;
    /**
     * 页面是否已懒加载
     */
    public boolean loaded = false;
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
        // Kept so getHostActivity can return the host.
        this.activity = context;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * The position argument is ignored; the result is always this fragment.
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
            // Inflated once with no parent and kept, so a recreated view reuses the same widgets.
            this.rootView = inflater.inflate(this.getLayout(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // Detaches a reused root from its previous container, since a ViewGroup refuses to add a
        // child that still has a parent.
        if (parent != null) {
            parent.removeView(rootView);
        }
        this.unbinder = ButterKnife.bind(this, this.rootView);
        if (presenter == null) {
            presenter = createPresenter();
        }
        this.presenter.attachView((V) this);
        // Created on the first view only and reused afterwards.
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogHelper.createLoadingDialog(getActivity(), getString(R.string.load));
        }
        // Unlike BaseFragment, nothing is loaded here: loading waits for onResume or
        // onHiddenChanged, and this class never calls initData.
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that the next created view loads again. rootView itself is kept, so lazyLoad
        // then works on the same widgets.
        loaded = false;
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once per view and only while not hidden; a fragment shown later via show/hide
        // loads in onHiddenChanged.
        if (!loaded && !isHidden()) {
            lazyLoad();
            loaded = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Handles a fragment that is shown while already resumed. For example, a fragment added
        // hidden skips the load in onResume; a later show() calls this with hidden false and
        // isResumed true, so it loads and sets loaded. Further hide and show pairs do nothing
        // until the view is destroyed.
        if (!loaded && !hidden && isResumed()) {
            lazyLoad();
            loaded = true;
        }
    }

    @Override
    public Dialog getDialog() {
        return this.loadingDialog;
    }

    @Override
    public void showTip(String msg, boolean isSuccess) {
        // Delegates with a null callback, so a plain tip uses the fixed 1500 ms delay.
        showResultTip(msg, isSuccess, null);
    }

    @Override
    public void showTimedTip(String msg, boolean isSuccess, long time) {
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        // There is no try around this path, so an exception from creating or showing the dialog
        // reaches the caller.
        tipDialog = DialogHelper.createTipDialog(getActivity(), msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        tipDialog.show();
        // time serves as both duration and interval, giving a single dismissal after time ms.
        new CountDownTimer(time, time) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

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
        tipDialog = DialogHelper.createTipDialog(getActivity(), msg, isSuccess ? R.mipmap.cancel_success : R.mipmap.cancel_success_1);
        tipDialog.show();
        // A single 1500 ms delay. At finish it closes whatever tip the shared field holds then.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    callback.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Covers both the dismissal and the callback, so an exception from either one is
                // dropped.
                try {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onFinish(isSuccess);
                    }
                } catch (Exception e) {
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {

    }
}
