/*
 * Success callback for a sent message. It logs the response, and when the body carries a message
 * it records a user_sent_message event through the owning ChatManager's AuthManager2. That event
 * is keyed by message id, relation id and related user id. The caller's callback then receives the
 * whole response, whether or not a body or message was present.
 */
package app.common;

import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.RelationModel;
import com.soldalio.naren.network.NetworkDataResponse;

import app.network.NetworkResponse;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageSentHandler extends Lambda<Unit> implements Function1<NetworkResponse<NetworkDataResponse<MessageModel>>, Unit> {
    public final ChatManager this$0;
    public final RelationModel $relation;
    public final Function1 $callback;

    public MessageSentHandler(ChatManager chatManager, RelationModel relation, Function1 callback) {
        super(1);
        this.this$0 = chatManager;
        this.$relation = relation;
        this.$callback = callback;
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<MessageModel>> resp) {
        Intrinsics.checkParameterIsNotNull(resp, "it");
        timber.log.Timber.d("Success! -> %s", new Object[]{resp});
        NetworkDataResponse body = (NetworkDataResponse) resp.getBody();
        // A missing body or missing data only skips the logging; the callback below still runs.
        if (body != null) {
            MessageModel data = (MessageModel) body.getData();
            if (data != null) {
                timber.log.Timber.d("data: " + data);
                // Mask 48 is 16 + 32, so logEvent$default applies its own defaults to the two
                // parameters after AppEventType.message, replacing the null and 0 given here.
                AuthManager2.logEvent$default(this.this$0.authManager, "user_sent_message", MapsKt.mapOf(new Pair[]{new Pair<>("message_id", data.getSoldalio_message_id()), new Pair<>("relation_id", this.$relation.getRelation_id()), new Pair<>("related_user_id", this.$relation.getRelated_user_id())}), AppEventCategory.action, AppEventType.message, null, 0, 48);
            }

            timber.log.Timber.d("meta: " + body.getMeta());
        }

        this.$callback.invoke(resp);

        return Unit.INSTANCE;
    }
}
