/*
 * Callback run with a store purchase result. It logs the result, then hands the captured product
 * id and the chance context's model to that context's purchase action.
 */
package app.common;

import app.util.text.LogFormatter;
import com.soldalio.naren.model.StorePurchaseInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class PurchaseProductCallback extends Lambda<Unit> implements Function1<StorePurchaseInfoModel, Unit> {
    /**
     * Both are captured at construction and read on each invoke. A null chanceContext makes invoke
     * throw when it reaches the purchase action.
     */
    final public String productId;
    final public ChanceContext chanceContext;

    @Override
    public Unit invoke(StorePurchaseInfoModel it) {
        long startMillis = System.currentTimeMillis();
        long startMillis2 = System.currentTimeMillis();
        String message = "doPurchaseProduct: " + it;
        Object[] args = new Object[0];
        timber.log.Timber.v(message, args);
        ChanceContext context = this.chanceContext;
        // The purchase info itself is only logged. The action receives the product id, null as its
        // second argument and the chance model held by the same context.
        context.purchaseAction.invoke(this.productId, null, context.chanceModel);
        app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$2$$special$$inlined$let$lambda$1.invoke",
                System.currentTimeMillis() - startMillis2);
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startMillis,
                "com.soldalio.naren.common.ChanceManager$onResponseChance$2$$special$$inlined$let$lambda$1.invoke");
        return unit;
    }

    public PurchaseProductCallback(String productId, ChanceContext chanceContext) {
        super(1);
        long startMillis = System.currentTimeMillis();
        this.productId = productId;
        this.chanceContext = chanceContext;
        LogFormatter.reportElapsed(startMillis,
                "com.soldalio.naren.common.ChanceManager$onResponseChance$2$$special$$inlined$let$lambda$1.<init>");
    }
}
