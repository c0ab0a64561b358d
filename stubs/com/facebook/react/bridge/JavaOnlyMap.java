// Stand-in for React Native.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * This stub is itself a HashMap, while React Native's JavaOnlyMap wraps one.
 */
public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
  @Override
  public String getString(String name) {
    return (String) get(name);
  }
}
