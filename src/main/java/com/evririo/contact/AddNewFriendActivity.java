/*
 * Screen for one user passed as a serialized TIMUserProfile under "user", showing the id and
 * nickname with an add button. The button's friend request reports back to the activity itself as
 * its TIMCallBack, so both outcomes end in a toast.
 */
package com.evririo.contact;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/**
 * Shows the user given under "user" and sends that user a friend request.
 */
public class AddNewFriendActivity extends Activity implements TIMCallBack {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here, and onCreate then fails with a NullPointerException on
        // the next use.
        TIMUserProfile user = (TIMUserProfile) getIntent().getSerializableExtra("user");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView profile = new TextView(this);
        // A null nickname becomes an empty line, so a user with no nickname shows its id followed
        // by a blank line.
        profile.setText(user.getIdentifier() + "\n" + (user.getNickName() == null ? "" : user.getNickName()));
        Button add = new Button(this);
        add.setText("添加好友");
        add.setOnClickListener(v -> TIMFriendshipManager.getInstance().addFriend(user.getIdentifier(), this));
        layout.addView(profile);
        layout.addView(add);
        setContentView(layout);
    }

    @Override
    public void onError(int code, String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, "好友请求已发送", Toast.LENGTH_SHORT).show();
    }
}
