// Stand-in for commonlib (not served).
package com.dhgate.commonlib.utils;

import android.content.res.Resources;
import com.dhgate.commonlib.base.BaseApplication;

public class ResourceUtil {
  public static Resources getResources() { return BaseApplication.getInstance().getResources(); }

  public static String getString(int resId) { return getResources().getString(resId); }
}
