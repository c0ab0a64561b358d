// Stand-in for the IM UI kit's chat view: title, messages, a text field and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayout extends LinearLayout implements TIMValueCallBack<TIMMessage> {
  private final TextView mTitle;
  private final LinearLayout mMessages;
  private final EditText mInput;
  private TIMConversation mConversation;

  public ChatLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
    mTitle = new TextView(context);
    mMessages = new LinearLayout(context);
    mMessages.setOrientation(VERTICAL);
    mInput = new EditText(context);
    Button send = new Button(context);
    send.setText("发送");
    send.setOnClickListener(v -> {
      TIMMessage msg = new TIMMessage();
      msg.setText(mInput.getText().toString());
      mConversation.sendMessage(msg, this);
    });
    addView(mTitle);
    addView(mMessages, new LayoutParams(-1, 0, 1));
    addView(mInput);
    addView(send);
  }

  public void setChatInfo(ChatInfo chatInfo) {
    mTitle.setText(chatInfo.getChatName());
    mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    for (TIMMessage msg : mConversation.getLastMsgs(100)) {
      addMessage(msg);
    }
  }

  private void addMessage(TIMMessage msg) {
    for (MessageInfo info : MessageInfoUtil.TIMMessage2MessageInfo(msg, false)) {
      TextView row = new TextView(getContext());
      row.setText(info.getFromUser() + ": " + info.getExtra());
      mMessages.addView(row);
    }
  }

  @Override
  public void onSuccess(TIMMessage msg) {
    addMessage(msg);
    mInput.setText("");
  }

  @Override
  public void onError(int code, String desc) {
    Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
  }
}
