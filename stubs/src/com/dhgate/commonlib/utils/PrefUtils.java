// Stand-in for commonlib (not served).
package com.dhgate.commonlib.utils;

import android.content.Context;

public class PrefUtils {
  public enum SettingsField { PHONE }

  public static void setSettingString(Context context, SettingsField field, String value) {
    context.getSharedPreferences("settings", 0).edit().putString(field.name(), value).apply();
  }

  public static String getSettingString(Context context, SettingsField field) {
    return context.getSharedPreferences("settings", 0).getString(field.name(), null);
  }
}
