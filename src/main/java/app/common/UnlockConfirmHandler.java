/*
 * Confirm-button callback of an unlock dialog. It takes the purchase context from the
 * PurchaseHolder (StorePurchaseManager, activity, product type, target id and didUnlockHandler)
 * plus the purchase info model. It then branches on the balance. With enough balance, it asks
 * StorePurchaseManager to unlock the product and reports back through a DidUnlockCallback that
 * wraps didUnlockHandler. Otherwise it opens the obtain-diamonds flow for the missing amount.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.StoreProductType;
import com.soldalio.naren.model.StorePurchaseInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlockConfirmHandler extends Lambda<Unit> implements Function1<com.kongzue.dialogx.dialogs.CustomDialog, Unit> {

    public final PurchaseHolder holder;
    public final StorePurchaseInfoModel info;

    public UnlockConfirmHandler(PurchaseHolder holder, StorePurchaseInfoModel info) {
        super(1);
        this.holder = holder;
        this.info = info;
    }

    @Override
    public Unit invoke(com.kongzue.dialogx.dialogs.CustomDialog it) {
        timber.log.Timber.v("did confirm button");
        StorePurchaseManager storePurchaseManager = this.holder.this$0;
        Activity activity = this.holder.val$activity;
        StoreProductType productType = this.holder.val$productType;
        Integer targetId = this.holder.val$targetId;
        StorePurchaseInfoModel model = this.info;
        Function1 didUnlockHandler = this.holder.didUnlockHandler;
        // activity, productType, model and didUnlockHandler must be non-null; targetId may be null
        // and is passed to unlock as it is.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(productType, "productType");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(didUnlockHandler, "didUnlockHandler");
        if (model.getHasEnoughBalance()) {
            timber.log.Timber.v("has enough balance");
            storePurchaseManager.unlock(productType, targetId, new DidUnlockCallback(didUnlockHandler));
        } else {
            timber.log.Timber.v("has NOT enough balance");
            // Mask 12 (4 + 8) makes showObtainDiamondsWithDefaults$default use its defaults for
            // the last two parameters instead of the two nulls.
            DiamondManager.showObtainDiamondsWithDefaults$default(storePurchaseManager.diamondManager, activity, model.getInsufficientDiamondsAmount(), null, null, 12);
        }

        return Unit.INSTANCE;
    }
}
