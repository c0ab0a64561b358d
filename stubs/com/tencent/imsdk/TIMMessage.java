// Stand-in for the IM SDK.
package com.tencent.imsdk;

public class TIMMessage {
  private String mText;
  String mSender;
  long mTime;

  public String getText() {
    return mText;
  }

  public void setText(String text) {
    mText = text;
  }

  public String getSender() {
    return mSender;
  }

  public long timestamp() {
    return mTime;
  }
}
