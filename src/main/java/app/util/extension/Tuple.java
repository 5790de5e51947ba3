/*
 * Creates one Tuple at class initialisation and exposes it as INSTANCE. The class carries no state
 * or behaviour beyond timing its own construction.
 */
package app.util.extension;

import app.util.text.LogFormatter;

public final class Tuple {
    public static final Tuple INSTANCE;

    public Tuple() {
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.Tuple.<init>");
    }

    static {
        long currentTimeMillis = System.currentTimeMillis();
        INSTANCE = new Tuple();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.Tuple.<clinit>");
    }
}
