/*
 * Lua listener that takes its subscribed message keys from the manager and hands every received
 * message map, unchanged, to the manager's Lua message handler.
 */
package com.baidu.ar;

import com.baidu.ar.lua.LuaMsgListener;

import java.util.HashMap;
import java.util.List;

/**
 * 监听 lua 消息
 */
class AbilityManager$4
  implements LuaMsgListener
{
  public final AbilityManager manager;
  
  public AbilityManager$4(AbilityManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public List<String> getMsgKeyListened()
  {
    return AbilityManager.getLuaKeys(this.manager);
  }
  
  @Override
  public void onLuaMessage(HashMap<String, Object> message)
  {
    AbilityManager.handleLuaMessage(this.manager, message);
  }
}
