/*
 * Describes a subscriber's reflective method and event type, comparing equal by declaring class,
 * method name and event type name.
 */
package com.baidu.ar;

import java.lang.reflect.Method;

public class SubscriberMethod
{
  public Class<?> eventType;
  public Method method;
  public String methodString;
  
  /**
   * Built once and cached; for example, method onEvent of Foo taking Bar yields Foo#onEvent(Bar
   * with no closing parenthesis.
   */
  private synchronized void buildMethodString()
  {
    if (this.methodString == null)
    {
      StringBuilder builder = new StringBuilder(64);
      builder.append(this.method.getDeclaringClass().getName());
      builder.append('#').append(this.method.getName());
      builder.append('(').append(this.eventType.getName());
      this.methodString = builder.toString();
    }
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if ((other instanceof SubscriberMethod))
    {
      buildMethodString();
      SubscriberMethod otherMethod = (SubscriberMethod)other;
      otherMethod.buildMethodString();
      return this.methodString.equals(otherMethod.methodString);
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // The hash comes from the Method object, not from the cached string used by equals.
    return this.method.hashCode();
  }
}
