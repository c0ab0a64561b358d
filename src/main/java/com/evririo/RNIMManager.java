/*
 * Exposes instant-messaging actions to JavaScript as the RNIMManager module: login and logout
 * through the IM SDK, opening one-to-one or group chats, updating the user's own avatar and
 * nickname, and adding friends. Login and logout settle their promise from SDK callbacks and, on
 * success, store an auto_login flag in the userInfo preferences. Every screen is started from the
 * application context with FLAG_ACTIVITY_NEW_TASK. addFriend chains SDK calls: a friend check
 * decides between opening the chat and fetching the profile to open the add-friend screen.
 */
package com.evririo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.evririo.chat.ChatActivity;
import com.evririo.contact.AddNewFriendActivity;
import com.evririo.login.UserInfo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RNIMManager extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public RNIMManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "RNIMManager";
    }

    @ReactMethod
    public void login(String userId, String userSig, final Promise promise) {
        // The promise settles only from the SDK callback; a failure is rejected with code
        // timLoginError and the SDK's description.
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                promise.reject("timLoginError", desc);
            }

            @Override
            public void onSuccess() {
                // After a successful login the user's own profile gets Tag_Profile_IM_AllowType
                // set to "2"; the outcome is only logged and does not delay the promise.
                HashMap<String, Object> modifyMap = new HashMap<>();
                modifyMap.put("Tag_Profile_IM_AllowType", "2");
                TIMFriendshipManager.getInstance().modifySelfProfile(modifyMap, new TIMCallBack(){
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("modifyprofileallowtype", "修改失败");
                    }
                    @Override
                    public void onSuccess() {
                        Log.d("modifyprofileallowtype", "修改成功");
                    }
                });
                SharedPreferences shareInfo = MainApplication.instance().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shareInfo.edit();
                // A true auto_login records a completed login; logout sets it back to false.
                editor.putBoolean("auto_login", true);
                // commit writes synchronously, so the flag is stored before the promise resolves.
                editor.commit();
                promise.resolve(null);
            }
        });
    }

    @ReactMethod
    public void logout(final Promise promise) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A logout failure is rejected with the same timLoginError code that login uses.
                promise.reject("timLoginError", desc);
            }

            @Override
            public void onSuccess() {
                SharedPreferences shareInfo = MainApplication.instance().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shareInfo.edit();
                editor.putBoolean("auto_login", false);
                editor.commit();
                promise.resolve(null);
            }
        });
    }


    @ReactMethod
    public void pushSingleChat(String chatId) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(chatId);
        // The chat title is the fixed string "聊天", not a name taken from the peer's profile.
        chatInfo.setChatName("聊天");
        Intent intent = new Intent(MainApplication.instance(), ChatActivity.class);
        // The chat description is handed over under the chatInfo extra; this overload requires
        // ChatInfo to be Serializable or Parcelable.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.instance().startActivity(intent);
    }

    @ReactMethod
    public void pushGroup(String id, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group);
        chatInfo.setId(id);
        // Unlike pushSingleChat, the caller supplies the chat name here.
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(MainApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.instance().startActivity(intent);
    }

    @ReactMethod
    public void modifyAvatar(String faceURL) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Tag_Profile_IM_Image", faceURL);
        // Both callbacks are empty, so the update is fire-and-forget and JavaScript gets no result
        // from it.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileUpdate, new TIMCallBack() {
            @Override
            public void onError(int code, String desc){
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @ReactMethod
    public void modifyNickname(String name) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Tag_Profile_IM_Nick", name);
        // Same fire-and-forget pattern as modifyAvatar, writing Tag_Profile_IM_Nick instead.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileUpdate, new TIMCallBack() {
            @Override
            public void onError(int code, String desc){
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @ReactMethod
    public void addFriend(final String identifier) {
        // One-element list, reused by the nested profile request in the not-yet-a-friend branch.
        List<String> list = new ArrayList<>();
        list.add(identifier);
        TIMFriendCheckInfo checkInfo = new TIMFriendCheckInfo();
        checkInfo.setUsers(list);
        checkInfo.setCheckType(2);
        TIMFriendshipManager.getInstance().checkFriends(checkInfo, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            // A failed friend check ends the flow, and no screen is opened.
            @Override
            public void onError(int code, String desc) {
                // do nothing
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                // Only one user was checked, so the first result is the one that counts; a result
                // type greater than 0 takes the chat branch, and 0 or less takes the add-friend
                // branch.
                if (timCheckFriendResults.get(0).getResultType() > 0) {
                    // 已经是好友，直接跳转聊天页面
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(identifier);
                    chatInfo.setChatName("聊天");
                    Intent intent = new Intent(MainApplication.instance(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainApplication.instance().startActivity(intent);
                } else {
                    // 还不是好友，跳转添加好友界面
                    TIMFriendshipManager.getInstance().getUsersProfile(list, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {
                            // do nothing
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                            // The add-friend screen opens only if at least one profile came back;
                            // an empty list or a profile error shows nothing.
                            if (timUserProfiles.size() > 0) {
                                Intent intent = new Intent(MainApplication.instance(), AddNewFriendActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The first profile goes under the user extra, which requires
                                // TIMUserProfile to be Serializable or Parcelable.
                                intent.putExtra("user", timUserProfiles.get(0));
                                MainApplication.instance().startActivity(intent);
                            }

                        }
                    });
                }
            }
        });
    }

    @ReactMethod
    public void asyncUserInfo(ReadableMap map) {
        UserInfo userInfo = UserInfo.getInstance();
        // Only the userSig entry is read, and it is stored as the UserInfo singleton's password;
        // any other keys in the map are ignored.
        userInfo.setPassword(map.getString("userSig"));
    }
}
