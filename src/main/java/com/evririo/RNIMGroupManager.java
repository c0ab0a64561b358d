/*
 * React Native module RNIMGroupManager; its static sendEventToRn emits GroupUnReadCountChange
 * device events carrying the given map to JavaScript.
 */
package com.evririo;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class RNIMGroupManager extends ReactContextBaseJavaModule {

    private ReactContext mReactContext;
    /**
     * Written by every constructor call so that static code can reach the bridge; before any
     * module exists it is null and sendEventToRn throws.
     */
    private static ReactContext myContext;
    public RNIMGroupManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
        myContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNIMGroupManager";
    }

    public static void sendEventToRn(@Nullable WritableMap params){
        myContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("GroupUnReadCountChange", params);
    }
}
