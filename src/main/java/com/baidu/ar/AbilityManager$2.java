/*
 * Library-load callback for starting the default face ability. On error it only logs. On success
 * it activates the pending abilities, then either asks the manager's handler to create the
 * face-filter task or resets the existing task with the stored params.
 */
package com.baidu.ar;

import android.text.TextUtils;

import com.baidu.ar.libloader.ILibLoader;

import java.util.List;

/**
 * 启动默认人脸能力时的库加载回调
 */
class AbilityManager$2
  implements ILibLoader.Callback
{
  public final AbilityManager manager;
  public final List params;
  
  public AbilityManager$2(AbilityManager manager, List params)
  {
    this.manager = manager;
    this.params = params;
  }
  
  @Override
  public void onError(DuMixErrorType errorType, String errorMessage)
  {
    LogUtil.error("AbilityManager", "startDefaultFaceAbility error!!! errorType = " + errorType.toString() + " && error message = " + errorMessage);
  }
  
  @Override
  public void onSuccess(ARType type, String libraryName, String libraryPath)
  {
    // Pending abilities join the active set on every successful load, before the face-filter
    // config is even checked.
    AbilityManager.getActiveAbilities(this.manager).addAll(AbilityManager.getPendingAbilities(this.manager));
    String faceFilter = (String)AbilityManager.getConfig(this.manager).get("ability_face_filter");
    if ((!TextUtils.isEmpty(faceFilter)) && (AbilityManager.getHandler(this.manager) != null))
    {
      if (AbilityManager.getAbilities(this.manager).get(faceFilter) == null)
      {
        AbilityManager.AbilityRequest request = this.manager.new AbilityRequest(faceFilter, this.params, true, null);
        // Message code 1001 carries the new request to the handler's thread; the return skips the
        // release/setParams path, which runs only when a task for that filter already exists.
        AbilityManager.getHandler(this.manager).sendMessage(AbilityManager.getHandler(this.manager).obtainMessage(1001, request));
        return;
      }
      ((AbilityTask)AbilityManager.getAbilities(this.manager).get(faceFilter)).release();
      ((AbilityTask)AbilityManager.getAbilities(this.manager).get(faceFilter)).setParams(this.params);
    }
  }
}
