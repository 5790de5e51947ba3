/*
 * Handles a successful response to a call-update request. It first reads the response meta: a
 * server hang-up or a longer auto-end time is applied to the current call screen, but only when
 * the call id matches that screen's call, and then a chance check may take over. If neither the
 * hang-up nor a found chance returns early, the body's UserCallModel goes to the onResponse
 * callback. The hangup and active actions also trigger a reload event, and a missing body goes to
 * onError instead. The fields are captured from the UserManager call that creates the handler.
 */
package app.common;

import android.app.Activity;

import app.network.NetworkResponse;
import app.util.JsonAccess;
import app.util.text.LogFormatter;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.ChanceType;
import com.soldalio.naren.model.UserCallModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkError;
import com.soldalio.naren.ui.activity.call.CommonCallActivity;
import app.util.perf.Metrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class UpdateUserCallHandler extends Lambda<Unit> implements Function1<NetworkResponse<NetworkDataResponse<UserCallModel>>, Unit> {
    /**
     * Only hangup and active trigger the reload event.
     */
    public final String $callAction;
    /**
     * Compared with the current call screen's user_call_id; two nulls count as equal.
     */
    public final Integer $callId;
    /**
     * Optional; because of the null check below, a missing body can go unreported.
     */
    public final Function1 $onError;
    /**
     * Invoked without a null check, so it must be non-null whenever the body carries data.
     */
    public final Function1 $onResponse;
    public final UserManager this$0;

    public UpdateUserCallHandler(UserManager userManager, Integer num, Function1 function1, String str, Function1 function12) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.this$0 = userManager;
        this.$callId = num;
        this.$onResponse = function1;
        this.$callAction = str;
        this.$onError = function12;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.<init>");
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<UserCallModel>> response) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(response, "it");
        Timber.Tree logger = Timber.Forest;
        logger.d("updateUserCallToServer - response success", new Object[0]);
        logger.d("Success! -> %s", response);
        // Without meta, the hang-up, auto-end and chance steps are all skipped and only the body
        // is handled.
        final JsonAccess responseDataMeta = response.getResponseDataMeta();
        if (responseDataMeta != null) {
            final boolean isEndNow = JsonAccess.getBoolean(responseDataMeta.get("is_end_now"));
            JsonAccess endAfterCallingSeconds = responseDataMeta.get("end_after_calling_seconds");
            long intValueDefaultStartTime = System.currentTimeMillis();
            long intValueStartTime = System.currentTimeMillis();
            Integer endAfterValue = JsonAccess.getInt(endAfterCallingSeconds);
            // A null result from getInt becomes 0, which the check below treats as no change.
            final int intValue = endAfterValue != null ? endAfterValue : 0;
            Metrics.record("com.soldalio.naren.util.JsonAccess.intValue", System.currentTimeMillis() - intValueStartTime);
            Metrics.record("com.soldalio.naren.util.JsonAccess.intValue$default", System.currentTimeMillis() - intValueDefaultStartTime);
            logger.v("updateUserCallToServer - meta -> is_end_now=" + isEndNow + ", end_after_calling_seconds=" + intValue);
            CommonCallActivity value = UserManager.getTrtcManagerOf(this.this$0).getCallActivity();
            // Also false when there is no call screen, which skips the call-specific steps.
            if (value instanceof CommonCallActivity) {
                CommonCallActivity commonCallActivity = value;
                UserCallModel callModel = commonCallActivity.getCallModel();
                Integer user_call_id = callModel != null ? callModel.getUser_call_id() : null;
                // areEqual is null-safe, so if both ids are null, the meta still acts on the
                // screen.
                if (Intrinsics.areEqual(this.$callId, user_call_id)) {
                    if (isEndNow) {
                        ToastManager.Companion.showError("服务器挂断通话...");
                        // Schedules a delayed task with 0.6 as its delay, then hangs up at once.
                        // The return right after skips the chance check, the onResponse callback
                        // and the reload event.
                        commonCallActivity.runMainAfter(0.6d, new DelayedHangup(responseDataMeta, this));
                        commonCallActivity.doHangup();
                        LogFormatter.reportElapsed(startTime2, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.invoke");
                        Unit unit = Unit.INSTANCE;
                        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.invoke");
                        return unit;
                    } else if (intValue > 0 && intValue > commonCallActivity.getAutoEndCallingAfterSeconds()) {
                        long setterStartTime = System.currentTimeMillis();
                        // the property setter of the call screen
                        commonCallActivity.setAutoEndCallingAfterSeconds(intValue);
                        Metrics.record("com.soldalio.naren.ui.activity.call.CommonCallActivity.setAutoEndCallingAfterSeconds", System.currentTimeMillis() - setterStartTime);
                    }
                } else {
                    logger.w("Call[" + this.$callId + "] is not same as current call[" + user_call_id + "], not action now.");
                }
            }
            // Falls back to the app's current activity when there is no call screen. A mismatched
            // call id still goes on to the chance check, using the call screen.
            Activity ctx = value != null ? value : CoreApplication.Companion.getInstance().getCurrentActivity();
            if (ctx != null) {
                UserManager userManager = this.this$0;
                long chanceManagerStartTime = System.currentTimeMillis();
                ChanceManager chanceManager = userManager.chanceManager;
                LogFormatter.reportElapsed(chanceManagerStartTime, "com.soldalio.naren.common.UserManager.access$getChanceManager$p");
                // A true result means a chance was found. Returning here skips onResponse and the
                // reload event.
                if (ChanceManager.autoCheckChanceFromJson$default(chanceManager, ctx, responseDataMeta, ChanceType.any, null, null, FoundChanceCheck.INSTANCE, ChanceActionHandler.INSTANCE, 24)) {
                    logger.v("found chance");
                    LogFormatter.reportElapsed(startTime2, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.invoke");
                    Unit unit = Unit.INSTANCE;
                    LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.invoke");
                    return unit;
                }
            }
        }
        NetworkDataResponse<UserCallModel> body = response.getBody();
        UserCallModel data = body != null ? body.getData() : null;
        if (data != null) {
            logger.d("data: " + data);
            this.$onResponse.invoke(data);
            // Compares the action name as a string; any other action, including null, skips the
            // reload.
            if (Intrinsics.areEqual(this.$callAction, "hangup") || Intrinsics.areEqual(this.$callAction, "active")) {
                logger.v(LogFormatter.appendStringAndChar(new StringBuilder("will intend load new data for callAction: ["), this.$callAction, ']'));
                // Publishes a Unit on the app's reload relay, after onResponse has run.
                CoreApplication.Companion.getInstance().getRxBus().getReloadSfRealtimeData().accept(Unit.INSTANCE);
            }
        } else {
            Function1 function1 = this.$onError;
            if (function1 != null) {
                // Reports a plain NetworkError with a fixed message instead of the response
                // itself.
                function1.invoke(new NetworkError.Plain("请求错误。"));
            }
        }
        LogFormatter.reportElapsed(startTime2, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1.invoke");
        return unit;
    }
}
