package app.remote;

import android.app.Activity;

import app.api.AccountListApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.AccountEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Fetches the account list and returns the typed body unchanged.
 */
public class AccountListRequester implements AccountListApi {
    @Override
    public void getAccountList(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<List<AccountEntity>>> callback) {
        ApiObserver<CodeBean<List<AccountEntity>>> apiObserver=new ApiObserver<CodeBean<List<AccountEntity>>>() {
            @Override
            public void onResult(CodeBean<List<AccountEntity>> body) {
                callback.onSuccess(body);
            }

            // A null activity suppresses only timeouts and refused connections, in which case the
            // callback is never called; other errors fall back to the exception message on null.
            @Override
            public void onError(Throwable e) {
                String msg;
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    if(activity==null){
                        return;
                    }
                    msg=activity.getResources().getString(R.string.http_err1);
                }else{
                    msg=activity==null?String.valueOf(e.getMessage()):activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        // Work runs on Schedulers.io() and the result is observed on AndroidSchedulers.mainThread(); the activity is handed
        // to getRetrofit here too.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getEmpList(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
