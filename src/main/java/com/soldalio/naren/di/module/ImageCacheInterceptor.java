package com.soldalio.naren.di.module;

import d.z.a.l.i_2;

import e.x.c.Intrinsics;

import java.io.IOException;

import r.b0;
import r.l0;
import r.q0.h.g;

/**
 * OkHttp-style interceptor that forwards the request unchanged and returns the downstream response
 * as is.
 */
public final class ImageCacheInterceptor implements b0 {
    /**
     * Single shared instance; the class has no fields, so one object serves every client.
     */
    public static final ImageCacheInterceptor instance;

    static {
        long currentTimeMillis = System.currentTimeMillis();
        instance = new ImageCacheInterceptor();
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis,
                "com.soldalio.naren.di.module.NarenApiModule$provideImageOkHttpClient$cacheInterceptor$1.<clinit>");
    }

    @Override // r.b0
    public final l0 a(b0.a chain) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.e(chain, "chain");
        // Cast assumes the chain is the real chain implementation; any other chain type throws
        // ClassCastException.
        g realChain = (g) chain;
        // Proceeds with the chain's own request, so nothing is rewritten before sending.
        l0 response = realChain.c(realChain.f);
        i_2.E();
        // Elapsed time covers the whole downstream call, including the network round trip.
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
