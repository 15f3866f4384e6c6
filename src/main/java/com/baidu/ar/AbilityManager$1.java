/*
 * Runnable that calls tick on the manager's ticker, and skips the tick when the manager has no
 * ticker.
 */
package com.baidu.ar;

/**
 * 计时器存在时触发一次 tick
 */
class AbilityManager$1
  implements Runnable
{
  public final AbilityManager manager;
  
  public AbilityManager$1(AbilityManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (AbilityManager.getTicker(this.manager) != null) {
      AbilityManager.getTicker(this.manager).tick();
    }
  }
}
