/*
 * Static global state value; isIdle is true for 0, the value clear sets, and for 2.
 */
package com.baidu.ar;

/**
 * 保存一个全局状态值
 */
public class SdkState
{
  private static int state;
  
  public static void clear()
  {
    setState(0);
  }
  
  public static boolean isIdle()
  {
    if (state == 2) {
      return true;
    }
    return state == 0;
  }
  
  public static void setState(int value)
  {
    state = value;
  }
}
