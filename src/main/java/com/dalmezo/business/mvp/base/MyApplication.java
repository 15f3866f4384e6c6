/*
 * Sets up the app process and keeps shared state in static fields: the application context and
 * instance, a stack of live activities, a count of started activities, and a small info map with
 * the version. onCreate fills these first, turns off privacy consent for the map and push SDKs,
 * sets up storage and the default language, registers activity tracking and binds a printer.
 * Third-party SDKs start only in the main process and only after privacy is agreed. The order
 * services start once, when enabled. A keep-alive callback starts and stops the MQTT and order
 * services and schedules polling.
 */
package com.dalmezo.business.mvp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.mmkv.MMKV;
import com.dalmezo.business.R;
import com.dalmezo.business.custom.mqtt.MQTTService;
import com.dalmezo.business.keeplive.KeepLive;
import com.dalmezo.business.keeplive.config.ForegroundNotification;
import com.dalmezo.business.keeplive.config.KeepLiveService;
import com.dalmezo.business.receiver.PollingReceiver;
import com.dalmezo.business.service.OrderService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Stack;

import app.util.PollingAlarm;
import app.util.StringUtils;
import util.AppInitHelper;
import util.UnicornInitializer;
import app.util.ServiceUtils2;

import app.BaseApplication;

import app.printer.ReceiptPrinter;

import app.device.PrinterManager;

import app.language.LanguageManager;

public class MyApplication extends BaseApplication {
    /**
     * Raised on each activity start and lowered on each stop, so zero means no activity is
     * currently started.
     */
    public volatile int startedActivityCount = 0;

    public static MyApplication instance;
    /**
     * Activities in creation order; each stays in the stack from created to destroyed, whether or
     * not it is in the foreground.
     */
    public static Stack<Activity> activityStack;

    /**
     * 隐私政策是否已同意
     * */
    public static boolean privacyAgreed;

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * 同意隐私政策 三方SDK传递信息
     * */
    public static void initBaiduMap(){
        // Consent is reported before initialize. onCreate sets it to false, so the map SDK stays
        // without consent until this runs.
        try{
            SDKInitializer.setAgreePrivacy(getAppContext() ,true);
            SDKInitializer.initialize(getAppContext());
        }catch (BaiduMapSDKException exception){
            exception.printStackTrace();
        }
    }

    /***
     * APP 全局信息
     * */
    public static HashMap<String, Object> appInfo;

    public static final int imAppId = 0;


    /**
     * Called from onCreate only in the main process once privacy is agreed. initJPush and
     * initCustomerService catch any exception and initBaiduMap catches map SDK exceptions, so
     * those failures do not stop the later steps.
     */
    public static void initThirdPartySdks(){
        initJPush();
        initBaiduMap();
        initCustomerService();
    }

    public static void initJPush(){
        try {
            // Turns on the data-collection consent that onCreate switched off.
            JCollectionAuth.setAuth(getAppContext(), true);
            JPushInterface.setDebugMode(false);
            JPushInterface.init(getAppContext());
            JPushInterface.setNotificationCallBackEnable(getAppContext(), false);
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getAppContext());
            builder.statusBarDrawable = R.mipmap.ic_launcher_1;
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //点击后自动消失, 显示呼吸灯
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //铃声、震动与呼吸灯都要
            JPushInterface.setPushNotificationBuilder(3, builder);
        }catch (Exception e){
        }
    }


    /**
     * Callback for the keep-alive runner. onWorking starts the MQTT service, starts the order
     * service when enabled, and schedules polling through PollingReceiver; onStop stops both
     * services. It reads getAppContext, so it can only run after onCreate has set appContext.
     */
    public static KeepLiveService keepLiveService = new KeepLiveService() {
        /**
         * 运行中
         */
        @Override
        public void onWorking() {
            getAppContext().startService(new Intent(getAppContext(), MQTTService.class));
            if (StringUtils.isOrderServiceEnabled()) {
                getAppContext().startService(new Intent(getAppContext(), OrderService.class));
            }
            PollingAlarm.schedulePolling(getAppContext(), 60, PollingReceiver.class, PollingAlarm.pollingAction);
        }
        /**
         * 停止运行
         */
        @Override
        public void onStop() {
            getAppContext().stopService(new Intent(getAppContext(), MQTTService.class));
            if (StringUtils.isOrderServiceEnabled()) {
                getAppContext().stopService(new Intent(getAppContext(), OrderService.class));
            }
        }
    };

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    /**
     * Uses instance and getAppContext, so it works only after onCreate. An exception leaves the
     * keep-alive unstarted without any report.
     */
    public static void startKeepLive(){
        try {
            ForegroundNotification foregroundNotification = new ForegroundNotification(getAppContext().getString(R.string.mqtt_notification_title), getAppContext().getString(R.string.mqtt_notification_content), R.mipmap.ic_launcher_1);

            KeepLive.startWork(instance, KeepLive.RunMode.ENERGY, foregroundNotification, keepLiveService);
        }catch (Exception e){
        }

    }

    /**
     * Application context, set in onCreate; it is null before then.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }



    /**
     * Returns the most recently created activity not yet destroyed. With none alive,
     * Stack.lastElement throws NoSuchElementException.
     */
    public Activity getTopActivity() {
        return activityStack.lastElement();
    }

    /**
     * Must run after activityStack is created, since these callbacks add to it and remove from it.
     */
    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activityStack.remove(activity);
            }
        });
    }

    public static void initCustomerService(){
        try {
            YSFOptions options = new YSFOptions();
            options.statusBarNotificationConfig = new StatusBarNotificationConfig();
            // Passes instance, so this works only after onCreate has set it.
            Unicorn.config(instance, "YOUR_QIYU_APP_KEY", options, new UnicornInitializer(instance));
        }catch (Exception e){
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Context and instance are set first because the static helpers called later read them.
        appContext = getApplicationContext();
        instance = this;
        activityStack = new Stack<>();
        // APP 全局信息: 版本号
        appInfo = new HashMap<>(1);
        appInfo.put("appVer" , "2.0.37");
        // Consent for the map SDK and for the push SDK's data collection starts off here; only the
        // third-party init methods turn it on.
        SDKInitializer.setAgreePrivacy(getAppContext() ,false);
        JCollectionAuth.setAuth(this, false);

        AppInitHelper.getInstance().init(this);

        MMKV.initialize(this);

        LanguageManager.init(this);
        // 未设置语言时默认 zh-HK, zh-TW 统一改为 zh-HK
        if (StringUtils.getLanguage(getAppContext()).equals("")) {
            LanguageManager.getInstance().setLanguage(3);
            StringUtils.setLanguage(getAppContext(), "zh-HK");
        } else if (StringUtils.getLanguage(getAppContext()).equals("zh-TW")) {
            StringUtils.setLanguage(getAppContext(), "zh-HK");
        }

        // Registered after activityStack exists; only activities created from here on are tracked.
        registerActivityCallbacks();

        this.initBackgroundService();

        // Third-party SDKs start only in the main process and only once the privacy policy is
        // agreed; other processes of the app skip them.
        if (StringUtils.isMainProcess(this) && StringUtils.isAgreePrivacy(this)) {
            /// 三方 SDK 初始化
           initThirdPartySdks();
        }

        // Stops here when the order service is disabled or already marked as running.
        if (!StringUtils.isOrderServiceEnabled() || StringUtils.isOrderServiceRunning()) {
            return;
        }
        // The running flag is set before the services start, so a later onCreate that sees it set
        // returns at the check above.
        StringUtils.setOrderServiceRunning(true);
        ServiceUtils2.getInstance().startServices(this);
    }

    /**
     * The receipt printer takes precedence. The device printer service is bound only when the
     * receipt printer is off, and with both off nothing is bound.
     */
    public void initBackgroundService() {
        if (StringUtils.isReceiptPrinterEnabled()) {
            ReceiptPrinter.getInstance().bindPrinter(this);
        } else {
            if (StringUtils.isDevicePrinterEnabled()) {
                PrinterManager.getInstance().bindDeviceService(this);
            }
        }
    }
}
