/*
 * End-to-end Robolectric tests: each test instance starts MainActivity through Js.start, then
 * drives the registered IM module, its views and the friendship manager as JavaScript and users
 * would. Helpers check which activity was started next, open it with its intent, or build a React
 * view. Js.text turns screens into comparable lines. Js.login names users in turn, and the tests
 * treat the last one named as the one acting.
 */
package com.evririo;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evririo.chat.ChatActivity;
import com.evririo.contact.AddNewFriendActivity;
import com.evririo.contact.FriendProfileActivity;
import com.evririo.contact.NewFriendActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The app's jobs, through its modules and views as the app registers them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final ReactContext js = Js.start();
  private final RNIMManager im = (RNIMManager) js.getNativeModule("RNIMManager");
  private final ShadowApplication app = shadowOf(MainApplication.instance());
  /**
   * 0 is MODE_PRIVATE, the same file and mode UserInfo writes with.
   */
  private final SharedPreferences prefs = MainApplication.instance().getSharedPreferences("userInfo", 0);
  private final TIMFriendshipManager friendship = TIMFriendshipManager.getInstance();

  /**
   * Drops activities started during setup, so started() sees only those each test triggers.
   */
  @Before
  public void forgetThePermissionRequest() {
    app.clearNextStartedActivities();
  }

  /**
   * Pops the next started intent and asserts its target; with none started the intent is null and
   * this line fails.
   */
  private Intent started(Class<? extends Activity> activity) {
    Intent intent = app.getNextStartedActivity();
    assertEquals(activity.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private View open(Class<? extends Activity> activity) {
    ViewGroup content = Robolectric.buildActivity(activity, started(activity)).setup().get().findViewById(android.R.id.content);
    // Child 0 of the content frame is the view the activity passed to setContentView.
    return content.getChildAt(0);
  }

  private ViewGroup view(String name) {
    return (ViewGroup) js.getViewManager(name).createView(new ThemedReactContext(js, js.getCurrentActivity()));
  }

  private String chat() {
    // Formatted as type, id and name, e.g. "C2C peer 聊天" after pushSingleChat("peer").
    ChatInfo chat = (ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo");
    return chat.getType() + " " + chat.getId() + " " + chat.getChatName();
  }

  private void send(String text) {
    ViewGroup chat = (ViewGroup) open(ChatActivity.class);
    ((EditText) chat.getChildAt(2)).setText(text);
    chat.getChildAt(3).performClick();
  }

  @Test
  public void startShowsSplashRegistersTheAppAndAsksTheMissingPermissionsAtOnce() {
    // Camera is already granted, so only the other four permissions may be requested.
    app.grantPermissions(CAMERA);
    // A second MainActivity starts here. The host keeps one context, now pointing at this
    // activity, so js reads its request.
    Js.start();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    for (String name : List.of("RNIMManager", "RNIMContactManager", "RNIMGroupManager", "RNIMSingleManager")) {
      assertEquals(name, js.getNativeModule(name).getName());
    }
    assertEquals("IMContactList IMSystemList",
        js.getViewManager("IMContactList").getName() + " " + js.getViewManager("IMSystemList").getName());
    PermissionsRequest request = shadowOf(js.getCurrentActivity()).getLastRequestedPermission();
    // All missing permissions come in one request with code 0x100, in this order.
    assertEquals(0x100, request.requestCode);
    assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, READ_PHONE_STATE, READ_EXTERNAL_STORAGE},
        request.requestedPermissions);
  }

  @Test
  public void audioIsAskedForOnlyWhenMissing() {
    app.grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO, READ_PHONE_STATE, READ_EXTERNAL_STORAGE);
    MainActivity activity = (MainActivity) Js.start().getCurrentActivity();
    // Nothing is requested while all are granted; after audio is denied, only RECORD_AUDIO is
    // requested, with code 1.
    MainActivity.verifyAudioPermissions(activity);
    assertNull(shadowOf(activity).getLastRequestedPermission());
    app.denyPermissions(RECORD_AUDIO);
    MainActivity.verifyAudioPermissions(activity);
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(1, request.requestCode);
    assertArrayEquals(new String[]{RECORD_AUDIO}, request.requestedPermissions);
  }

  @Test
  public void unreadCountEventsReachJavaScript() {
    JavaOnlyMap params = new JavaOnlyMap();
    // Each sender lands in jsCalls as one JavaScript call's arguments: the event name, then the
    // same params object.
    RNIMContactManager.sendEventToRn(params);
    RNIMGroupManager.sendEventToRn(params);
    RNIMSingleManager.sendEventToRn(params);
    assertEquals(List.of(List.of("ContactUnReadCountChange", params), List.of("GroupUnReadCountChange", params),
        List.of("SingleUnReadCountChange", params)), js.jsCalls);
  }

  @Test
  public void generatedAppNameIdNamesTheAppName() {
    assertEquals("evririo", MainApplication.instance().getString(com.tencent.rtmp.liteavsdk.R.string.app_name));
  }
  @Test
  public void loginStoresAutoLoginAndAllowTypeAndAnEmptyUserSigRejects() {
    Js.Answer<List<TIMUserProfile>> answer = new Js.Answer<>();
    // One Answer is reused; each settle overwrites result, so every check reads the latest call.
    im.login("login-user", "sig", answer);
    assertEquals("ok", answer.result);
    assertTrue(prefs.getBoolean("auto_login", false));
    friendship.getUsersProfile(List.of("login-user"), false, answer);
    assertEquals("2", answer.value.get(0).getAllowType());

    // An empty user signature must reject with a timLoginError code.
    im.login("login-user", "", answer);
    assertTrue(answer.result.startsWith("timLoginError: "));
  }

  @Test
  public void logoutClearsAutoLoginAndRejectsWhenNobodyIsLoggedIn() {
    Js.login("logout-user");
    Js.Answer<Object> answer = new Js.Answer<>();
    im.logout(answer);
    assertEquals("ok", answer.result);
    assertFalse(prefs.getBoolean("auto_login", true));
    // Nobody is logged in now, so this logout must reject.
    im.logout(answer);
    assertTrue(answer.result.startsWith("timLoginError: "));
  }

  @Test
  public void pushSingleChatAndPushGroupOpenTheChat() {
    im.pushSingleChat("peer");
    // A single chat gets the default name 聊天; a group keeps the name given.
    assertEquals("C2C peer 聊天", chat());
    im.pushGroup("group-1", "Friends");
    assertEquals("Group group-1 Friends", chat());
  }

  @Test
  public void chatScreenSendsTheTypedMessageToTheOtherUser() {
    Js.login("chat-bob", "chat-alice");
    im.pushSingleChat("chat-bob");
    send("hello bob");
    Js.login("chat-bob");
    im.pushSingleChat("chat-alice");
    // Lines: the title, the received message, the empty input field, then the send button.
    assertEquals("聊天\nchat-alice: hello bob\n\n发送\n", Js.text(open(ChatActivity.class)));
  }

  @Test
  public void nicknameAndAvatarShowInTheProfileOthersSee() {
    Js.login("face-alice");
    im.modifyNickname("Alice");
    im.modifyAvatar("alice.png");
    Js.login("face-bob");
    Js.Answer<List<TIMUserProfile>> answer = new Js.Answer<>();
    // Another user's fetch must return what face-alice set.
    friendship.getUsersProfile(List.of("face-alice"), false, answer);
    assertEquals("Alice alice.png", answer.value.get(0).getNickName() + " " + answer.value.get(0).getFaceUrl());
  }

  @Test
  public void addFriendOpensChatForAFriendTheAddScreenForOthersAndNothingForStrangers() {
    // add-me, named last, acts; add-nobody is never logged in, so it is unknown.
    Js.login("add-other", "add-friend", "add-me");
    im.addFriend("add-other");
    assertEquals("add-other\n\n添加好友\n", Js.text(open(AddNewFriendActivity.class)));
    im.addFriend("add-nobody");
    assertNull(app.getNextStartedActivity());

    // Child 1 of the add screen is its button, which sends add-me's request to add-friend.
    im.addFriend("add-friend");
    ((ViewGroup) open(AddNewFriendActivity.class)).getChildAt(1).performClick();
    // As add-friend, row 0 of the contact list opens the request screen.
    Js.login("add-friend");
    ((ViewGroup) view("IMContactList").getChildAt(0)).getChildAt(0).performClick();
    ViewGroup requests = (ViewGroup) open(NewFriendActivity.class);
    assertEquals("add-me\n接受\n", Js.text(requests));
    ((ViewGroup) requests.getChildAt(0)).getChildAt(1).performClick();
    // Accepting removed the only row, and add-me joins the contact list.
    assertEquals("", Js.text(requests));
    assertTrue(Js.text(view("IMContactList")).contains("add-me"));

    Js.login("add-me");
    im.addFriend("add-friend");
    // Now that they are friends, addFriend opens a single chat instead.
    assertEquals("C2C add-friend 聊天", chat());
  }

  @Test
  public void asyncUserInfoStoresTheUserSigAsPassword() {
    JavaOnlyMap map = new JavaOnlyMap();
    map.put("userSig", "sig-123");
    // Stored under "password", the key UserInfo.setPassword writes.
    im.asyncUserInfo(map);
    assertEquals("sig-123", prefs.getString("password", null));
  }

  @Test
  public void contactListOpensNewFriendsAtRowZeroAndAFriendsProfileBelow() {
    Js.login("list-friend", "list-user");
    // list-user, logged in last, asks list-friend, who then accepts.
    friendship.addFriend("list-friend", new Js.Answer<>());
    Js.login("list-friend");
    friendship.doResponse("list-user", new Js.Answer<>());
    ViewGroup list = (ViewGroup) view("IMContactList").getChildAt(0);
    // The fixed new-contacts row comes first, then the friend by id.
    assertEquals("新的联系人\nlist-user\n", Js.text(list));

    list.getChildAt(0).performClick();
    started(NewFriendActivity.class);
    list.getChildAt(1).performClick();
    // The empty nickname gives the blank line.
    assertEquals("list-user\n\n", Js.text(open(FriendProfileActivity.class)));
  }

  @Test
  public void systemListShowsFriendRequestsAndLeavesChatsOut() {
    Js.login("system-bob", "system-alice");
    im.pushSingleChat("system-bob");
    send("hi bob");
    friendship.addFriend("system-bob", new Js.Answer<>());
    Js.login("system-bob");
    String rows = Js.text(view("IMSystemList"));
    // Only the request shows: a header with a year-month-day hours:minutes stamp, then the
    // request. The chat message is left out.
    assertTrue(rows, rows.matches("系统消息  \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\nsystem-alice 请求添加你为好友\n"));
  }
}
