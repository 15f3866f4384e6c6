/*
 * Linked holder pairing an event with its subscription, reused through a shared static pool.
 */
package com.baidu.ar;

import java.util.ArrayList;
import java.util.List;

final class PostedEvent
{
  private static final List<PostedEvent> pool = new ArrayList();
  public Object event;
  public PostedEvent next;
  public Subscription subscription;
  
  public static void recycle(PostedEvent postedEvent)
  {
    postedEvent.event = null;
    postedEvent.subscription = null;
    postedEvent.next = null;
    synchronized (pool)
    {
      // The pool keeps at most 20 holders; extras are left for garbage collection.
      if (pool.size() < 20) {
        pool.add(postedEvent);
      }
      return;
    }
  }
}
