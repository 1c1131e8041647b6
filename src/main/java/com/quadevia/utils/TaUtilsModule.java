/*
 * Gives React Native JavaScript a native method, under the name TaUtils, that reports through a
 * promise whether the default display looks like an e-ink screen. It reads the display's refresh
 * rate from the window manager and compares it with a fixed threshold.
 */
package com.quadevia.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = TaUtilsModule.NAME)
public class TaUtilsModule extends ReactContextBaseJavaModule {
  /**
   * Used by both the module annotation and getName, so JavaScript sees one consistent name.
   */
  public static final String NAME = "TaUtils";

  public TaUtilsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void isEInk(Promise promise) {
    try {
      WindowManager windowManager = (WindowManager) getReactApplicationContext().getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      // For example, a 60 Hz panel resolves false, while a reading of 10 or less resolves true.
      float refreshRate = display.getRefreshRate();
      // A very low display refresh rate is taken as a sign of an e-ink screen
      promise.resolve(refreshRate <= 10f);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
