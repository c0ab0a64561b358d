// Stand-in for the IM SDK.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
  private final TIMConversationType mType;
  private final String mPeer;
  final List<TIMMessage> mMessages;

  TIMConversation(TIMConversationType type, String peer, List<TIMMessage> messages) {
    mType = type;
    mPeer = peer;
    mMessages = messages;
  }

  public TIMConversationType getType() {
    return mType;
  }

  public TIMMessage getLastMsg() {
    return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
  }

  /** The newest count messages, oldest first. */
  public List<TIMMessage> getLastMsgs(int count) {
    return new ArrayList<>(mMessages.subList(Math.max(0, mMessages.size() - count), mMessages.size()));
  }

  public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
    TIMManager manager = TIMManager.getInstance();
    if (manager.offline(callBack::onError)) {
      return;
    }
    // Delivered locally through TIMManager here; the IM SDK sends it to its server.
    manager.deliver(manager.mLoginUser, this, msg);
    if (mType == TIMConversationType.C2C) {
      manager.conversationOf(mPeer, mType, manager.mLoginUser);
    }
    callBack.onSuccess(msg);
  }
}
