/*
 * Two-argument callback that discards both values and returns Unit. It is exposed as INSTANCE,
 * built once during class initialisation.
 */
package app.util.extension;

import app.util.text.LogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SetValueLambda2 extends Lambda implements Function2 {
    public static final SetValueLambda2 INSTANCE;

    static {
        long currentTimeMillis = System.currentTimeMillis();
        INSTANCE = new SetValueLambda2();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$2.<clinit>");
    }

    @Override
    public final Object invoke(Object oldValue, Object newValue) {
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(System.currentTimeMillis(), "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$2.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$2.invoke");
        return unit;
    }

    public SetValueLambda2() {
        // The superclass records an arity of 2, matching invoke's two parameters.
        super(2);
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$2.<init>");
    }
}
