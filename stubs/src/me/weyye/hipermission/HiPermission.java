// Stand-in for HiPermission (not served).
package me.weyye.hipermission;

import android.app.*;
import android.content.Context;
import android.os.Bundle;
import android.widget.*;
import java.util.*;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class HiPermission extends Fragment {
  private final List<String> mMissing = new ArrayList<>();
  private Activity mActivity;
  private List<PermissionItem> mItems;
  private int mStyle;
  private PermissionCallback mCallback;

  public static HiPermission create(Context context) {
    HiPermission permission = new HiPermission();
    permission.mActivity = (Activity) context;
    return permission;
  }

  public HiPermission permissions(List<PermissionItem> items) { mItems = items; return this; }

  /**
   * The colour is ignored in this stub, unlike HiPermission, which tints the permission icons with
   * it.
   */
  public HiPermission filterColor(int color) { return this; }

  /**
   * The style is ignored here too, while the library applies it as the permission screen's
   * animation.
   */
  public HiPermission animStyle(int style) { return this; }

  public HiPermission style(int style) { mStyle = style; return this; }

  public void checkMutiPermission(PermissionCallback callback) {
    mCallback = callback;
    LinearLayout list = new LinearLayout(mActivity);
    list.setOrientation(LinearLayout.VERTICAL);
    for (PermissionItem item : mItems) {
      if (mActivity.checkSelfPermission(item.permission) == PERMISSION_GRANTED) continue;
      mMissing.add(item.permission);
      TextView name = new TextView(mActivity);
      name.setText(item.name);
      name.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
      list.addView(name);
    }
    if (mMissing.isEmpty()) {
      callback.onFinish();
    } else {
      new AlertDialog.Builder(mActivity, mStyle).setView(list).setOnCancelListener(d -> callback.onClose())
          .setPositiveButton(android.R.string.ok, (d, w) -> mActivity.getFragmentManager().beginTransaction().add(this, null).commit())
          .show();
    }
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    requestPermissions(mMissing.toArray(new String[0]), 1);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    int granted = 0;
    for (int i = 0; i < permissions.length; i++) {
      if (results[i] != PERMISSION_GRANTED) {
        mCallback.onDeny(permissions[i], i);
      } else {
        mCallback.onGuarantee(permissions[i], i);
        granted++;
      }
    }
    if (granted == permissions.length) mCallback.onFinish();
  }
}
