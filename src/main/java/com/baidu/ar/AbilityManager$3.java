/*
 * Face callback that asks the manager which message ids to receive and forwards each face message
 * to it, passing the type and data but dropping messageArg.
 */
package com.baidu.ar;

import java.util.HashMap;
import java.util.List;

/**
 * 人脸消息回调
 */
class AbilityManager$3
  implements FaceCallback
{
  public final AbilityManager manager;
  
  public AbilityManager$3(AbilityManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public List<Integer> getMessageIds()
  {
    return AbilityManager.getFaceMessageIds(this.manager);
  }
  
  @Override
  public void onMessage(int messageType, int messageArg, HashMap<String, Object> data)
  {
    AbilityManager.onFaceMessage(this.manager, messageType, data);
  }
}
