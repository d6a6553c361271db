/*
 * Retrofit interface whose single call posts a BURequest to METHOD_LOGIN_AUTO, resolved against
 * the base URL the builder is given.
 */
package com.syvovan.jiuzhouyunche_wuliu.init;

import com.dhgate.commonlib.http.BURequest;
import com.dhgate.commonlib.http.BUResponse;
import com.syvovan.jiuzhouyunche_wuliu.config.ApiConfig;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AutoLoginService {

    @POST(ApiConfig.METHOD_LOGIN_AUTO)
    Observable<BUResponse<String>> loginAuto(@Body BURequest burequest);
}
