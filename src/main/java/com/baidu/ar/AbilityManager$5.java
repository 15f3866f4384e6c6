/*
 * Lua listener subscribed to the manager's stop-key list; each message it gets goes first to the
 * start handler and then to the stop handler, so both see every message delivered here.
 */
package com.baidu.ar;

import com.baidu.ar.lua.LuaMsgListener;

import java.util.HashMap;
import java.util.List;

/**
 * 监听 lua 开启或关闭的消息
 */
class AbilityManager$5
  implements LuaMsgListener
{
  public final AbilityManager manager;
  
  public AbilityManager$5(AbilityManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public List<String> getMsgKeyListened()
  {
    return AbilityManager.getLuaStopKeys(this.manager);
  }
  
  @Override
  public void onLuaMessage(HashMap<String, Object> message)
  {
    AbilityManager.handleLuaStart(this.manager, message);
    AbilityManager.handleLuaStop(this.manager, message);
  }
}
