package com.evririo.chat;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Shows the chat given under "chatInfo" through the UI kit's chat view.
 */
public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatLayout chatLayout = new ChatLayout(this);
        chatLayout.setChatInfo((ChatInfo) getIntent().getSerializableExtra("chatInfo"));
        setContentView(chatLayout);
    }
}
