package com.soldalio.naren.di.module;

/**
 * Holds no state; construction only records its own timing under this class name.
 */
public final class NarenApiModule {
    public NarenApiModule() {
        long currentTimeMillis = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.di.module.NarenApiModule.<init>");
    }
}
