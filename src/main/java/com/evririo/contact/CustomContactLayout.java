/*
 * One shared contact list view: getInstance lazily builds a layout around a ContactListView, and
 * initDefault fetches the friend list with this object as the callback. Success or failure
 * rebuilds the list's data, always starting with the new-contacts row.
 */
package com.evririo.contact;

import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The one contact list of the app: the new-friends entry at row 0, then the user's friends.
 */
public class CustomContactLayout extends LinearLayout implements TIMValueCallBack<List<TIMUserProfile>> {

    /**
     * Created by the first getInstance call; later calls ignore their context.
     */
    private static CustomContactLayout sInstance;
    private final ContactListView mContactListView;

    private CustomContactLayout(Context context) {
        super(context);
        mContactListView = new ContactListView(context);
        addView(mContactListView);
    }

    public static CustomContactLayout getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CustomContactLayout(context);
        }
        return sInstance;
    }

    public ContactListView getContactListView() {
        return mContactListView;
    }

    public void initDefault() {
        TIMFriendshipManager.getInstance().getFriendList(this);
    }

    @Override
    public void onError(int code, String desc) {
        // A failed fetch is treated as no friends, leaving only the new-contacts row.
        onSuccess(Collections.emptyList());
    }

    @Override
    public void onSuccess(List<TIMUserProfile> friends) {
        List<ContactItemBean> contacts = new ArrayList<>();
        contacts.add(new ContactItemBean(null, "新的联系人"));
        for (TIMUserProfile friend : friends) {
            // Friends follow in the order the manager returned them, and a null nickname is passed
            // on as is.
            contacts.add(new ContactItemBean(friend.getIdentifier(), friend.getNickName()));
        }
        mContactListView.setDataSource(contacts);
    }
}
