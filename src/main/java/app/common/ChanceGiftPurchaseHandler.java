/*
 * Purchase callback for a chance response. invoke receives a StorePurchaseInfoModel and logs it at
 * verbose level through Timber. It then calls the holder's purchaseAction with the product id
 * fixed at construction, null, and the holder's chanceModel. The model argument is only logged,
 * not forwarded, so the product id drives the purchase.
 */
package app.common;

import com.soldalio.naren.model.StorePurchaseInfoModel;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChanceGiftPurchaseHandler
extends Lambda implements Function1 {
    public final String productId;
    /**
     * Supplies both the purchaseAction to call and the chanceModel passed to it.
     */
    public final ChanceOnResponseLambda4 chanceHolder;

    @Override
    public Unit invoke(Object p1) {
        long w = System.currentTimeMillis();
        StorePurchaseInfoModel storePurchaseInfoModel = (StorePurchaseInfoModel) p1;
        long l = System.currentTimeMillis();
        // A null model throws here, so nothing is logged or bought.
        Intrinsics.checkNotNullParameter(storePurchaseInfoModel, "model");
        String message = "doPurchaseProduct: " + storePurchaseInfoModel;
        Object[] args = new Object[0];
        timber.log.Timber.v(message, args);
        ChanceOnResponseLambda4 chanceHolder = this.chanceHolder;
        // The second argument is always null from this handler.
        chanceHolder.purchaseAction.invoke(this.productId, null, chanceHolder.chanceModel);
        app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$4$$special$$inlined$let$lambda$1.invoke", System.currentTimeMillis() - l);
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(w, "com.soldalio.naren.common.ChanceManager$onResponseChance$4$$special$$inlined$let$lambda$1.invoke");
        return result;
    }

    /**
     * The string argument becomes productId, the first value passed to purchaseAction.
     */
    public ChanceGiftPurchaseHandler(String string, ChanceOnResponseLambda4 chanceOnResponseLambda4) {
        super(1);
        long l = System.currentTimeMillis();
        this.productId = string;
        this.chanceHolder = chanceOnResponseLambda4;
        LogFormatter.reportElapsed(l, "com.soldalio.naren.common.ChanceManager$onResponseChance$4$$special$$inlined$let$lambda$1.<init>");
    }
}
