/*
 * Registers the TaUtils native module with React Native. Each call to the module factory builds
 * one new module bound to the given context, and no view managers are supplied.
 */
package com.quadevia.utils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaUtilsPackage implements ReactPackage {

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The list is empty because this package adds only a native module.
    return Arrays.<ViewManager>asList();
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new TaUtilsModule(reactContext));
    return modules;
  }
}
