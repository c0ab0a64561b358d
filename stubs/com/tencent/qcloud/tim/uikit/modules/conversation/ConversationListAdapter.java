// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

public class ConversationListAdapter implements IConversationAdapter {
  ConversationListLayout mLayout;

  @Override
  public void setDataProvider(ConversationProvider provider) {
    // Rows are drawn straight into the layout given to setAdapter, so setAdapter must come first;
    // the kit's adapter instead keeps the provider's list and refreshes its list view.
    mLayout.showRows(provider.getDataSource());
  }
}
