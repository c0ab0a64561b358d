/*
 * Shows a ContactItemBean passed serialized under "content" as one TextView: the id, then the
 * nickname on the next line. A null nickname gives an empty line, so "list-user" with none reads
 * "list-user\n".
 */
package com.evririo.contact;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

/**
 * Shows the contact given under "content": its id and nickname.
 */
public class FriendProfileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactItemBean contact = (ContactItemBean) getIntent().getSerializableExtra("content");
        TextView profile = new TextView(this);
        profile.setText(contact.getId() + "\n" + (contact.getNickname() == null ? "" : contact.getNickname()));
        setContentView(profile);
    }
}
