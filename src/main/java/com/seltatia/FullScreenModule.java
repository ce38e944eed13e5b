/*
 * React Native native module, registered under the name "FullScreen", that puts the current
 * activity's window into immersive full screen or takes it back out. enable keeps the screen on,
 * sets the hide flags and installs a visibility listener that sets them again whenever the system
 * changes them, passing each new visibility value to the JS callback. disable removes that
 * listener, lets the screen turn off and restores plain layout. Both do nothing when no activity
 * is attached.
 */
package com.seltatia;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

public class FullScreenModule extends ReactContextBaseJavaModule {
    @ReactMethod
    public void enable(final Callback callback) {
        // View and window changes must run on the UI thread, while bridge methods are called from
        // another thread.
        UiThreadUtil.runOnUiThread(() -> {
            final Activity activity = getCurrentActivity();
            // No activity attached (e.g. app in background): nothing to change
            if (activity == null) {
                return;
            }
            final View decorView = activity.getWindow().getDecorView();
            decorView.setKeepScreenOn(true);
            totalFullscreen(decorView);
            // Plain IMMERSIVE (not sticky) clears the hide flags when the user swipes the bars in,
            // so they are reapplied here to hide them again.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                try {
                    totalFullscreen(decorView);
                    callback.invoke(visibility);
                } catch (Exception ignored) {

                }
            });
        });
    }

    public void totalFullscreen(View decorView) {
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from KitKat on; on older versions no flags are set
        // and only keep-screen-on takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(
                    SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_FULLSCREEN
                            | SYSTEM_UI_FLAG_IMMERSIVE
            );
        }
    }

    @ReactMethod
    public void disable() {
        UiThreadUtil.runOnUiThread(() -> {
            final Activity activity = getCurrentActivity();
            if (activity == null) {
                return;
            }
            final View decorView = activity.getWindow().getDecorView();
            // The listener is removed first, so the flag reset below cannot trigger it and re-hide
            // the bars.
            decorView.setOnSystemUiVisibilityChangeListener(null);
            decorView.setKeepScreenOn(false);
            // Leaving only LAYOUT_STABLE clears every hide and immersive flag, so the system bars
            // show again.
            decorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);
        });
    }

    @Override
    public String getName() {
        return "FullScreen";
    }

    FullScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
