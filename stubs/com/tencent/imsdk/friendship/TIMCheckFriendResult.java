// Stand-in for the IM SDK.
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
  private final int mResultType;

  public TIMCheckFriendResult(int resultType) {
    mResultType = resultType;
  }

  public int getResultType() {
    return mResultType;
  }
}
