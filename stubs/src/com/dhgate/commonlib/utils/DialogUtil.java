// Stand-in for commonlib (not served).
package com.dhgate.commonlib.utils;

import android.content.Context;
import android.widget.Toast;

public class DialogUtil {
  public static void makeToast(Context context, int resId) { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show(); }
}
