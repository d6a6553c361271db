/*
 * Retrofit interface with one call that posts a BURequest to METHOD_GET_VERSION, relative to the
 * base URL given when it is built.
 */
package com.syvovan.jiuzhouyunche_wuliu.init;

import com.dhgate.commonlib.http.BURequest;
import com.dhgate.commonlib.http.BUResponse;
import com.syvovan.jiuzhouyunche_wuliu.config.ApiConfig;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface VersionUpdateService {

    @POST(ApiConfig.METHOD_GET_VERSION)
    Observable<BUResponse<String>> getVersion(@Body BURequest burequest);
}
