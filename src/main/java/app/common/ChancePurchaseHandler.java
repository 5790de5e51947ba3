/*
 * Purchase callback for a chance response, paired with ChanceOnResponseLambda3. invoke takes a
 * StorePurchaseInfoModel, logs it at verbose level, then calls the holder's purchaseAction with
 * the captured product id, null, and the holder's chanceModel. The model itself is not forwarded,
 * only written to the log.
 */
package app.common;

import com.soldalio.naren.model.StorePurchaseInfoModel;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChancePurchaseHandler
extends Lambda implements Function1 {
  public final String productId;
  /**
   * Gives both the action to run and the chanceModel it receives.
   */
  public final ChanceOnResponseLambda3 chanceHolder;

  @Override
  public Unit invoke(Object p1) {
    long w = System.currentTimeMillis();
    StorePurchaseInfoModel model = (StorePurchaseInfoModel) p1;
    long l = System.currentTimeMillis();
    // Throws on a null model before the purchase is started.
    Intrinsics.checkNotNullParameter(model, "model");
    String message = "doPurchaseProduct: " + model;
    Object[] args = new Object[0];
    timber.log.Timber.v(message, args);
    ChanceOnResponseLambda3 chanceHolder = this.chanceHolder;
    // The middle argument is always null from this handler.
    chanceHolder.purchaseAction.invoke(this.productId, null, chanceHolder.chanceModel);
    app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$3$$special$$inlined$let$lambda$1.invoke", System.currentTimeMillis() - l);
    Unit result = Unit.INSTANCE;
    LogFormatter.reportElapsed(w, "com.soldalio.naren.common.ChanceManager$onResponseChance$3$$special$$inlined$let$lambda$1.invoke");
    return result;
  }

  /**
   * The string argument is stored as productId and later passed first to purchaseAction.
   */
  public ChancePurchaseHandler(String string, ChanceOnResponseLambda3 chanceOnResponseLambda3) {
    super(1);
    long l = System.currentTimeMillis();
    this.productId = string;
    this.chanceHolder = chanceOnResponseLambda3;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.ChanceManager$onResponseChance$3$$special$$inlined$let$lambda$1.<init>");
  }
}
