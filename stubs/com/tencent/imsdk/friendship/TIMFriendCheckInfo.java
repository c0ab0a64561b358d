// Stand-in for the IM SDK.
package com.tencent.imsdk.friendship;

import java.util.List;

public class TIMFriendCheckInfo {
  private List<String> mUsers;
  private int mCheckType;

  public List<String> getUsers() {
    return mUsers;
  }

  public void setUsers(List<String> users) {
    mUsers = users;
  }

  public void setCheckType(int checkType) {
    mCheckType = checkType;
  }
}
