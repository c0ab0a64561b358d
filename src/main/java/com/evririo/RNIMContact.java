/*
 * Provides the IMContactList React Native view, a contact list from CustomContactLayout whose row
 * clicks open native screens. Position 0 opens NewFriendActivity, and every other position opens
 * FriendProfileActivity with the clicked contact.
 */
package com.evririo;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.evririo.contact.CustomContactLayout;
import com.evririo.contact.FriendProfileActivity;
import com.evririo.contact.NewFriendActivity;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public class RNIMContact extends SimpleViewManager {
  @Override
  @NonNull
  public String getName() {
    return "IMContactList";
  }

  @Override
  @NonNull
  protected View createViewInstance(@NonNull ThemedReactContext reactContext) {
      CustomContactLayout contactLayout = CustomContactLayout.getInstance(MainApplication.instance());
      contactLayout.initDefault();
      ContactListView contactListView = contactLayout.getContactListView();
      // Sets the list's row click listener; the first row is handled as the new-friends entry, not
      // as a contact.
      contactListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
          @Override
          public void onItemClick(int position, ContactItemBean contact) {
              // 条目点击时事件回调
              if(position == 0) {
                  Intent intent = new Intent(MainApplication.instance(), NewFriendActivity.class);
                  // An activity started from the application context rather than from an activity
                  // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  MainApplication.instance().startActivity(intent);
              } else {
                  Intent intent = new Intent(MainApplication.instance(), FriendProfileActivity.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  // The contact travels as the content extra, which requires ContactItemBean to be
                  // Serializable or Parcelable.
                  intent.putExtra("content", contact);
                  MainApplication.instance().startActivity(intent);
              }
          }
      });
      return contactLayout;
  }
}
