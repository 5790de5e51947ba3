/*
 * Two-argument callback that ignores both values and returns Unit. It is shared through the
 * INSTANCE that is created once, when the class is initialised.
 */
package app.util.extension;

import app.util.text.LogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SetValueLambda1 extends Lambda implements Function2 {
    public static final SetValueLambda1 INSTANCE;

    static {
        long currentTimeMillis = System.currentTimeMillis();
        INSTANCE = new SetValueLambda1();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$1.<clinit>");
    }

    @Override
    public final Object invoke(Object oldValue, Object newValue) {
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(System.currentTimeMillis(), "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$1.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$1.invoke");
        return unit;
    }

    public SetValueLambda1() {
        // Arity 2 matches the two-argument invoke required by Function2.
        super(2);
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$1.<init>");
    }
}
