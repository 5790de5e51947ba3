package app.common;

import com.soldalio.naren.model.ChanceModel;

import kotlin.jvm.functions.Function3;

/** What the tap of a chance's unlock popup ((flash message, QQ, phone)) keeps for its purchase result: the action handler and the chance. */
public final class PurchaseCallback {
    public final Function3 action;
    /**
     * The chance the popup was shown for, handed back to action with the purchase result.
     */
    public final ChanceModel extra;

    public PurchaseCallback(Function3 action, ChanceModel extra) {
        this.action = action;
        this.extra = extra;
    }
}
