// Stand-in for the IM SDK: a small in-memory IM service that answers at once. As a sign-in
// service it takes any non-empty userSig.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

public class TIMManager {
  private static final TIMManager INSTANCE = new TIMManager();
  final Map<String, TIMUserProfile> mProfiles = new HashMap<>();
  private final Map<String, List<TIMMessage>> mMessages = new HashMap<>();
  private final Map<String, Map<String, TIMConversation>> mConversations = new HashMap<>();
  String mLoginUser;

  public static TIMManager getInstance() {
    return INSTANCE;
  }

  /**
   * Login works here without any earlier init call, whereas the real SDK must be initialized with
   * a context and SDK config before login.
   */
  public void login(String identifier, String userSig, TIMCallBack callBack) {
    if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
      callBack.onError(1, "identifier and userSig must not be empty");
      return;
    }
    mProfiles.computeIfAbsent(identifier, TIMUserProfile::new);
    mLoginUser = identifier;
    callBack.onSuccess();
  }

  public void logout(TIMCallBack callBack) {
    if (!offline(callBack::onError)) {
      mLoginUser = null;
      callBack.onSuccess();
    }
  }

  public List<TIMConversation> getConversationList() {
    return new ArrayList<>(mConversations.getOrDefault(mLoginUser, new HashMap<>()).values());
  }

  public TIMConversation getConversation(TIMConversationType type, String peer) {
    return conversationOf(mLoginUser, type, peer);
  }

  TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
    String pair = user.compareTo(peer) < 0 ? user + ":" + peer : peer + ":" + user;
    String key = type + ":" + (type == TIMConversationType.C2C ? pair : peer);
    List<TIMMessage> messages = mMessages.computeIfAbsent(key, k -> new ArrayList<>());
    return mConversations.computeIfAbsent(user, u -> new LinkedHashMap<>())
        .computeIfAbsent(key, k -> new TIMConversation(type, peer, messages));
  }

  void deliver(String sender, TIMConversation conversation, TIMMessage msg) {
    msg.mSender = sender;
    msg.mTime = System.currentTimeMillis() / 1000;
    conversation.mMessages.add(msg);
  }

  TIMUserProfile self() {
    return mProfiles.get(mLoginUser);
  }

  List<TIMUserProfile> profilesOf(Collection<String> users) {
    return users.stream().filter(mProfiles::containsKey).map(mProfiles::get).collect(Collectors.toList());
  }

  boolean offline(BiConsumer<Integer, String> onError) {
    if (mLoginUser == null) {
      onError.accept(2, "not logged in");
    }
    return mLoginUser == null;
  }
}
