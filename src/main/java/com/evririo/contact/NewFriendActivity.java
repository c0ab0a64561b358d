/*
 * Friend-request screen: onCreate shows an empty vertical list and asks the friendship manager for
 * pending requests, with the activity as callback. Each returned user gets a row with a name and
 * an accept button. A successful accept removes just that row, and any error from either call
 * becomes a toast.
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
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Lists the friend requests sent to the user, each with a button that accepts it.
 */
public class NewFriendActivity extends Activity implements TIMValueCallBack<List<TIMUserProfile>> {

    private LinearLayout mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        setContentView(mList);
        // Called only after mList is set, since onSuccess adds rows to it and may run before this
        // call returns.
        TIMFriendshipManager.getInstance().getPendencyList(this);
    }

    @Override
    public void onError(int code, String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<TIMUserProfile> users) {
        for (TIMUserProfile user : users) {
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            // Shows the nickname, or the id when there is none, as with "add-me".
            name.setText(user.getNickName() == null ? user.getIdentifier() : user.getNickName());
            Button accept = new Button(this);
            accept.setText("接受");
            accept.setOnClickListener(v -> TIMFriendshipManager.getInstance().doResponse(user.getIdentifier(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    NewFriendActivity.this.onError(code, desc);
                }

                @Override
                public void onSuccess() {
                    // row is captured per user, so only the accepted request's row goes.
                    mList.removeView(row);
                }
            }));
            row.addView(name);
            row.addView(accept);
            mList.addView(row);
        }
    }
}
