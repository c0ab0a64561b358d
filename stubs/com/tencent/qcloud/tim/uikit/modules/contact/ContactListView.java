// Stand-in for the IM UI kit: a row per contact, its nickname or else its id.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ContactListView extends LinearLayout {
  private OnItemClickListener mOnItemClickListener;

  public ContactListView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public void setDataSource(List<ContactItemBean> contacts) {
    removeAllViews();
    for (int i = 0; i < contacts.size(); i++) {
      ContactItemBean contact = contacts.get(i);
      int position = i;
      TextView row = new TextView(getContext());
      row.setText(contact.getNickname() != null ? contact.getNickname() : contact.getId());
      row.setOnClickListener(v -> mOnItemClickListener.onItemClick(position, contact));
      addView(row);
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position, ContactItemBean contact);
  }
}
