// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
  private String mId;
  private boolean mGroup;
  private String mTitle;
  private long mLastMessageTime;
  private int mUnRead;
  private MessageInfo mLastMessage;

  public String getId() {
    return mId;
  }

  public boolean isGroup() {
    return mGroup;
  }

  public String getTitle() {
    return mTitle;
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  public long getLastMessageTime() {
    return mLastMessageTime;
  }

  public void setLastMessageTime(long lastMessageTime) {
    mLastMessageTime = lastMessageTime;
  }

  public int getUnRead() {
    return mUnRead;
  }

  public void setUnRead(int unRead) {
    mUnRead = unRead;
  }

  public MessageInfo getLastMessage() {
    return mLastMessage;
  }

  public void setLastMessage(MessageInfo lastMessage) {
    mLastMessage = lastMessage;
  }
}
