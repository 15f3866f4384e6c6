package com.dalmezo.business.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PollingBean;
import com.dalmezo.business.bean.StatueCount;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.request.OkHttpUtils;

import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

import app.net.ApiObserver;
import app.net.ShopApi;

import app.util.PushHandler;
import app.util.SoundPlayer;
import app.util.StringUtils;

import com.dalmezo.business.event.BusEvent;

import io.reactivex.schedulers.Schedulers;
import androidx.legacy.content.WakefulBroadcastReceiver;

public class PollingService extends IntentService {
  public static final String TAG = "PollingService";

  public BlockingQueue<String> pendingMessages = new LinkedBlockingQueue<>();

  public PollingService() {
    super(TAG);
  }

  @Override
  public void onHandleIntent(@Nullable Intent intent) {
    // Both polls run only when push is enabled. The call below runs in every case.
    if (StringUtils.isPushEnabled(this)) {
      pollOrders();
      pollStatusCount();
    }

    try {
      WakefulBroadcastReceiver.completeWakefulIntent(intent);
    } catch (Throwable e) {
      // ignore
    }
  }

  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    return null;
  }

  public final void pollOrders() {
    ApiObserver<CodeBean<PollingBean>> observer = new ApiObserver<CodeBean<PollingBean>>() {
      @Override
      public void onResult(CodeBean<PollingBean> pollingBeanCodeBean) {
        try {
          // Rows are queued and the size is reported only for a successful reply with a positive
          // size. The size report goes out after the rows are queued.
          if (pollingBeanCodeBean.isSuccess() && pollingBeanCodeBean.getData().getSize() > 0) {
            enqueueRows(pollingBeanCodeBean.getData());
            uploadSize(pollingBeanCodeBean.getData());
          }
        } catch (Exception e) {
          // Ignore exceptions
        }
      }

      @Override
      public void onError(Throwable t) {

      }
    };

    Map<String, Object> params = new HashMap<>(1);
    params.put("jPushId", StringUtils.getJPushId(this));

    OkHttpUtils.getRetrofit(this)
        .create(ShopApi.class)
        .getCacheUnreadMsg(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  /**
   * Synchronized so that message handling and the pushed-id bookkeeping do not interleave. A
   * message whose msgId was already recorded is skipped.
   */
  public final synchronized void processMessage(String message) {
    try {
      ArrayList<String> pushedIds = StringUtils.getMsgIdList();
      JSONObject json = new JSONObject(message);
      String messageId = json.optString("msgId");

      // The id is recorded before the push is handled, so a repeat of the same msgId is ignored
      // later.
      if (!pushedIds.contains(messageId)) {
        StringUtils.saveMsgId(messageId);
        PushHandler.handlePushMessage(this, message);
      }

      if (!pendingMessages.isEmpty()) {
        // Each call handles one message and then recurses for the next, so the queue drains in
        // order.
        processMessage(pendingMessages.poll());
      }
    } catch (Exception e) {
      // ignore
    }
  }

  public final void uploadSize(PollingBean pollingBean) {
    Map<String, Object> params = new HashMap<>(2);
    params.put("jPushId", StringUtils.getJPushId(this));
    params.put("size", pollingBean.getSize());

    ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
      @Override
      public void onError(Throwable t) {

      }

      @Override
      public void onResult(CodeBean routineBean) {
      }
    };

    OkHttpUtils.getRetrofit(this)
        .create(ShopApi.class)
        .delCacheUnreadMsg(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  public final void pollStatusCount() {
    ApiObserver<CodeBean<StatueCount>> observer = new ApiObserver<CodeBean<StatueCount>>() {
      @Override
      public void onResult(CodeBean<StatueCount> statueCountCodeBean) {
        try {
          if (statueCountCodeBean.isSuccess()) {
            StatueCount statueCount = statueCountCodeBean.getData();
            if (statueCount.getUnconfirmedCount() > 0 && StringUtils.isSoundEnabled(PollingService.this)) {
              SoundPlayer.getInstance().play(PollingService.this, R.raw.store_manual);
            }

            if (!StringUtils.isEmpty(statueCount.getSpecialPlanWarn())) {
              BusEvent<String> busEvent = new BusEvent<>();
              busEvent.setType(BusEnum.REFRESH_SPECIAL);
              // Title and warning are joined with a comma into one bus message.
              busEvent.setMessage(statueCount.getSpecialPlanTitle() + "," + statueCount.getSpecialPlanWarn());
              EventBus.getDefault().post(busEvent);
            }

            // The counter rises by 60 on each poll and is reset to 60 once it reaches 360.
            // Starting from 60, it passes 120, 180, 240 and 300 before reaching 360, so the
            // delivery and catering sounds are checked on every sixth poll.
            int pollCount = StringUtils.getPollCount();
            if (pollCount >= 360) {
              StringUtils.setPollCount(60);
              if (statueCount.getUnpackCount() > 0 && StringUtils.isSoundEnabled(PollingService.this) && StringUtils.isDeliveryEnabled(PollingService.this)) {
                SoundPlayer.getInstance().play(PollingService.this, R.raw.order_delivery);
              }

              if (statueCount.getPreCount() > 0 && StringUtils.isSoundEnabled(PollingService.this)) {
                SoundPlayer.getInstance().play(PollingService.this, R.raw.order_catering);
              }
            } else {
              StringUtils.setPollCount(pollCount + 60);
            }
          }
        } catch (Exception e) {
          // Ignore
        }
      }

      @Override
      public void onError(Throwable t) {

      }
    };

    OkHttpUtils.getRetrofit(this)
        .create(ShopApi.class)
        .getStatusCount()
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  public final void enqueueRows(PollingBean pollingBean) {
    try {
      Gson gson = new Gson();

      for (int i = 0; i < pollingBean.getRows().size(); i++) {
        if (!StringUtils.isEmpty(pollingBean.getRows().get(i).getPushTime())) {
          String pushTime = pollingBean.getRows().get(i).getPushTime();
          // A row is kept only if it was pushed within 3600 of the reply timestamp, in the
          // timestamp's own units. For example, timestamp 10000 and pushTime 7000 differ by 3000,
          // so the row is kept. A non-numeric pushTime throws and abandons the remaining rows.
          if (pollingBean.getTimestamp() - Long.parseLong(pushTime) <= 60 * 60) {
            String message = gson.toJson(pollingBean.getRows().get(i));
            pendingMessages.offer(message);
          }
        }
      }

      // Processing starts after all rows are queued. processMessage then drains the rest.
      if (!pendingMessages.isEmpty()) {
        processMessage(pendingMessages.poll());
      }
    } catch (Exception e) {
      // ignore
    }
  }
}
