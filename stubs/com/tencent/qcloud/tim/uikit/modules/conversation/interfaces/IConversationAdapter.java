// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public interface IConversationAdapter {
  void setDataProvider(ConversationProvider provider);
}
