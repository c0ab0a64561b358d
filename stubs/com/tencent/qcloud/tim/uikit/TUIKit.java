// Stand-in for the IM UI kit.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

public class TUIKit {
  private static Context sAppContext;

  /**
   * This init takes only a context and just keeps its application context, while the kit's init
   * also takes an SDK app id and configs and sets up the IM SDK.
   */
  public static void init(Context context) {
    sAppContext = context.getApplicationContext();
  }

  public static Context getAppContext() {
    return sAppContext;
  }
}
