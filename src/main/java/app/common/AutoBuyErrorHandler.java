/*
 * Error callback paired with the automatic diamond order. invoke only checks that the NetworkError
 * argument is non-null, records how long that took and returns Unit, with no toast or log. One
 * shared instance is built when the class loads.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AutoBuyErrorHandler
extends Lambda implements Function1 {
  /**
   * Built once in the static block, so callers reuse it rather than creating new handlers.
   */
  public static final AutoBuyErrorHandler instance;

  @Override
  public Unit invoke(Object p1) {
    long w = System.currentTimeMillis();
    NetworkError networkError = (NetworkError) p1;
    long l = System.currentTimeMillis();
    // Passing null throws here, before any timing is recorded.
    Intrinsics.checkNotNullParameter(networkError, "networkError");
    app.util.perf.Metrics.record("com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$2.invoke", System.currentTimeMillis() - l);
    Unit result = Unit.INSTANCE;
    LogFormatter.reportElapsed(w, "com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$2.invoke");
    return result;
  }

  public AutoBuyErrorHandler() {
    super(1);
    long l = System.currentTimeMillis();
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$2.<init>");
  }

  static {
    long l = System.currentTimeMillis();
    // Runs once on class load, so the constructor's own timing is reported only that one time.
    AutoBuyErrorHandler autoBuyErrorHandler = new AutoBuyErrorHandler();
    instance = autoBuyErrorHandler;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$2.<clinit>");
  }
}
