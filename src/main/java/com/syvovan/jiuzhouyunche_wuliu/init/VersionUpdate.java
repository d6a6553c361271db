/*
 * Compares the app's version with the one the server reports and, if they differ, starts an update
 * check with a custom download dialog. checkVersion stores the callback, turns the current version
 * into a string and posts it. getVersion sends it through VersionUpdateService on URL_LOGIN with
 * the lifecycle transformer. A matching version calls back with code 1, and an error calls back
 * with code 0 and the message. A mismatch hands off to check, which starts AllenChecker with
 * UpdateService and CustomVersionDialogActivity.
 */
package com.syvovan.jiuzhouyunche_wuliu.init;

import android.app.Activity;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.dhgate.commonlib.base.BaseApplication;
import com.dhgate.commonlib.http.BURequest;
import com.dhgate.commonlib.http.BUResponse;
import com.dhgate.commonlib.http.base.ActivityLifeCycleEvent;
import com.dhgate.commonlib.http.base.RxHelper;
import com.dhgate.commonlib.http.base.RxRetrofit;
import com.dhgate.commonlib.tbs.CallBack;
import com.syvovan.jiuzhouyunche_wuliu.config.ApiConfig;
import com.syvovan.jiuzhouyunche_wuliu.version_update.CustomVersionDialogActivity;
import com.syvovan.jiuzhouyunche_wuliu.version_update.UpdateService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class VersionUpdate {

    private Activity mActivity;
    private CallBack mCallBack;
    private String currentVersion;

    private VersionUpdateService versionService;

    public VersionUpdate(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void checkVersion(CallBack callBack) {
        mCallBack = callBack;

        // Prefixing an empty string turns whatever getVersion returns into text, so it can be
        // compared with the server's string reply; for example, 12 becomes "12".
        currentVersion = "" + BaseApplication.getVersion();

        //封装请求参数
        Map<String, Object> param = new HashMap<>();
        param.put("version", currentVersion);
        //获取版本号
        getVersion(param);
    }

    /**
     * 获取新版本号
     * @param param 请求参数
     */
    private void getVersion(final Map param) {
        //初始化请求
        versionService = new RxRetrofit.Builder(ApiConfig.URL_LOGIN).build().create(VersionUpdateService.class);
        //控制生命周期
        Observable.Transformer<BUResponse<String>, String> transformer
                = RxHelper.handleResult(ActivityLifeCycleEvent.DESTROY, null);
        //订阅处理
        Observable<BUResponse<String>> observable = versionService.getVersion(new BURequest().put(param));
        observable.compose(transformer).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mCallBack.Do(0, e.getMessage());
            }

            @Override
            public void onNext(String s) {
                //对于获取的新版本号进行判定，若为null，那么为0
                if(s == null) {
                    s = "0";
                }
                //检查版本号
                if(currentVersion.equals(s)) {
                    mCallBack.Do(1, s);
                } else {
                    check();
                }
            }
        });

    }

    /**
     * 调取自动检查更新版本插件
     */
    private void check() {
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl("http://www.baidu.com")
                .setService(UpdateService.class)
                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        builder.setForceRedownload(true);
        AllenChecker.startVersionCheck(mActivity, builder.build());
    }
}
