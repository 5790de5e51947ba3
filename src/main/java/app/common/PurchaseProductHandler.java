/*
 * A Kotlin Function1 callback that receives a store purchase model, logs it at verbose level
 * through Timber, and then forwards the stored product id to the stored PurchaseCallback's action.
 * Elapsed time is recorded in Metrics and through LogFormatter.
 */
package app.common;

import com.soldalio.naren.model.StorePurchaseInfoModel;

import app.util.text.LogFormatter;

public final class PurchaseProductHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<StorePurchaseInfoModel, kotlin.Unit> {
    public final PurchaseCallback callback;
    public final String productId;

    @Override
    public kotlin.Unit invoke(StorePurchaseInfoModel model) {
        long startTime = System.currentTimeMillis();
        long invokeStartTime = System.currentTimeMillis();
        // A null model is rejected with an exception before anything is logged or forwarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        String message = "doPurchaseProduct: " + model;
        Object[] args = new Object[0];
        timber.log.Timber.v(message, args);
        PurchaseCallback callback = this.callback;
        // The model itself is not passed on. The action gets the product id given at construction,
        // null as its second argument and the callback's extra value.
        callback.action.invoke(this.productId, null, callback.extra);
        app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$1$$special$$inlined$let$lambda$1.invoke", System.currentTimeMillis() - invokeStartTime);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.ChanceManager$onResponseChance$1$$special$$inlined$let$lambda$1.invoke");
        return unit;
    }

    public PurchaseProductHandler(String productId, PurchaseCallback callback) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.productId = productId;
        this.callback = callback;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.ChanceManager$onResponseChance$1$$special$$inlined$let$lambda$1.<init>");
    }
}
