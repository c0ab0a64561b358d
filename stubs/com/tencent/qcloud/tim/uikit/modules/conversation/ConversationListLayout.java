// Stand-in for the IM UI kit: a row per conversation with title, time, unread and last message.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.List;

public class ConversationListLayout extends LinearLayout {
  private OnItemClickListener mOnItemClickListener;
  private OnItemLongClickListener mOnItemLongClickListener;

  public ConversationListLayout(Context context) {
    this(context, null);
  }

  public ConversationListLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ConversationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
  }

  public void setAdapter(IConversationAdapter adapter) {
    ((ConversationListAdapter) adapter).mLayout = this;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    mOnItemLongClickListener = listener;
  }

  void showRows(List<ConversationInfo> infos) {
    removeAllViews();
    for (int i = 0; i < infos.size(); i++) {
      ConversationInfo info = infos.get(i);
      int position = i;
      TextView row = new TextView(getContext());
      row.setText(info.getTitle() + "  " + DateFormat.format("yyyy-MM-dd HH:mm", info.getLastMessageTime() * 1000)
          + (info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : "")
          + "\n" + (info.getLastMessage() == null ? "" : info.getLastMessage().getExtra()));
      row.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position, info));
      row.setOnLongClickListener(v -> {
        mOnItemLongClickListener.OnItemLongClick(v, position, info);
        return true;
      });
      addView(row);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position, ConversationInfo conversationInfo);
  }

  public interface OnItemLongClickListener {
    void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
  }
}
