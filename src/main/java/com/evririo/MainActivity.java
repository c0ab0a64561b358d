package com.evririo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.facebook.react.ReactActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreen;

/**
 * Hosts the React Native root and asks for runtime permissions each time it is created.
 */
public class MainActivity extends ReactActivity {

    /**
     * Request code for the combined request in checkPermission. It differs from GET_RECORD_AUDIO
     * so the two answers can be told apart.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "evririo";
    }

    private static final int GET_RECORD_AUDIO = 1;

    /**
     * The single-type import of android.Manifest shadows com.evririo.Manifest from this package,
     * so this is the platform permission.
     */
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Shown before super.onCreate starts the React host.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
        // 页面启动时，检测权限
        checkPermission(this);
    }

    /**
     * Requests only audio recording, and only when it is not yet granted. The user's answer
     * arrives later in the activity's permission callback, not as a return value.
     */
    public static void verifyAudioPermissions(Activity activity) {
        // Check if we have audio record permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO,
                    GET_RECORD_AUDIO
            );
        }
    }

    /**
     * Returns true when nothing needs asking: below API 23 permissions are granted at install, or
     * all five are already held. Returns false once a request has been issued, since the answer
     * comes asynchronously.
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only missing permissions are collected, so one that is already granted is never
            // asked for again.
            List<String> permissionList = new ArrayList<>();

            // 文件写入
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 相机
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            // 录音
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }

            // 读取手机状态
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            // 文件读取权限
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // An empty array is never passed to requestPermissions. With nothing missing the
            // method falls through to true.
            if (permissionList.size() != 0) {
                // toArray sizes the result to the list. With three missing permissions it returns
                // a new array of length 3; with one, it fills the given one-slot array.
                String[] permissions = permissionList.toArray(new String[1]);
                ActivityCompat.requestPermissions(activity, permissions, REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }
}
