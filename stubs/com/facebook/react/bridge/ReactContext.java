// Stand-in for React Native. The JavaScript side is whoever holds this context: it finds modules
// and view managers by name, mounts views and reads what native code sent it in jsCalls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  /** Each call native code made on a JavaScript module: the method's arguments. */
  public final List<List<Object>> jsCalls = new ArrayList<>();
  private final Map<String, NativeModule> mModules = new HashMap<>();
  private final Map<String, ViewManager> mViewManagers = new HashMap<>();
  private Activity mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void register(ReactPackage reactPackage) {
    for (NativeModule module : reactPackage.createNativeModules((ReactApplicationContext) this)) {
      mModules.put(module.getName(), module);
    }
    for (ViewManager manager : reactPackage.createViewManagers((ReactApplicationContext) this)) {
      mViewManagers.put(manager.getName(), manager);
    }
  }

  public NativeModule getNativeModule(String name) {
    return mModules.get(name);
  }

  public ViewManager getViewManager(String name) {
    return mViewManagers.get(name);
  }

  public void mount(String name) {
    View view = getViewManager(name).createView(new ThemedReactContext(this, mCurrentActivity));
    ViewGroup content = mCurrentActivity.findViewById(android.R.id.content);
    ((ViewGroup) content.getChildAt(0)).addView(view, new LinearLayout.LayoutParams(-1, 0, 1));
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
        (proxy, method, args) -> {
          // The stub only records each JavaScript-module call's arguments in jsCalls and returns
          // null; React Native sends such calls over the bridge to JavaScript.
          jsCalls.add(Arrays.asList(args));
          return null;
        }));
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }
}
