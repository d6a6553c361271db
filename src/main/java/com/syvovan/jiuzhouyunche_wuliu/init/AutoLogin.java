/*
 * Sends an automatic-login request for a phone number and reports the server's answer through a
 * CallBack. autoLogin stores the callback and wraps the number in a parameter map. loginAuto
 * builds a Retrofit service on URL_LOGIN, posts the map as a BURequest, and applies a transformer
 * tied to the DESTROY lifecycle event. onNext hands the result string to the callback with code 1,
 * onCompleted saves the number to preferences, and onError closes the activity's Loading overlay.
 */
package com.syvovan.jiuzhouyunche_wuliu.init;

import android.app.Activity;

import com.dhgate.commonlib.http.BURequest;
import com.dhgate.commonlib.http.BUResponse;
import com.dhgate.commonlib.http.base.ActivityLifeCycleEvent;
import com.dhgate.commonlib.http.base.RxHelper;
import com.dhgate.commonlib.http.base.RxRetrofit;
import com.dhgate.commonlib.tbs.CallBack;
import com.dhgate.commonlib.utils.PrefUtils;
import com.syvovan.jiuzhouyunche_wuliu.config.ApiConfig;
import com.syvovan.jiuzhouyunche_wuliu.loading.Loading;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class AutoLogin {

    private Activity mActivity;
    private CallBack mCallBack;

    private AutoLoginService loginService;

    public AutoLogin(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The observer reads mCallBack when the reply arrives, so calling this again before then makes
     * the earlier request report to the newer callback.
     */
    public void autoLogin(String telephone, CallBack callBack) {
        mCallBack = callBack;

        //设置post请求参数
        Map<String, Object> param = new HashMap<>();
        param.put("telephone", telephone);

        loginAuto(param);
    }

    /**
     * 自动登录
     * @param param 请求参数
     */
    private void loginAuto(final Map param) {
        //初始化请求
        loginService = new RxRetrofit.Builder(ApiConfig.URL_LOGIN).build().create(AutoLoginService.class);
        //控制生命周期
        Observable.Transformer<BUResponse<String>, String> transformer
                = RxHelper.handleResult(ActivityLifeCycleEvent.DESTROY, null);
        //订阅处理
        Observable<BUResponse<String>> observable = loginService.loginAuto(new BURequest().put(param));
        observable.compose(transformer).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                String telephone = param.get("telephone").toString();
                PrefUtils.setSettingString(mActivity, PrefUtils.SettingsField.PHONE, telephone);
            }

            @Override
            public void onError(Throwable e) {
                //关闭弹出框
                Loading.getInstance(mActivity).close();
            }

            @Override
            public void onNext(String s) {
                //返回账号信息结果
                mCallBack.Do(1, s);
            }
        });
    }
}
