// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
  private List<ConversationInfo> mDataSource = new ArrayList<>();

  public List<ConversationInfo> getDataSource() {
    return mDataSource;
  }

  /**
   * This only swaps the list, and nothing is redrawn until setDataProvider is called again, unlike
   * the kit's provider, which updates its attached adapter.
   */
  public void setDataSource(List<ConversationInfo> dataSource) {
    mDataSource = dataSource;
  }
}
