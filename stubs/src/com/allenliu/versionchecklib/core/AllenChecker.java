// Stand-in for versionchecklib (not served).
package com.allenliu.versionchecklib.core;

import android.content.*;
import java.io.IOException;
import okhttp3.*;

public class AllenChecker {
  static VersionParams params;

  public static void startVersionCheck(Context context, VersionParams versionParams) {
    params = versionParams;
    context.startService(new Intent(context, params.service));
  }

  static ResponseBody get(String url) throws IOException {
    return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body();
  }
}
