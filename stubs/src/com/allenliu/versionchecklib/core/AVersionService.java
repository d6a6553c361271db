// Stand-in for versionchecklib (not served).
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.*;

public abstract class AVersionService extends Service {
  @Override
  public IBinder onBind(Intent intent) { return null; }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    new Thread(() -> {
      try {
        String response = AllenChecker.get(AllenChecker.params.requestUrl).string();
        new Handler(Looper.getMainLooper()).post(() -> onResponses(response));
      } catch (Exception e) {
        stopSelf();
      }
    }).start();
    return START_NOT_STICKY;
  }

  public abstract void onResponses(String response);

  public void showVersionDialog(String downloadUrl, String title, String message) {
    startActivity(new Intent(this, AllenChecker.params.dialog).putExtra("url", downloadUrl).putExtra("title", title)
        .putExtra("message", message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    stopSelf();
  }
}
