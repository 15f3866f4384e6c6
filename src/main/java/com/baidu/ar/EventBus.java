/*
 * Delivers events to subscriber methods by reflection on handler threads. One handler runs on the
 * main looper and setLooper adds one for another looper; both use 10 ms slices. Handlers pass
 * queued holders to dispatchPending.
 */
package com.baidu.ar;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
  public EventHandler handler;
  private Looper looper;
  public EventHandler mainHandler;
  public Registry registry = new Registry();
  private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEvent = new HashMap();
  private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap();
  
  public EventBus()
  {
    this.mainHandler = new EventHandler(this, Looper.getMainLooper(), 10);
  }
  
  public void dispatchPending(PostedEvent postedEvent)
  {
    Object event = postedEvent.event;
    Subscription subscription = postedEvent.subscription;
    // The event and subscription are read out first because recycle nulls both fields.
    PostedEvent.recycle(postedEvent);
    if (subscription.active) {
      invokeSubscriber(subscription, event);
    }
  }
  
  public void invokeSubscriber(Subscription subscription, Object event)
  {
    try
    {
      subscription.subscriberMethod.method.invoke(subscription.subscriber, new Object[] { event });
      return;
    }
    catch (Exception exception)
    {
      // A failing subscriber only prints its stack trace, so delivery to others continues.
      exception.printStackTrace();
    }
  }
  
  public void setLooper(Looper looper)
  {
    if (this.handler != null) {
      // The old handler stops dispatching at its next check, before being replaced.
      this.handler.release();
    }
    this.looper = looper;
    this.handler = new EventHandler(this, looper, 10);
  }
}
