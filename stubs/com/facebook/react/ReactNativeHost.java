// Stand-in for React Native.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;
  private ReactApplicationContext mReactContext;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  protected abstract List<ReactPackage> getPackages();

  /** The first call creates every package's modules and view managers. */
  public ReactApplicationContext getReactContext() {
    if (mReactContext == null) {
      // Built at once here; React Native creates its context in the background.
      mReactContext = new ReactApplicationContext(mApplication);
      for (ReactPackage reactPackage : getPackages()) {
        mReactContext.register(reactPackage);
      }
    }
    return mReactContext;
  }
}
