// Stand-in for the IM SDK.
package com.tencent.imsdk.friendship;

import java.util.List;

public class TIMFriendCheckInfo {
  private List<String> mUsers;

  public List<String> getUsers() {
    return mUsers;
  }

  public void setUsers(List<String> users) {
    mUsers = users;
  }

  /** Friendships here are always mutual, so every check type gives the same answer. */
  public void setCheckType(int checkType) {
  }
}
