/*
 * Test helpers that do the JavaScript side's part. start opens MainActivity and returns the host's
 * React context, and login signs users in through the IM manager. text flattens a screen into
 * lines, and Answer records how a promise or IM callback settled.
 */
package com.evririo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import org.robolectric.Robolectric;

/** Does the JavaScript side's part for the tests and the start example. */
final class Js {
  static ReactContext start() {
    // onCreate makes this activity the context's current one; the host builds the context once, so
    // every start shares it.
    Robolectric.buildActivity(MainActivity.class).setup();
    return MainApplication.instance().getReactNativeHost().getReactContext();
  }

  static void login(String... users) {
    for (String user : users) {
      TIMManager.getInstance().login(user, "sig", new Answer<>());
    }
  }

  static String text(View view) {
    // Depth-first: each TextView, buttons and edit fields included, adds its text and a newline;
    // other views add nothing but their children's lines.
    String text = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      text += text(((ViewGroup) view).getChildAt(i));
    }
    return text;
  }

  /** How a promise or an IM callback was settled: "ok" or the error. */
  static class Answer<T> implements Promise, TIMCallBack, TIMValueCallBack<T> {
    String result;
    T value;

    @Override
    @SuppressWarnings("unchecked")
    public void resolve(Object value) {
      onSuccess((T) value);
    }

    @Override
    public void reject(String code, String message) {
      result = code + ": " + message;
    }

    @Override
    public void onError(int code, String desc) {
      result = code + ": " + desc;
    }

    @Override
    public void onSuccess() {
      result = "ok";
    }

    @Override
    public void onSuccess(T value) {
      result = "ok";
      this.value = value;
    }
  }
}
