/*
 * Network interceptor for the image OkHttp client, with one shared instance created in the static
 * initializer. intercept forwards the request and returns the response unchanged, and records how
 * long the call took to Metrics. The constructor and the class initializer each report their own
 * timing to LogFormatter.
 */
package com.soldalio.naren.di.module;

import app.extension.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ImageCacheInterceptor implements Interceptor {
    public static final ImageCacheInterceptor instance;

    static {
        long currentTimeMillis = System.currentTimeMillis();
        instance = new ImageCacheInterceptor();
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis,
                "com.soldalio.naren.di.module.NarenApiModule$provideImageOkHttpClient$cacheInterceptor$1.<clinit>");
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The request and response pass through unmodified, and no cache headers are added here.
        Response response = chain.proceed(chain.request());
        KeyboardUtils.isDebug();
        // The start time is taken before proceed, so the recorded duration covers the whole
        // downstream chain, including network I/O.
        app.util.perf.Metrics.record("com.soldalio.naren.di.module.NarenApiModule$provideImageOkHttpClient$cacheInterceptor$1.intercept",
                System.currentTimeMillis() - currentTimeMillis);
        return response;
    }

    public ImageCacheInterceptor() {
        long currentTimeMillis = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis,
                "com.soldalio.naren.di.module.NarenApiModule$provideImageOkHttpClient$cacheInterceptor$1.<init>");
    }
}
