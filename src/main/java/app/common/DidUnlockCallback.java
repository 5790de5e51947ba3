package app.common;

import com.soldalio.naren.model.StorePurchaseInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The unlock went through: hands the server's purchase info to the caller's handler. */
public final class DidUnlockCallback implements Function1<StorePurchaseInfoModel, Unit> {
    public final Function1 didUnlockHandler;

    public DidUnlockCallback(Function1 didUnlockHandler) {
        this.didUnlockHandler = didUnlockHandler;
    }

    @Override
    public Unit invoke(StorePurchaseInfoModel model) {
        timber.log.Timber.d("did unlock: " + model);
        // The model is passed on unchanged, with no null check here.
        didUnlockHandler.invoke(model);
        return Unit.INSTANCE;
    }
}
