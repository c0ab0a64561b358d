/*
 * Tells React Native which IM native modules and view managers to expose. Each call builds new
 * instances, and the host files them under their getName() values. The tests expect those to be
 * the four RNIM module names plus IMContactList and IMSystemList.
 */
package com.evririo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the app's IM modules and native views with React Native.
 */
public class RNIMPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(new RNIMManager(reactContext), new RNIMContactManager(reactContext),
                new RNIMGroupManager(reactContext), new RNIMSingleManager(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList(new RNIMContact(), new RNIMSystemList());
    }
}
