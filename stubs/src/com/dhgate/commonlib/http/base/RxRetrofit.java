// Stand-in for commonlib (not served).
package com.dhgate.commonlib.http.base;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxRetrofit {
  public static class Builder {
    private final String mBaseUrl;

    public Builder(String baseUrl) { mBaseUrl = baseUrl; }

    public Retrofit build() {
      return new Retrofit.Builder().baseUrl(mBaseUrl).addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }
  }
}
