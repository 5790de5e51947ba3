package app.common;

import android.app.Activity;

import com.soldalio.naren.R;
import com.soldalio.naren.model.StoreProductType;
import com.soldalio.naren.model.StorePurchaseInfoModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.ui.widget.popup.PopupView;
import com.soldalio.naren.ui.widget.popup.UnlockPopupView;

import app.network.Network;
import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unlocks store products (flash message, calls, photos, contact exchange, user covers) with
 * diamonds: buy asks the server for the price, shows the unlock popup and, on confirm, unlocks or
 * sends the user to obtain diamonds (UnlockConfirmHandler); purchase/unlock unlock at once.
 */
public final class StorePurchaseManager {
    public final Network network;
    public final DiamondManager diamondManager;

    public StorePurchaseManager(Network network, DiamondManager diamondManager) {
        this.network = network;
        this.diamondManager = diamondManager;
    }

    /** Unlocks the product on the server; didUnlockHandler gets the server's purchase info. */
    public final void unlock(StoreProductType productType, Integer targetId,
            Function1<? super StorePurchaseInfoModel, Unit> didUnlockHandler) {
        Function1<NetworkResponse<NetworkDataResponse<StorePurchaseInfoModel>>, Unit> success = response -> {
            NetworkDataResponse<StorePurchaseInfoModel> body = response.getBody();
            // With no body or no data, didUnlockHandler is not called and the caller hears
            // nothing.
            if (body != null && body.getData() != null) {
                didUnlockHandler.invoke(body.getData());
            }
            return Unit.INSTANCE;
        };
        // The product goes by its enum constant name, and targetId is passed as given, null
        // included.
        network.requestSimple(network.getNarenService().unlockProduct(productType.name(), targetId), true, true,
                success, StoreProductInfoErrorLogger.INSTANCE);
    }

    /** The unlock a chance popup confirmed (balance checked already). */
    public final void purchase(StoreProductType productType, Integer targetId,
            Function1<? super StorePurchaseInfoModel, Unit> didUnlockHandler) {
        // Shows no price popup, unlike buyProduct.
        unlock(productType, targetId, didUnlockHandler);
    }

    /** Shows the price of the product and unlocks it when the user confirms. */
    public final void buyProduct(Activity activity, StoreProductType productType, Integer targetId,
            Function1<? super StorePurchaseInfoModel, Unit> onSuccess) {
        // Kept before the request so the confirm tap still has the activity, the product and the
        // handler when the popup answers.
        final PurchaseHolder holder = new PurchaseHolder(this, activity, productType, targetId, onSuccess);
        Function1<NetworkResponse<NetworkDataResponse<StorePurchaseInfoModel>>, Unit> success = response -> {
            NetworkDataResponse<StorePurchaseInfoModel> body = response.getBody();
            StorePurchaseInfoModel info = body == null ? null : body.getData();
            // With no purchase info nothing is shown and onSuccess is not called.
            if (info == null) return Unit.INSTANCE;
            // An already paid product skips the popup, and onSuccess runs at once with this info.
            if (info.is_paid()) {
                onSuccess.invoke(info);
                return Unit.INSTANCE;
            }
            // A missing title or description shows as empty text; the balance, button and price
            // texts are passed as the server sent them.
            UnlockPopupView.ViewConfig config = new UnlockPopupView.ViewConfig(R.drawable.popup_icon_diamond,
                    info.getPopup_title() == null ? "" : info.getPopup_title(),
                    info.getPopup_description() == null ? "" : info.getPopup_description(), false,
                    info.getBalance_text(), info.getButton_text(), info.getDiamondPriceText());
            // The confirm tap goes to UnlockConfirmHandler with this info and the holder.
            PopupManager.INSTANCE.showCenterPopup(null, new UnlockPopupAction(config,
                    new UnlockConfirmHandler(holder, info), new PopupView.ViewConfig(true, true, false, 20)));
            return Unit.INSTANCE;
        };
        network.requestSimple(network.getNarenService().getPurchaseInfo(productType.name(), targetId), true, true,
                success, StoreProductInfoErrorLogger.INSTANCE);
    }

    public final void buyProduct(Activity activity, StoreProductType productType, int targetId,
            Function1<? super StorePurchaseInfoModel, Unit> onSuccess) {
        // Boxes the int so both overloads share one path.
        buyProduct(activity, productType, Integer.valueOf(targetId), onSuccess);
    }
}
