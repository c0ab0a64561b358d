// Stand-in for the IM SDK.
package com.tencent.imsdk;

public interface TIMCallBack {
  void onError(int code, String desc);

  void onSuccess();
}
