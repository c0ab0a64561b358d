package com.evririo.login;

import android.content.Context;

import com.evririo.MainApplication;

/**
 * The stored login of the user, in the SharedPreferences "userInfo".
 */
public class UserInfo {

    private static final UserInfo sInstance = new UserInfo();

    public static UserInfo getInstance() {
        return sInstance;
    }

    public void setPassword(String password) {
        MainApplication.instance().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().putString("password", password).commit();
    }
}
