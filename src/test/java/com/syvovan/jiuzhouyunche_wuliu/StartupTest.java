/*
 * Robolectric tests of the startup steps against a local HTTP server that answers the app's
 * backend calls and serves update files. Before each test the server starts on a free port with
 * data from stubs/server.properties, and the JVM proxy settings route the app's requests to it.
 * settle() lets worker threads finish and runs what they post to the main looper. screen() runs
 * the whole launcher and reports what it shows, and StartApp uses it outside the tests.
 */
package com.syvovan.jiuzhouyunche_wuliu;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dhgate.commonlib.tbs.CallBack;
import com.dhgate.commonlib.utils.PrefUtils;
import com.sun.net.httpserver.HttpServer;
import com.syvovan.jiuzhouyunche_wuliu.init.*;
import com.syvovan.jiuzhouyunche_wuliu.loading.*;
import com.syvovan.jiuzhouyunche_wuliu.version_update.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import stubserver.AppServer;

import static android.Manifest.permission.*;
import static android.content.DialogInterface.*;
import static com.dhgate.commonlib.utils.PrefUtils.SettingsField.PHONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
  final Application app = RuntimeEnvironment.getApplication();
  final Properties data = new Properties();
  /**
   * Each CallBack call is recorded as "code:msg", so a test checks the whole sequence at once; one
   * successful call prints as [1:success].
   */
  private final List<String> calls = new ArrayList<>();
  private final CallBack callBack = (code, msg) -> calls.add(code + ":" + msg);
  /**
   * A plain host activity for running the helper classes without the launcher's own startup chain.
   */
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  private HttpServer server;

  @Before
  public void startServer() throws IOException {
    // Relative path, so the tests must run with the project root as working directory.
    data.load(new FileReader("stubs/server.properties"));
    // Port 0 lets the system pick a free port; files under target are served for paths below
    // /uploads/android/.
    server = AppServer.start(0, data, "target");
    // Clients that honour the standard proxy properties send every request here whatever host the
    // URL names, so the app's URLs need no change.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    // With all three granted, the permission step finishes without a dialog unless a test denies
    // one.
    shadowOf(app).grantPermissions(CAMERA, CALL_PHONE, WRITE_EXTERNAL_STORAGE);
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  /**
   * Sleeps 50 ms and then runs the due main-looper tasks, 100 times, about 5 s in all, so network
   * and download threads can finish and their posted results run; a slower reply would be missed.
   */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Takes the service the version check started (getNextStartedService removes it from the queue),
   * runs it as UpdateService with that intent, and returns the activity it starts, or null if
   * none.
   */
  private Intent runUpdateCheck() throws InterruptedException {
    Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    settle();
    return shadowOf(app).getNextStartedActivity();
  }

  /** Starts the launcher as a user would, with the number of an earlier login, and tells what it shows. */
  String screen(String phone) throws InterruptedException {
    // Storing null removes the key, which is how a start with no earlier login is simulated.
    PrefUtils.setSettingString(app, PHONE, phone);
    // setupActivity runs onCreate through onResume, which starts the startup chain.
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    settle();
    // peek leaves the service queued so runUpdateCheck can take it; when no update check was
    // started, next stays null.
    Intent next = shadowOf(app).peekNextStartedService() == null ? null : runUpdateCheck();
    // The account is read from the first child of the content frame, the TextView MainActivity
    // sets as its content; the result reads like account: X\noverlay showing: false\nlast toast:
    // null\nnext activity started: null.
    return "account: " + ((TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getText()
        + "\noverlay showing: " + main.findViewById(R.id.load_avi1).isShown()
        + "\nlast toast: " + ShadowToast.getTextOfLatestToast()
        + "\nnext activity started: " + (next == null ? null : next.getComponent().getClassName());
  }

  @Test
  public void permissionsCallBackSuccessOrListMissingOnes() throws Exception {
    new CustomPermission(activity).initPermisson(callBack);
    // After the first call succeeds, storage is denied, so the second call must list only the
    // storage item.
    shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
    new CustomPermission(activity).initPermisson(callBack);
    ViewGroup list = (ViewGroup) shadowOf(getLatestAlertDialog()).getView();
    assertEquals(app.getString(R.string.permission_cus_item_storage), ((TextView) list.getChildAt(0)).getText().toString());
    // Cancelling must give the closing toast and no second callback, so calls holds only the first
    // success.
    getLatestAlertDialog().cancel();
    settle();
    assertEquals(app.getString(R.string.permission_on_close), ShadowToast.getTextOfLatestToast());
    assertEquals("[1:success]", calls.toString());
  }

  @Test
  public void loadingOverlayShowsAndClosesAndScreenFinishesOnBroadcast() throws Exception {
    Loading loading = Loading.getInstance(activity);
    loading.show();
    assertTrue(activity.findViewById(R.id.load_avi1).isShown());
    loading.close();
    assertFalse(activity.findViewById(R.id.load_avi1).isShown());
    // The full-screen style is reached through private methods by reflection; showStyle1 is
    // expected to start LoadingSimple, which is built here from the started intent.
    ReflectionHelpers.callInstanceMethod(loading, "showStyle1");
    Activity screen = Robolectric.buildActivity(LoadingSimple.class, shadowOf(app).getNextStartedActivity()).setup().get();
    // Closing must reach that separate screen, which finishes on the close broadcast.
    ReflectionHelpers.callInstanceMethod(loading, "closeStyle1");
    settle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void newVersionIsDownloadedAndInstalledOrCancelled() throws Exception {
    // The server now reports version 2, and the one-byte file is the APK it serves from target.
    data.setProperty("version", "2");
    Files.write(Paths.get("target/jiuzhouyunche_wuliu_app.apk"), new byte[] {7});
    new VersionUpdate(activity).checkVersion(callBack);
    settle();
    Intent offer = runUpdateCheck();
    // Cancel first, which must only close the dialog; then OK, which downloads the file and starts
    // the installer.
    for (int button : new int[] {BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
      Activity dialog = Robolectric.buildActivity(CustomVersionDialogActivity.class, offer).setup().get();
      getLatestAlertDialog().getButton(button).performClick();
      settle();
      assertTrue(dialog.isFinishing());
    }
    // The install intent must point at a file holding the served byte, and it must be the only
    // activity started, so cancelling started none.
    Intent install = shadowOf(app).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertArrayEquals(new byte[] {7}, Files.readAllBytes(Paths.get(install.getData().getPath())));
    assertNull(shadowOf(app).getNextStartedActivity());
    // An offered update must give no callback to the caller.
    assertTrue(calls.isEmpty());
  }

  @Test
  public void autoLoginSavesKnownNumberOrClosesOverlay() throws Exception {
    Loading.getInstance(activity).show();
    // This number has no account entry, so the server answers code 0; the overlay must close and
    // nothing be saved.
    new AutoLogin(activity).autoLogin("13900000000", callBack);
    settle();
    assertFalse(Loading.getInstance(activity).isShowing());
    assertNull(PrefUtils.getSettingString(app, PHONE));
    // A known number must call back with code 1 and the account text from the properties, and be
    // saved for the next start.
    new AutoLogin(activity).autoLogin("13800138000", callBack);
    settle();
    assertEquals("[1:" + data.getProperty("account.13800138000") + "]", calls.toString());
    assertEquals("13800138000", PrefUtils.getSettingString(app, PHONE));
  }

  @Test
  public void launcherShowsAccountOfSavedNumberOrClosesOverlayWhenServerIsDown() throws Exception {
    String account = data.getProperty("account.13800138000");
    assertTrue(screen("13800138000").startsWith("account: " + account + "\noverlay showing: false"));
    // With the server gone the login fails and the account text stays empty, but the overlay must
    // still close.
    server.stop(0);
    assertTrue(screen("13800138000").startsWith("account: \noverlay showing: false"));
  }
}
