package com.dalmezo.business.request;

import android.content.Context;
import android.text.TextUtils;

import com.dalmezo.business.bean.Token;

import java.util.concurrent.TimeUnit;

import app.util.StringUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit used for every ShopApi call. The API root is the base URL saved by
 * StringUtils.saveBaseUrl (the developer page), else the default below; the H5 pages hang off the
 * saved request URL (mobileUrl or devUrl). Every request carries the saved login token as
 * "Authorization: &lt;token_type&gt; &lt;access_token&gt;".
 */
public class OkHttpUtils {

    public static String baseUrl = "https://api.example/";//接口地址
    public static String mobileUrl = "https://m.merchant-app.example/";//H5 正式
    public static String devUrl = "https://m-dev.merchant-app.example/";//H5 测试

    public static String h5Url;
    public static String activityExpenditureUrl;//活动支出
    public static String platformServiceFeeUrl;//平台服务费
    public static String selfMarketingUrl;//自主营销
    public static String serviceAgreementUrl;//服务协议
    public static String activityDataUrl;//活动数据
    public static String activityDetailsUrl;//活动详情
    public static String oneClickActivityUrl;//一键活动
    public static String infoEditServiceUrl;//资料修改
    public static String starRatingUrl;//星级评分

    static {
        setH5Url(mobileUrl);
    }

    private static Context appContext;
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            String saved = StringUtils.getBaseUrl(context);
            if (!TextUtils.isEmpty(saved)) {
                baseUrl = saved;
            }
            String request = StringUtils.getRequestUrl(context);
            if (!TextUtils.isEmpty(request)) {
                setH5Url(request);
            }
        }
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        Token token = appContext == null ? null : StringUtils.getToken(appContext);
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())) {
                            builder.header("Authorization", token.getToken_type() + " " + token.getAccess_token());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static void setH5Url(String url) {
        h5Url = url;
        activityExpenditureUrl = h5Url + "merchant/activity-expenditure.html";
        platformServiceFeeUrl = h5Url + "merchant/platform-service-fee.html";
        selfMarketingUrl = h5Url + "merchant/self-marketing.html";
        serviceAgreementUrl = h5Url + "merchant/service-agreement.html";
        activityDataUrl = h5Url + "merchant/activity-data.html?applyId=";
        activityDetailsUrl = h5Url + "merchant/activity-details.html?id=";
        oneClickActivityUrl = h5Url + "merchant/one-click-activity.html";
        infoEditServiceUrl = h5Url + "merchant/info-edit-service.html";
        starRatingUrl = h5Url + "merchant/star-rating.html";
    }
}
