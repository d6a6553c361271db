/*
 * Asks the user for camera, phone-call and external-storage permissions through a themed
 * HiPermission dialog, then tells the caller when the check finishes. initPermisson stores the
 * callback and builds one PermissionItem per permission, each with a label and an icon. It then
 * starts a multi-permission check tinted with colorPrimary. Closing the dialog shows a toast, and
 * finishing calls back with code 1 and "success".
 */
package com.syvovan.jiuzhouyunche_wuliu.init;

import android.Manifest;
import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;

import com.dhgate.commonlib.tbs.CallBack;
import com.dhgate.commonlib.utils.DialogUtil;
import com.dhgate.commonlib.utils.ResourceUtil;
import com.syvovan.jiuzhouyunche_wuliu.R;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class CustomPermission {

    private Activity mActivity;
    private CallBack mCallBack;

    public CustomPermission(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 自定义权限申请封装
     * @param callBack 回调
     */
    public void initPermisson(CallBack callBack) {
        // The callback is kept in a field because onFinish runs later, and a second call before
        // then replaces it.
        mCallBack = callBack;

        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceUtil.getString(R.string.permission_cus_item_camera), R.drawable.permission_ic_camera));
        permissonItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, ResourceUtil.getString(R.string.permission_cus_item_phone), R.drawable.permission_ic_phone));
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceUtil.getString(R.string.permission_cus_item_storage), R.drawable.permission_ic_storage));

        // The tint color is resolved with the activity's theme, so a theme-dependent colorPrimary
        // matches the current screen.
        HiPermission.create(mActivity).permissions(permissonItems)
                .filterColor(ResourcesCompat.getColor(ResourceUtil.getResources(), R.color.colorPrimary, mActivity.getTheme()))
                .animStyle(R.style.PermissionAnimModal).style(R.style.PermissionStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        DialogUtil.makeToast(mActivity, R.string.permission_on_close);
                    }

                    @Override
                    public void onFinish() {
                        mCallBack.Do(1, "success");
                    }

                    // The caller hears only the overall finish; per-permission deny and grant
                    // events produce nothing here.
                    @Override
                    public void onDeny(String permisson, int position) {

                    }

                    @Override
                    public void onGuarantee(String permisson, int position) {

                    }
                });
    }
}
