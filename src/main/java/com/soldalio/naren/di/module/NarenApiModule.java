package com.soldalio.naren.di.module;

import android.content.Context;

import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;
import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import app.network.NarenService;
import app.network.moshi.MoshiConverterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Provides the HTTP stack of the app's API: the OkHttp clients, Retrofit (with the project's own
 * MoshiConverterFactory) and NarenService. The base URL is a setting: the system property
 * naren.api.url, else the string resource api_base_url.
 */
public final class NarenApiModule {
    /** Set by provideOkHttpClient, which the component always calls before provideRetrofit. */
    private Context context;

    public NarenApiModule() {
        long currentTimeMillis = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.di.module.NarenApiModule.<init>");
    }

    public static String apiBaseUrl(Context context) {
        String url = System.getProperty("naren.api.url");
        if (url == null || url.isEmpty()) url = context.getString(R.string.api_base_url);
        return url.endsWith("/") ? url : url + "/";
    }

    public final OkHttpClient provideImageOkHttpClient(CoreApplication application) {
        return new OkHttpClient.Builder().addNetworkInterceptor(ImageCacheInterceptor.instance).build();
    }

    /** Every API request carries the login ticket, when there is one, as a bearer token. */
    public final OkHttpClient provideOkHttpClient(CoreApplication application) {
        this.context = application;
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = application.authManager != null ? application.authManager.getToken() : null;
                    Request request = chain.request();
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
        return new Retrofit.Builder()
                .baseUrl(apiBaseUrl(context))
                .client(okHttpClient)
                .addConverterFactory(new MoshiConverterFactory(moshi, false, false, false))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public final NarenService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(NarenService.class);
    }
}
