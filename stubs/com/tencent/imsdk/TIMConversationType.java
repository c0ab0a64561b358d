// Stand-in for the IM SDK.
package com.tencent.imsdk;

public enum TIMConversationType {
  C2C, Group, System
}
