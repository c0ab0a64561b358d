// Stand-in for the IM SDK.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
  private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
  private final TIMManager mService = TIMManager.getInstance();

  public static TIMFriendshipManager getInstance() {
    return INSTANCE;
  }

  public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
    if (!mService.offline(callBack::onError)) {
      mService.self().mTags.putAll(profile);
      callBack.onSuccess();
    }
  }

  public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
    if (!mService.offline(callBack::onError)) {
      // forceUpdate is ignored here; in the IM SDK it forces a server fetch instead of cached
      // profiles.
      callBack.onSuccess(mService.profilesOf(users));
    }
  }

  public void checkFriends(TIMFriendCheckInfo checkInfo, TIMValueCallBack<List<TIMCheckFriendResult>> callBack) {
    if (mService.offline(callBack::onError)) {
      return;
    }
    List<TIMCheckFriendResult> results = new ArrayList<>();
    for (String user : checkInfo.getUsers()) {
      results.add(new TIMCheckFriendResult(mService.self().mFriends.contains(user) ? 1 : 0));
    }
    callBack.onSuccess(results);
  }

  public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> callBack) {
    if (!mService.offline(callBack::onError)) {
      callBack.onSuccess(mService.profilesOf(mService.self().mFriends));
    }
  }

  /** Puts a request into the user's requests and a message into the user's System conversation. */
  public void addFriend(String identifier, TIMCallBack callBack) {
    if (mService.offline(callBack::onError)) {
      return;
    }
    if (!mService.mProfiles.containsKey(identifier)) {
      callBack.onError(3, "unknown user " + identifier);
      return;
    }
    // Always queued for confirmation here, whatever the target's allow type; the IM SDK adds
    // directly when the target allows anyone.
    mService.mProfiles.get(identifier).mPendencies.add(mService.mLoginUser);
    TIMMessage msg = new TIMMessage();
    msg.setText(mService.mLoginUser + " 请求添加你为好友");
    mService.deliver(mService.mLoginUser, mService.conversationOf(identifier, TIMConversationType.System, identifier), msg);
    callBack.onSuccess();
  }

  public void getPendencyList(TIMValueCallBack<List<TIMUserProfile>> callBack) {
    if (!mService.offline(callBack::onError)) {
      callBack.onSuccess(mService.profilesOf(mService.self().mPendencies));
    }
  }

  public void doResponse(String identifier, TIMCallBack callBack) {
    if (mService.offline(callBack::onError)) {
      return;
    }
    if (!mService.self().mPendencies.remove(identifier)) {
      callBack.onError(4, "no request from " + identifier);
      return;
    }
    mService.self().mFriends.add(identifier);
    mService.mProfiles.get(identifier).mFriends.add(mService.mLoginUser);
    callBack.onSuccess();
  }
}
