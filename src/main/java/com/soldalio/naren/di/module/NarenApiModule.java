package com.soldalio.naren.di.module;

/**
 * Holds no state; construction only records its own timing under this class name.
 */
public final class NarenApiModule {
    public NarenApiModule() {
        long currentTimeMillis = System.currentTimeMillis();
        d.e.a.a.a.D0(currentTimeMillis, "com.soldalio.naren.di.module.NarenApiModule.<init>");
    }
}
