// Stand-in for the IM SDK: a user's profile tags, with the user's friends and friend requests.
package com.tencent.imsdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TIMUserProfile implements Serializable {
  private final String mIdentifier;
  final HashMap<String, Object> mTags = new HashMap<>();
  final Set<String> mFriends = new LinkedHashSet<>();
  /** Who asked to become this user's friend. */
  final Set<String> mPendencies = new LinkedHashSet<>();

  TIMUserProfile(String identifier) {
    mIdentifier = identifier;
  }

  public String getIdentifier() {
    return mIdentifier;
  }

  public String getNickName() {
    return (String) mTags.get("Tag_Profile_IM_Nick");
  }

  public String getFaceUrl() {
    return (String) mTags.get("Tag_Profile_IM_Image");
  }

  public String getAllowType() {
    return (String) mTags.get("Tag_Profile_IM_AllowType");
  }
}
