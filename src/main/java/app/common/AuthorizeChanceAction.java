/*
 * A no-argument callback that hands a chance result to the ChanceManager held by a ChanceRequest.
 * When run, it reads the request's activity, chance type, source id, extra object and success and
 * failure callbacks. It pairs these with the ChanceModel captured at construction and calls
 * onResponseChance exactly once. The result is always Unit, and the callbacks are passed on to the
 * manager rather than called here.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.model.ChanceType;

import app.network.NetworkResponse;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Passes an authorized chance on to the chance manager together with the original request's data.
 */
public final class AuthorizeChanceAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Chance model captured at construction. It is the only argument to onResponseChance that does
     * not come from the request.
     */
    public final ChanceModel $this_run;
    /**
     * Request that supplies the manager and the remaining arguments. Its fields are read when
     * invoke runs, not at construction.
     */
    public final ChanceRequest this$0;

    public AuthorizeChanceAction(ChanceModel $super, ChanceRequest $receiver, NetworkResponse networkResponse) {
        super(0);
        long r0 = System.currentTimeMillis();
        this.$this_run = $super;
        this.this$0 = $receiver;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.ChanceManager$authorizeChance$1$$special$$inlined$let$lambda$2.<init>");
    }

    @Override
    public Unit invoke() {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        ChanceRequest $receiver = this.this$0;
        ChanceManager chanceManager = $receiver.chanceManager;
        Activity activity = $receiver.activity;
        ChanceType chanceType = $receiver.chanceType;
        Integer num = $receiver.sourceId;
        ChanceModel chanceModel = this.$this_run;
        Object obj = $receiver.extra;
        Function1 function1 = $receiver.onSuccess;
        Function3 function3 = $receiver.onFailure;
        long r4 = System.currentTimeMillis();
        // The argument order must match onResponseChance: activity, type, source id, model, extra,
        // then the success and failure callbacks. sourceId is a boxed Integer and is passed on
        // unchanged, including when it is null.
        chanceManager.onResponseChance(activity, chanceType, num, chanceModel, obj, function1, function3);
        // One call reports two spans: r4 for the manager call alone and r2 for the whole body.
        LogFormatter.reportTwoElapsed(r4, "com.soldalio.naren.common.ChanceManager.access$onResponseChance", r2, "com.soldalio.naren.common.ChanceManager$authorizeChance$1$$special$$inlined$let$lambda$2.invoke");
        Unit obj2 = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.ChanceManager$authorizeChance$1$$special$$inlined$let$lambda$2.invoke");
        return obj2;
    }
}
