// Stand-in for React Native's ReactActivity, whose JavaScript engine cannot load on the JVM.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.Map;

public abstract class ReactActivity extends Activity {
  private final Map<String, NativeModule> mModules = new HashMap<>();

  protected abstract String getMainComponentName();

  /**
   * Unlike React Native's ReactActivity, this loads no JavaScript; it only builds package modules,
   * keyed by name.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getMainComponentName());
    ReactApplicationContext context = new ReactApplicationContext(this);
    for (ReactPackage reactPackage :
        ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        mModules.put(module.getName(), module);
      }
    }
    context.onHostResume(this);
  }

  public NativeModule getNativeModule(String name) {
    return mModules.get(name);
  }
}
