/*
 * Robolectric tests checking that TaUtilsPackage registers exactly one module named TaUtils and no
 * view managers, and that isEInk resolves true only at ten hertz or less. The helper rewrites the
 * default display's modes, builds a fresh module and captures what its promise settles with.
 */
package com.quadevia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Display;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.internal.DisplayConfig;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TaUtilsModuleTest {
  private final ReactApplicationContext reactContext =
      new ReactApplicationContext(RuntimeEnvironment.getApplication());

  @Test
  public void packageRegistersOneTaUtilsModuleAndNoViews() {
    List<NativeModule> modules = new TaUtilsPackage().createNativeModules(reactContext);
    assertEquals(1, modules.size());
    assertTrue(modules.get(0) instanceof TaUtilsModule);
    assertEquals("TaUtils", modules.get(0).getName());
    assertTrue(new TaUtilsPackage().createViewManagers(reactContext).isEmpty());
  }

  @Test
  public void isEInkResolvesTrueAtTenHertzOrLess() {
    // 10 and 10.5 straddle the threshold, so together they pin the boundary as inclusive at
    // exactly ten hertz.
    assertEquals(true, isEInkAt(10f));
    assertEquals(false, isEInkAt(10.5f));
  }

  private Object isEInkAt(float hz) {
    // Keeps the current mode id and size but leaves a single mode, so hz is the only refresh rate
    // the display reports.
    Consumer<DisplayConfig> refreshRate = c -> c.supportedModes =
        new Display.Mode[] {new Display.Mode(c.modeId, c.logicalWidth, c.logicalHeight, hz)};
    ReflectionHelpers.callStaticMethod(ShadowDisplayManager.class, "changeDisplay",
        ClassParameter.from(int.class, Display.DEFAULT_DISPLAY),
        ClassParameter.from(Consumer.class, refreshRate));
    TaUtilsModule module = (TaUtilsModule) new TaUtilsPackage().createNativeModules(reactContext).get(0);
    // A one-element array lets the lambdas write the result; it is read as soon as isEInk returns,
    // so a promise settled later leaves it null.
    Object[] resolved = new Object[1];
    // Rejection stores a string, so it fails both assertions instead of passing as false.
    module.isEInk(new PromiseImpl(args -> resolved[0] = args[0], args -> resolved[0] = "rejected"));
    return resolved[0];
  }
}
