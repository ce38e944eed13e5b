/*
 * Robolectric test that drives FullScreenModule through MainActivity. Enabling keeps the screen
 * on, and a swipe that clears the bar flags is undone. Disabling restores only the layout-stable
 * flag and stops reacting to later changes.
 */
package com.seltatia.prismabiapp;

import android.view.View;

import com.seltatia.FullScreenModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void fullScreenEnablesReappliesAfterSwipeAndDisables() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    FullScreenModule module = (FullScreenModule) activity.getNativeModule("FullScreen");
    View decorView = activity.getWindow().getDecorView();
    List<Object> received = new ArrayList<>();

    // The callback records each visibility value passed as args[0]. The test idles the main looper
    // before each check so that posted UI work has run.
    module.enable(args -> received.add(args[0]));
    idleMainLooper();
    assertTrue(decorView.getKeepScreenOn());
    // Clearing every flag imitates a swipe that brings the bars back, and the module is expected
    // to set its flags again.
    decorView.setSystemUiVisibility(0);
    idleMainLooper();
    assertEquals(0xF06, decorView.getSystemUiVisibility());
    // Bars hidden (6), the swipe's 0, hidden again.
    assertEquals(List.of(6, 0, 6), received);

    module.disable();
    idleMainLooper();
    assertFalse(decorView.getKeepScreenOn());
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decorView.getSystemUiVisibility());
    // After disable, a cleared value stays 0 and the recorded list gains no entry, so the listener
    // no longer reacts.
    decorView.setSystemUiVisibility(0);
    idleMainLooper();
    assertEquals(0, decorView.getSystemUiVisibility());
    assertEquals(List.of(6, 0, 6), received);
  }
}
