/*
 * Pausable that pushes a pause or resume to every ability task in the manager's abilities map, as
 * the map stands when it is called.
 */
package com.baidu.ar;

import java.util.Iterator;

/**
 * 将暂停状态同步到所有能力
 */
class AbilityManager$7
  implements Pausable
{
  public final AbilityManager manager;
  
  public AbilityManager$7(AbilityManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void setPaused(boolean paused)
  {
    Iterator iterator = AbilityManager.getAbilities(this.manager).values().iterator();
    while (iterator.hasNext())
    {
      AbilityTask task = (AbilityTask)iterator.next();
      task.setPaused(paused);
    }
  }
}
