/*
 * Request callback for ability tasks: a key found in the manager's filter map becomes a message
 * naming the mapped target, the key and the param, posted to the handler with code 1003.
 */
package com.baidu.ar;

import android.text.TextUtils;

/**
 * 能力任务的请求回调，命中映射表时转发到处理线程
 */
class AbilityManager$6
  implements AbilityTask.Callback
{
  public final AbilityManager manager;
  
  public AbilityManager$6(AbilityManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public boolean onRequest(String key, AbilityParam param)
  {
    if ((AbilityManager.getFilterMap(this.manager) != null) && (AbilityManager.getFilterMap(this.manager).containsKey(key)))
    {
      String target = (String)AbilityManager.getFilterMap(this.manager).get(key);
      if ((!TextUtils.isEmpty(target)) && (AbilityManager.getHandler(this.manager) != null))
      {
        AbilityManager.AbilityMessage message = this.manager.new AbilityMessage(target, key, param);
        AbilityManager.getHandler(this.manager).sendMessage(AbilityManager.getHandler(this.manager).obtainMessage(1003, message));
        // True marks the request as taken over; an absent key, empty target, null map or missing
        // handler all fall through to false.
        return true;
      }
    }
    return false;
  }
}
