// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
  private TIMConversationType mType;
  private String mId;
  private String mChatName;

  public TIMConversationType getType() {
    return mType;
  }

  public void setType(TIMConversationType type) {
    mType = type;
  }

  public String getId() {
    return mId;
  }

  public void setId(String id) {
    mId = id;
  }

  public String getChatName() {
    return mChatName;
  }

  public void setChatName(String chatName) {
    mChatName = chatName;
  }
}
