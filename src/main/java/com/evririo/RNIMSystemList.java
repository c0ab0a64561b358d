/*
 * Provides the IMSystemList React Native view, a conversation list that shows only the IM SDK's
 * system conversations. createViewInstance builds an RNConversationListLayout with a
 * ConversationListAdapter. It fills a ConversationProvider once from getSystemConversationList, so
 * the rows are a snapshot of the conversations known when the view is created.
 */
package com.evririo;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.evririo.chat.ChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class RNIMSystemList extends SimpleViewManager {
  @Override
  @NonNull
  public String getName() {
    return "IMSystemList";
  }

  @Override
  @NonNull
  protected View createViewInstance(@NonNull ThemedReactContext reactContext) {
      // This subclass follows each layout request with its own measure and layout pass.
      RNConversationListLayout conversationLayout = new RNConversationListLayout(MainApplication.instance());
      IConversationAdapter conversationAdapter = new ConversationListAdapter();
      conversationLayout.setAdapter(conversationAdapter);
      // Both listeners installed here have empty bodies, so a tap or long press on a row runs no
      // code of its own.
      conversationLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
          }
      });
      conversationLayout.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
          @Override
          public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
          }
      });
      ConversationProvider provider = new ConversationProvider();
      // The provider gets its data before it is attached to the adapter.
      provider.setDataSource(getSystemConversationList());
      conversationAdapter.setDataProvider(provider);
      return conversationLayout;
  }

    /**
     * Filters the SDK conversation list down to type System and turns each match into a
     * ConversationInfo titled "系统消息". Other types are skipped, so with no system conversation the
     * result is empty.
     */
    private List<ConversationInfo> getSystemConversationList() {
        List<TIMConversation> timConversations = TIMManager.getInstance().getConversationList();
        List<ConversationInfo> infos = new ArrayList<>();
        for (int i = 0; i < timConversations.size(); i++) {
            TIMConversation conversation = timConversations.get(i);
            ConversationInfo conversationInfo = new ConversationInfo();
            if(conversation.getType() == TIMConversationType.System) {
                conversationInfo.setTitle("系统消息");
                // The row time is the timestamp of the conversation's last message, which is
                // fetched again for the conversion below.
                conversationInfo.setLastMessageTime(conversation.getLastMsg().timestamp());
                // Unread is set to 0 for every system row rather than read from the conversation.
                conversationInfo.setUnRead(0);
                List<MessageInfo> msgs = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMsg(), false);
                // The conversion may return null or several entries; the last entry becomes the
                // row's last message. With 3 entries, index 2 is used, and with none the row has
                // no last message.
                if (msgs != null && msgs.size() > 0) {
                    conversationInfo.setLastMessage(msgs.get(msgs.size() - 1));
                }
                infos.add(conversationInfo);
            }
        }
        return infos;
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup()? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(MainApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.instance().startActivity(intent);
    }
}
