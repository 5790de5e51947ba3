/*
 * Converts each Long tick of AppGlobalState's one-second interval to an Integer and records how
 * long the conversion took under a fixed metrics label.
 */
package app.foundation;

import io.reactivex.rxjava3.functions.Function;
import app.util.perf.Metrics;

public final class LongToIntMapper<T, R> implements Function<Long, Integer> {
    public static final LongToIntMapper INSTANCE;
    static {
        INSTANCE = new LongToIntMapper();
    }

    @Override
    public Integer apply(Long value) {
        long startTimeInMills = System.currentTimeMillis();
        // The cast keeps the low 32 bits, so values above Integer.MAX_VALUE wrap to negatives; a
        // one-second tick reaches that only after about 68 years.
        Integer k = Integer.valueOf((int)value.longValue());
        Metrics.record("com.soldalio.naren.foundation.AppGlobalState$_runningTimer$1.apply", System.currentTimeMillis() - startTimeInMills);
        return k;
    }

}
