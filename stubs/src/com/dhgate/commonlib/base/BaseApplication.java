// Stand-in for commonlib (not served).
package com.dhgate.commonlib.base;

import android.app.Application;

public class BaseApplication extends Application {
  private static BaseApplication sInstance;

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
  }

  public static BaseApplication getInstance() { return sInstance; }

  public static int getVersion() {
    try {
      return sInstance.getPackageManager().getPackageInfo(sInstance.getPackageName(), 0).versionCode;
    } catch (Exception e) {
      return 0;
    }
  }
}
