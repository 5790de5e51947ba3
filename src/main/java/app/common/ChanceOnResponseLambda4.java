package app.common;

import com.soldalio.naren.model.ChanceModel;

import kotlin.jvm.functions.Function3;

/** What the tap of a chance's unlock popup ((WeChat exchange)) keeps for its purchase result: the action handler and the chance. */
public final class ChanceOnResponseLambda4 {
    /**
     * Runs with the purchase outcome for this chance.
     */
    public final Function3 purchaseAction;
    /**
     * The chance whose popup was tapped.
     */
    public final ChanceModel chanceModel;

    public ChanceOnResponseLambda4(Function3 purchaseAction, ChanceModel chanceModel) {
        this.purchaseAction = purchaseAction;
        this.chanceModel = chanceModel;
    }
}
