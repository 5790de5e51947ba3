/*
 * Success callback for a message update request. After logging the response, it either runs the
 * caller's onSuccess or, when none was given, shows a top success card on the stored activity.
 * Then, if the response carries meta data, it hands that data to the ChatManager's DiamondManager
 * through handlePopupMeta. The ChatManager, the callback and the activity are all captured at
 * construction.
 */
package app.common;

import android.app.Activity;

import app.util.JsonAccess;
import app.network.NetworkResponse;
import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.network.NetworkDataResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatUpdateMessageSuccessAction extends Lambda<Unit> implements Function1<NetworkResponse<NetworkDataResponse<MessageModel>>, Unit> {
    public final ChatManager this$0;
    public final Function0 $onSuccess;
    public final Activity $activity;

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<MessageModel>> it) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Object[] formatArgs = new Object[]{it};
        timber.log.Timber.d("Success! -> %s", formatArgs);
        // onSuccess and the default success card are exclusive: a supplied callback replaces the
        // card and its fixed text entirely.
        if ($onSuccess != null) {
            this.$onSuccess.invoke();
        } else {
            CommonMessage.INSTANCE.showTopCardSuccess($activity, "交换联系方式成功", null);
        }

        // Meta handling runs after either success path; a response whose meta is null skips it.
        JsonAccess meta = it.getResponseDataMeta();
        if (meta != null) {
            ChatManager chatManager = this.this$0;
            long startTime3 = System.currentTimeMillis();
            // diamondManager is read off the captured ChatManager on each call, and that field
            // read is timed on its own.
            DiamondManager diamondManager = chatManager.diamondManager;
            app.util.perf.Metrics.record("com.soldalio.naren.common.ChatManager.access$getDiamondManager$p",
                    System.currentTimeMillis() - startTime3);
            diamondManager.handlePopupMeta(meta);
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.ChatManager$updateMessageAction$1.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.ChatManager$updateMessageAction$1.invoke");
        return result;
    }

    public ChatUpdateMessageSuccessAction(ChatManager $receiver, Function0 onSuccess, Activity activity) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.this$0 = $receiver;
        this.$onSuccess = onSuccess;
        this.$activity = activity;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.ChatManager$updateMessageAction$1.<init>");
    }
}
