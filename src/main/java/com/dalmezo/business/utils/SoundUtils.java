/*
 * Plays one of eleven preloaded MediaPlayer sounds at a time and queues requests that arrive while
 * another is playing. Each enum constant's index selects a slot in players, which is filled from
 * raw resources with the application context when the class is first loaded. play starts a sound
 * at once when nothing is playing. If a sound is playing and less than 15 seconds have passed
 * since lastPlayTime, play queues the index instead. Every player's completion listener resets
 * lastPlayTime and starts the oldest queued index, so queued sounds chain one after another.
 */
package com.dalmezo.business.utils;

import android.media.MediaPlayer;

import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.MyApplication;

import java.util.LinkedList;
import java.util.Queue;

public class SoundUtils {
  public enum SoundType {
    STORE_ORDER("你有新的闪蜂订单", 0),
    STORE_REFUND("你有一笔退款订单需要处理", 1),
    STORE_ORDER2("你有一笔订单手动接单", 2),
    STORE_OVERTIME("你有一笔闪蜂订单超时", 3),
    STORE_REMINDER("你有一笔闪蜂订单被催单", 4),
    NET_DISCONNECTED("网络断开", 5),
    NET_RECOVERY("网络恢复", 6),
    BATTERY_LOW("电量低", 7),
    ORDER_CANCEL("閃蜂有客人下單後，一分鐘內取消訂單啦，請注意，不要備餐", 8),
    ORDER_DELIVERY("您已接閃蜂訂單，麻煩盡快出餐哦，顧客心急啦", 9),
    ORDER_CATERING("閃蜂有預訂單即將到時配餐，麻煩開始備餐", 10);

    /**
     * Slot of this sound in players, from 0 to 10.
     */
    public int index;

    SoundType(String value, int index) {
      this.index = index;
    }

    public int getIndex() {
      return index;
    }

    public void setIndex(int index) {
      this.index = index;
    }
  }

  /**
   * Time in ms of the latest play request; completion sets it to zero, so the next 15-second check
   * passes.
   */
  public static long lastPlayTime = 0;
  /**
   * Has to match the number of enum constants and of players created below.
   */
  public static int soundCount = 11;
  /**
   * Indexes are stored as decimal strings and parsed back on completion, in first-in first-out
   * order.
   */
  public static Queue<String> pendingQueue = new LinkedList<>();
  public static MediaPlayer[] players = new MediaPlayer[soundCount];

  static {
    players[0] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.store_order);
    players[1] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.store_refund);
    players[2] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.store_manual);
    players[3] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.store_overtime);
    players[4] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.store_reminder);
    players[5] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.net_disconnected);
    players[6] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.net_recovery);
    players[7] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.battery_low);
    players[8] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.order_cancel);
    players[9] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.order_delivery);
    players[10] = MediaPlayer.create(MyApplication.getAppContext(), R.raw.order_catering);

    for (int i = 0; i < players.length; i++) {
      // The same behaviour on every player: whichever sound ends starts the next queued one.
      players[i].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
          lastPlayTime = 0;
          if (!pendingQueue.isEmpty()) {
            players[Integer.parseInt(pendingQueue.poll())].start();
          }
        }
      });
    }
  }

  /**
   * An exception from any player is reported as nothing playing, which sends play down its
   * immediate-start branch.
   */
  public static boolean isAnyPlaying() {
    try {
      for (int i = 0; i < players.length; i++) {
        if (players[i].isPlaying()) return true;
      }
    } catch (Exception e) {
      return false;
    }

    return false;
  }

  /**
   * A null type maps to -1, which still updates lastPlayTime but plays and queues nothing.
   */
  public static synchronized void play(SoundType soundType) {
    try {
      int index = -1;
      if (soundType != null) {
        index = soundType.getIndex();
      }

      if (isAnyPlaying()) {
        // Example: a sound started at t=0 and still playing at t=20s takes this branch, while a
        // request at t=10s is queued instead.
        if (System.currentTimeMillis() - lastPlayTime > 15 * 1000) {
          lastPlayTime = System.currentTimeMillis();
          if (index != -1) {
            final int playIndex = index;
            players[index].setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
              @Override
              public void onPrepared(MediaPlayer mediaPlayer) {
                players[playIndex].start();
              }
            });
          }
        } else {
          if (index == -1) return;
          pendingQueue.offer(String.valueOf(index));
        }
      } else {
        lastPlayTime = System.currentTimeMillis();
        if (index != -1) {
          final int playIndex = index;
          // MediaPlayer.create returns an already prepared player, so the start call below is what
          // plays the sound now.
          players[index].setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
              players[playIndex].start();
            }
          });
          players[index].start();
        }
      }
    } catch (Exception e) {
      // ignore
    }
  }
}
