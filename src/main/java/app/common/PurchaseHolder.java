/*
 * Holds what a later purchase step needs. this$0 holds the StorePurchaseManager, the val$ fields
 * hold the activity, product type and target id, and didUnlockHandler holds the unlock callback.
 * All are final and set by the constructor. val$targetId is a boxed Integer, so it can be null.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.StoreProductType;

import kotlin.jvm.functions.Function1;

/** What StorePurchaseManager.buy keeps for UnlockConfirmHandler (the confirm tap of its popup). */
public final class PurchaseHolder {
    public final StorePurchaseManager this$0;
    public final Activity val$activity;
    public final StoreProductType val$productType;
    public final Integer val$targetId;
    public final Function1 didUnlockHandler;

    public PurchaseHolder(StorePurchaseManager manager, Activity activity, StoreProductType productType,
            Integer targetId, Function1 didUnlockHandler) {
        this.this$0 = manager;
        this.val$activity = activity;
        this.val$productType = productType;
        this.val$targetId = targetId;
        this.didUnlockHandler = didUnlockHandler;
    }
}
