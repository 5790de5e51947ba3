/*
 * Property delegate built on ObservableProperty that forwards each write to two listeners, both
 * given the old and new values. The before listener runs while the old value is still stored, and
 * the after listener runs once the new value is in place.
 */
package app.util.extension;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class VetoableProperty extends ObservableProperty {
    public final Function2 $afterChangeListener;
    public final Function2 $beforeChangeListener;
    public final Object $initialValue;

    // Invoked after the value has changed.
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(property, "property");
        // An exception from this listener propagates out of the setter after the new value has
        // already been stored.
        this.$afterChangeListener.invoke(oldValue, newValue);
        Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$3.afterChange", System.currentTimeMillis() - currentTimeMillis);
    }

    // Invoked before the value changes; the change is always accepted.
    @Override
    public boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(property, "property");
        // The listener's return value is discarded. If the listener throws, the write is abandoned
        // before the new value is stored.
        this.$beforeChangeListener.invoke(oldValue, newValue);
        Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$3.beforeChange", System.currentTimeMillis() - currentTimeMillis);
        return true;
    }

    public VetoableProperty(Function2 beforeChangeListener, Function2 afterChangeListener, Object initialValue, Object value) {
        // value becomes the starting stored value, which the superclass holds.
        super(value);
        long currentTimeMillis = System.currentTimeMillis();
        this.$beforeChangeListener = beforeChangeListener;
        this.$afterChangeListener = afterChangeListener;
        this.$initialValue = initialValue;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$setValue$3.<init>");
    }
}
