/*
 * Handler that drains its EventQueue on its looper in time slices. Each pass dispatches events
 * through the bus until the queue is empty or maxMillisPerPass has elapsed, then reposts itself so
 * other messages on the looper can run. handlerActive records whether a pass is still scheduled,
 * and release makes the next loop check end the pass.
 */
package com.baidu.ar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class EventHandler
  extends Handler
{
  private final EventBus bus;
  private boolean handlerActive;
  private final int maxMillisPerPass;
  private boolean released = false;
  private final EventQueue queue;
  
  public EventHandler(EventBus bus, Looper looper, int maxMillisPerPass)
  {
    super(looper);
    this.bus = bus;
    this.maxMillisPerPass = maxMillisPerPass;
    this.queue = new EventQueue();
  }
  
  /**
   * 在一个时间片内批量分发队列中的事件，时间片用完后重新投递消息继续处理
   */
  @Override
  public void handleMessage(Message message)
  {
    try
    {
      long startMillis = SystemClock.uptimeMillis();
      do
      {
        if (this.released)
        {
          this.handlerActive = false;
          return;
        }
        PostedEvent postedEvent = this.queue.poll();
        if (postedEvent == null)
        {
          // The second poll under this handler's lock makes seeing an empty queue and clearing
          // handlerActive one step for code synchronized on this handler.
          synchronized (this)
          {
            postedEvent = this.queue.poll();
            if (postedEvent == null)
            {
              this.handlerActive = false;
              return;
            }
          }
        }
        this.bus.dispatchPending(postedEvent);
      } while (SystemClock.uptimeMillis() - startMillis < this.maxMillisPerPass);
      if (!sendMessage(obtainMessage())) {
        LogUtil.log("Could not send handler message");
      }
      this.handlerActive = true;
    }
    catch (Throwable throwable)
    {
      this.handlerActive = false;
      throw throwable;
    }
  }
  
  public void release()
  {
    this.released = true;
  }
}
