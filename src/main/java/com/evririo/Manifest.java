/*
 * Declares one app-specific permission name as a string constant.
 */
package com.evririo;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evririo.permission.JPUSH_MESSAGE";
  }
}
