// Stand-in for versionchecklib (not served).
package com.allenliu.versionchecklib.core;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import java.io.*;

public class VersionDialogActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    new AlertDialog.Builder(this).setTitle(intent.getStringExtra("title")).setMessage(intent.getStringExtra("message"))
        .setPositiveButton(android.R.string.ok, (d, w) -> download(intent.getStringExtra("url")))
        .setNegativeButton(android.R.string.cancel, (d, w) -> finish()).show();
  }

  private void download(String url) {
    File apk = new File(getExternalCacheDir(), Uri.parse(url).getLastPathSegment());
    new Thread(() -> {
      try {
        if (AllenChecker.params.forceRedownload || !apk.exists()) {
          try (OutputStream out = new FileOutputStream(apk)) {
            out.write(AllenChecker.get(url).bytes());
          }
        }
        runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")));
      } catch (IOException e) {
        apk.delete();
      }
      runOnUiThread(this::finish);
    }).start();
  }
}
