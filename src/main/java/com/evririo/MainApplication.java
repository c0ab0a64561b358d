/*
 * Application class for the React Native app. onCreate keeps this instance in a static field that
 * instance() returns, then starts TUIKit. The React host hands React Native the splash-screen
 * package and the app's IM package.
 */
package com.evririo;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

/**
 * The application: starts the UI kit and gives the React host its packages.
 */
public class MainApplication extends Application implements ReactApplication {

    /**
     * Null until onCreate runs. UserInfo reaches SharedPreferences through instance(), so it must
     * only be used after that.
     */
    private static MainApplication sInstance;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(new SplashScreenReactPackage(), new RNIMPackage());
        }
    };

    public static MainApplication instance() {
        return sInstance;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        TUIKit.init(this);
    }
}
