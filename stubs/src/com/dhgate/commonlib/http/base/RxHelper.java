// Stand-in for commonlib (not served).
package com.dhgate.commonlib.http.base;

import android.os.*;
import com.dhgate.commonlib.http.BUResponse;
import rx.Observable;
import rx.schedulers.Schedulers;

public class RxHelper {
  public static <T> Observable.Transformer<BUResponse<T>, T> handleResult(ActivityLifeCycleEvent event, Object lifecycle) {
    return observable -> observable.subscribeOn(Schedulers.io())
        .flatMap(r -> r.code == 1 ? Observable.just(r.data) : Observable.<T>error(new Exception(r.message)))
        .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
  }
}
