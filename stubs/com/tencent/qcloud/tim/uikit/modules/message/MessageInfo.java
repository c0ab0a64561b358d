// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
  private final String mFromUser;
  private final Object mExtra;

  public MessageInfo(String fromUser, Object extra) {
    mFromUser = fromUser;
    mExtra = extra;
  }

  public String getFromUser() {
    return mFromUser;
  }

  public Object getExtra() {
    return mExtra;
  }
}
