/*
 * Moshi adapter factory that supplies EnumJsonAdapter, wrapped with nullSafe, for unannotated enum
 * classes that implement RawWrapper. It declines every other request by returning null, which lets
 * Moshi try its other factories.
 */
package app.util.moshi;

import com.soldalio.naren.data.RawWrapper;
import app.util.text.LogFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class EnumJsonAdapterFactory implements JsonAdapter.Factory {
    public EnumJsonAdapterFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.moshi.EnumJsonAdapterFactory.<init>");
    }

    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(set, "annotations");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Qualifier annotations and parameterized types are declined; only a plain Class with an
        // empty annotation set passes.
        if (!set.isEmpty() || !(type instanceof Class)) {
            LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.moshi.EnumJsonAdapterFactory.create");
            return null;
        }
        Class cls = (Class) type;
        // Enums without RawWrapper, and classes that are not enums, are left to other factories.
        if (!cls.isEnum() || !RawWrapper.class.isAssignableFrom(cls)) {
            LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.moshi.EnumJsonAdapterFactory.create");
            return null;
        }
        // Each create call builds a new adapter, repeating the reflection and map building;
        // nullSafe reads and writes JSON null without reaching the adapter.
        JsonAdapter adapter = new EnumJsonAdapter(cls).nullSafe();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.moshi.EnumJsonAdapterFactory.create");
        return adapter;
    }
}
