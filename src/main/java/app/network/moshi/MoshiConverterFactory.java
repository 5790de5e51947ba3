/*
 * Supplies Retrofit with Moshi-based converters for request and response bodies. Both factory
 * methods ask Moshi for an adapter keyed by the type and its JSON qualifier annotations. They wrap
 * that adapter according to three flags fixed at construction and hand the result to
 * MoshiRequestBodyConverter or MoshiResponseBodyConverter.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} which uses Moshi for converting to and from JSON.
 * <p>
 * This converter assumes that it can handle all types.
 */
public final class MoshiConverterFactory extends Converter.Factory {

    public final Moshi moshi;
    /**
     * Both factory methods apply these flags in the same order: withNullable first, then
     * withDefaults, then withLenient, each wrapping the adapter returned by the step before.
     */
    public final boolean withNullable;
    public final boolean withDefaults;
    public final boolean withLenient;

    public MoshiConverterFactory(Moshi moshi, boolean withNullable, boolean withDefaults, boolean withLenient) {
        long startNanoseconds = System.currentTimeMillis();
        this.moshi = moshi;
        this.withNullable = withNullable;
        this.withDefaults = withDefaults;
        this.withLenient = withLenient;
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiConverterFactory.<init>");
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        long startNanoseconds = System.currentTimeMillis();
        // Qualifiers come from the parameter annotations only; methodAnnotations do not affect
        // which adapter Moshi picks.
        JsonAdapter adapter = moshi.adapter(type, jsonAnnotations(parameterAnnotations), null);
        if (withNullable) {
            adapter = adapter.serializeNulls();
        }
        if (withDefaults) {
            // The withDefaults flag maps to nullSafe: a null value is written as JSON null, and a
            // JSON null is read back as null without reaching the wrapped adapter.
            adapter = adapter.nullSafe();
        }

        if (withLenient) {
            adapter = adapter.lenient();
        }

        MoshiRequestBodyConverter<Object> moshiRequestBodyConverter = new MoshiRequestBodyConverter<>(adapter);
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiConverterFactory.requestBodyConverter");
        // Never null, so Retrofit never consults converter factories registered after this one for
        // any body type.
        return moshiRequestBodyConverter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        long startNanoseconds = System.currentTimeMillis();
        JsonAdapter adapter = moshi.adapter(type, jsonAnnotations(annotations), null);
        if (withNullable) {
            adapter = adapter.serializeNulls();
        }
        if (withDefaults) {
            adapter = adapter.nullSafe();
        }

        if (withLenient) {
            adapter = adapter.lenient();
        }

        MoshiResponseBodyConverter<Object> moshiResponseBodyConverter = new MoshiResponseBodyConverter<>(adapter);
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiConverterFactory.responseBodyConverter");
        return moshiResponseBodyConverter;
    }

    /**
     * Collects the annotations that are marked as JSON qualifiers.
     */
    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        long startNanoseconds = System.currentTimeMillis();
        Set result = null;

        for (Annotation annotation : annotations) {
            // Keeps an annotation only if its own type is marked @JsonQualifier; for example, a
            // parameter carrying Retrofit's @Body plus one qualifier yields a set holding just the
            // qualifier.
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet();
                }

                result.add(annotation);
            }
        }

        // The set is created only when a qualifier is found and comes back unmodifiable, or as the
        // shared empty set when nothing matched; LinkedHashSet keeps qualifiers in declaration
        // order.
        Set set = result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();

        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.moshi.MoshiConverterFactory.jsonAnnotations");
        return set;
    }

}
