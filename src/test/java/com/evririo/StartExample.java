package com.evririo;

import com.facebook.react.bridge.ReactContext;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the app comes up, then this does its JavaScript's part and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
  @Test
  public void start() {
    ReactContext js = Js.start();
    Js.Answer<Object> login = new Js.Answer<>();
    ((RNIMManager) js.getNativeModule("RNIMManager")).login(System.getProperty("userId"), System.getProperty("userSig"), login);
    System.out.println("login: " + login.result);
    ((SplashScreenModule) js.getNativeModule("SplashScreen")).hide();
    js.mount("IMContactList");
    js.mount("IMSystemList");
    System.out.println(Js.text(js.getCurrentActivity().getWindow().getDecorView()));
  }
}
