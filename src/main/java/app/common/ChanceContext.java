/*
 * Pairs a three-argument callback with a ChanceModel in two public final fields. The constructor
 * sets both once; neither is checked for null here.
 */
package app.common;

import com.soldalio.naren.model.ChanceModel;

import kotlin.jvm.functions.Function3;

/** What the tap of a chance's unlock popup ((photo, voice)) keeps for its purchase result: the action handler and the chance. */
public final class ChanceContext {
    public final Function3 purchaseAction;
    public final ChanceModel chanceModel;

    public ChanceContext(Function3 purchaseAction, ChanceModel chanceModel) {
        this.purchaseAction = purchaseAction;
        this.chanceModel = chanceModel;
    }
}
