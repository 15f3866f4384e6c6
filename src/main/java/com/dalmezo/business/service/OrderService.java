/*
 * A started Android service that runs two RxJava timers for audible alerts. Every six minutes it
 * plays a network-disconnected sound if the reminder setting is on and a connectivity check fails.
 * Every thirty minutes it plays a battery-low sound if capacity is under 30 percent and sound is
 * enabled. onStartCommand builds each timer only while its Disposable field is null, so repeated
 * start requests keep one subscription per timer, and onDestroy disposes both and clears them. The
 * service returns no binder, so it can only be started, not bound.
 */
package com.dalmezo.business.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

import io.reactivex.Observable;

import com.dalmezo.business.R;

import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

import app.util.SoundPlayer;
import app.util.StringUtils;

import app.network.NetworkUtils;

public class OrderService extends Service {
  public static final String SERVICE_NAME = "orderService";
  /**
   * Subscription of the six-minute network timer; null means no timer exists yet, which
   * onStartCommand checks before creating one.
   */
  public Disposable disconnectDisposable;
  public Disposable batteryDisposable;
  /**
   * Looked up on the first battery check inside the filter and reused by later ticks.
   */
  public BatteryManager batteryManager;

  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    // Returning null gives binding clients no interface, so the service is driven only through
    // start requests.
    return null;
  }

  /**
   * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns the last
   * battery intent without subscribing. AC, USB or wireless plug types count as charging, while an
   * unplugged 0 or a missing extra (-1) gives false.
   */
  public static boolean isCharging(Context context) {
    // Reported as charging when the battery state cannot be read
    boolean charging = true;
    try {
      Intent intent = context.registerReceiver(
          null,
          new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

      int plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
      charging = plug == BatteryManager.BATTERY_PLUGGED_AC
          || plug == BatteryManager.BATTERY_PLUGGED_USB
          || plug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    } catch (Exception e) {
    }

    return charging;
  }

  @Override
  public void onDestroy() {
    // Disposing stops the interval, and nulling the field lets a later onStartCommand build a
    // fresh timer.
    if (disconnectDisposable != null) {
      if (!disconnectDisposable.isDisposed()) disconnectDisposable.dispose();
      disconnectDisposable = null;
    }

    if (batteryDisposable != null) {
      if (!batteryDisposable.isDisposed()) batteryDisposable.dispose();
      batteryDisposable = null;
    }

    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      // onStartCommand runs on every start request, so this null check is what keeps a single
      // network timer per service instance.
      if (disconnectDisposable == null) {
        // Emits 0, 1, 2, ... with the first tick only after six minutes; observeOn moves the sound
        // to the main thread.
        disconnectDisposable = Observable.interval(6, TimeUnit.MINUTES)
            .filter(new Predicate<Long>() {
              @Override
              public boolean test(Long aLong) throws Exception {
                // Fires when the reminder setting is on and either the context-based or the
                // parameterless connectivity check reports no connection.
                return StringUtils.isNetworkReminderEnabled(OrderService.this) && (
                    !NetworkUtils.isConnected(OrderService.this) || !NetworkUtils
                        .isConnected());
              }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                // Plays without consulting the sound setting, unlike the battery alarm below.
                SoundPlayer.getInstance().play(OrderService.this, R.raw.net_disconnected);
              }
            }, OrderService::logNetError);
      }

      if (batteryDisposable == null) {
        // The first battery check comes thirty minutes after start, not immediately.
        batteryDisposable = Observable.interval(30, TimeUnit.MINUTES)
            .filter(new Predicate<Long>() {
              @Override
              public boolean test(@NotNull Long aLong) throws Exception {
                boolean isLow = false;
                try {
                  if (batteryManager == null) {
                    batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
                  }

                  int battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                  // Capacity is a percentage: 29 raises the alarm, 30 does not.
                  if (battery < 30) isLow = true;
                } catch (Exception e) {
                  // A failed lookup or read counts as not low, so that tick plays nothing.
                  return false;
                }

                return isLow;
              }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                // The battery alarm also obeys the general sound switch.
                if (StringUtils.isSoundEnabled(OrderService.this)) {
                  SoundPlayer.getInstance().play(OrderService.this, R.raw.battery_low);
                }
              }
            }, (Throwable throwable) -> {
              logBatteryError(throwable);
            });
      }
    } catch (Exception e) {
      // ignore
    }

    // START_STICKY asks the system to recreate the service after it is killed, and the new
    // instance starts with null fields, so both timers are rebuilt.
    return START_STICKY;
  }

  // Errors of the network timer are ignored
  public static void logNetError(Throwable e) throws Exception {
  }

  // Errors of the battery timer are ignored
  public static void logBatteryError(Throwable e) throws Exception {
  }
}
