/*
 * Hosts the React Native root component registered as "prismabiapp".
 */
package com.seltatia.prismabiapp;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

  @Override
  protected String getMainComponentName() {
    return "prismabiapp";
  }
}
