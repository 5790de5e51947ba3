/*
 * Gates chat actions behind chances and sends message-action updates. authorizeChance hands the
 * request to ChanceManager along with an AuthorizeChanceHandler, which reacts to the action string
 * the chance manager reports back. That handler can run a supplied activity callback, repeat the
 * same authorization, repeat it with isIntendUnlock forced true, report the chance as granted, or
 * forward the action to the caller's actionHandler. Each repeat re-enters authorizeChance, so
 * every round builds a fresh handler with the same captured arguments. updateMessageAction posts a
 * "continue_action" request through Network and passes the outcome to the success and error
 * callbacks.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.model.ChanceType;
import com.soldalio.naren.model.RelationModel;

import app.network.Network;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatManager {

    /**
     * Collaborators are set once in the constructor and never reassigned; MessageSentHandler also
     * reads authManager from here for event logging.
     */
    public final Network network;
    public final AuthManager2 authManager;
    public final ChanceManager chanceManager;
    public final DiamondManager diamondManager;

    public ChatManager(Network network, AuthManager2 authManager, ChanceManager chanceManager, DiamondManager diamondManager) {
        this.network = network;
        this.authManager = authManager;
        this.chanceManager = chanceManager;
        this.diamondManager = diamondManager;
    }

    // Bit 8 defaults isIntendUnlock to false, bit 32 defaults actionHandler to null.
    public static void authorizeChance$default(ChatManager chatManager, Activity activity, ChanceType chanceType, RelationModel relationModel, boolean isIntendUnlock, Function1 hasChanceHandler, Function3 actionHandler, int mask) {
        // For example, mask 40 (8 + 32) resets both isIntendUnlock and actionHandler; when a bit
        // is clear, the value passed in is kept.
        if ((mask & 8) != 0) {
            isIntendUnlock = false;
        }
        if ((mask & 32) != 0) {
            actionHandler = null;
        }
        chatManager.authorizeChance(activity, chanceType, relationModel, isIntendUnlock, hasChanceHandler, actionHandler);
    }

    /**
     * Starts one chance check for a relation. Only the relation id goes to ChanceManager, while
     * the whole RelationModel stays in the handler so a repeat can pass it back in unchanged.
     */
    public final void authorizeChance(Activity activity, ChanceType chanceType, RelationModel relationModel, boolean isIntendUnlock,
            Function1<? super ChanceModel, Unit> hasChanceHandler,
            Function3<? super String, ? super Function1<? super Activity, Unit>, ? super ChanceModel, Unit> actionHandler) {
        // activity, type, relation and hasChanceHandler must be non-null; actionHandler may be
        // null.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(chanceType, "type");
        Intrinsics.checkParameterIsNotNull(relationModel, "relation");
        Intrinsics.checkParameterIsNotNull(hasChanceHandler, "hasChanceHandler");
        int relationId = relationModel.getRelation_id();

        // Mask 8 lets the chance manager use its default for the fourth argument.
        ChanceManager.authorizeChance$default(
            this.chanceManager,
            activity,
            chanceType,
            relationId,
            null,
            isIntendUnlock,
            hasChanceHandler,
            new AuthorizeChanceHandler(activity, chanceType, relationModel, isIntendUnlock, hasChanceHandler, actionHandler),
            8
        );
    }
    /**
     * Receives the chance manager's verdict as an action string, an optional activity callback and
     * the chance model. The captured fields replay the original request.
     */
    private final class AuthorizeChanceHandler extends Lambda<Unit> implements Function3<String, Function1<? super Activity, ? extends Unit>, ChanceModel, Unit> {
        final Activity $activity;
        final ChanceType $type;
        final RelationModel $relation;
        final boolean $isIntendUnlock;
        final Function1<? super ChanceModel, Unit> $hasChanceHandler;
        final Function3<? super String, ? super Function1<? super Activity, Unit>, ? super ChanceModel, Unit> $actionHandler;


        AuthorizeChanceHandler(Activity activity, ChanceType type, RelationModel relation, boolean isIntendUnlock,
                Function1<? super ChanceModel, Unit> hasChanceHandler,
                Function3<? super String, ? super Function1<? super Activity, Unit>, ? super ChanceModel, Unit> actionHandler) {
            super(3);
            this.$activity = activity;
            this.$type = type;
            this.$relation = relation;
            this.$isIntendUnlock = isIntendUnlock;
            this.$hasChanceHandler = hasChanceHandler;
            this.$actionHandler = actionHandler;
        }

        @Override
        public Unit invoke(String action, Function1<? super Activity, ? extends Unit> activityHandler, ChanceModel chance) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intrinsics.checkParameterIsNotNull(chance, "chance");
            timber.log.Timber.v("actionHandler: " + action + ", " + chance);

            // Order matters: a non-null activityHandler takes precedence over the action string.
            // So "unlock_once" arriving with a callback only runs the callback and never calls
            // hasChanceHandler.
            if (activityHandler != null) {
                activityHandler.invoke(this.$activity);
            } else if (Intrinsics.areEqual(action, "continue_action")) {
                // Asks again with identical arguments, which builds a new handler for the new
                // round.
                ChatManager.this.authorizeChance(this.$activity, this.$type, this.$relation, this.$isIntendUnlock, this.$hasChanceHandler, this.$actionHandler);
            } else if (Intrinsics.areEqual(action, "intend_unlock_once")) {
                // Same repeat, except isIntendUnlock is forced to true whatever the first call
                // passed.
                ChatManager.this.authorizeChance(this.$activity, this.$type, this.$relation, true, this.$hasChanceHandler, this.$actionHandler);
            } else if (Intrinsics.areEqual(action, "unlock_once")) {
                // The unlock is granted, so the caller's hasChanceHandler receives the chance
                // model.
                this.$hasChanceHandler.invoke(chance);
            } else {
                // Any other action goes to the caller's actionHandler, with activityHandler, which
                // is null on this branch. With no actionHandler the action is ignored.
                Function3 handler = this.$actionHandler;
                if (handler != null) {
                    handler.invoke(action, activityHandler, chance);
                }
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Confirms the pending action of a message (e.g. exchanging contacts); onSuccess runs after,
     * else a success card shows. A popup in the answer's meta is shown (DiamondManager).
     */
    public final void updateMessageAction(Activity activity, int messageId, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        // The success callback captures this manager, onSuccess and the activity; the error
        // callback is built with null.
        network.requestSimple(network.getNarenService().updateMessageAction(messageId, "continue_action"), true, true,
                new ChatUpdateMessageSuccessAction(this, onSuccess, activity), new ChatUpdateMessageErrorAction(null));
    }
}
