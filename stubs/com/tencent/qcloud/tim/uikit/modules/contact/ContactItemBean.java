// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.contact;

import java.io.Serializable;

public class ContactItemBean implements Serializable {
  private final String mId;
  private final String mNickname;

  public ContactItemBean(String id, String nickname) {
    mId = id;
    mNickname = nickname;
  }

  public String getId() {
    return mId;
  }

  public String getNickname() {
    return mNickname;
  }
}
