// Stand-in for React Native.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class ReactActivity extends Activity {
  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ReactApplication) getApplication()).getReactNativeHost().getReactContext().setCurrentActivity(this);
    // This stub shows an empty layout, whereas React Native's ReactActivity renders the
    // getMainComponentName component in a React root view.
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    setContentView(root);
  }
}
