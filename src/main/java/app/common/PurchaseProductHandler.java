package app.common;

import com.soldalio.naren.model.StorePurchaseInfoModel;

import app.util.text.LogFormatter;

/**
 * Once a store purchase result arrives, it logs the model and hands productId to the callback's
 * action.
 */
public final class PurchaseProductHandler extends e.x.c.l_2 implements e.x.b.l_2<StorePurchaseInfoModel, e.r_2> {
    public final PurchaseCallback callback;
    public final String productId;

    @Override
    public e.r_2 invoke(StorePurchaseInfoModel model) {
        long startTime = System.currentTimeMillis();
        long invokeStartTime = System.currentTimeMillis();
        e.x.c.j_2.e(model, "model");
        String message = "doPurchaseProduct: " + model;
        Object[] args = new Object[0];
        x.a.a.d.a(message, args);
        PurchaseCallback callback = this.callback;
        // The second argument is always null here. callback.extra is passed through unchanged.
        callback.action.invoke(this.productId, null, callback.extra);
        app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$1$$special$$inlined$let$lambda$1.invoke", System.currentTimeMillis() - invokeStartTime);
        e.r_2 unit = e.r_2.a;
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
