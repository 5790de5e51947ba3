/*
 * Acts as the error handler for the user-info request that UserManager.queryUserInfo sends. It
 * logs the NetworkError through Timber, passes it to the caller's failure callback, and returns
 * Unit. LogFormatter records the time spent building it and running it.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.text.LogFormatter;

public final class UserInfoErrorCallback extends Lambda implements Function1 {
    /**
     * May be null, because queryUserInfo passes on whatever failure it was given.
     */
    final public Function1 failure;


    public UserInfoErrorCallback(Function1 failure) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.failure = failure;
        LogFormatter.reportElapsedAndNow(startTime, "com.soldalio.naren.common.UserManager$queryUserInfo$2.<init>");
    }

    @Override
    public Object invoke(Object value) {
        Function1 failureHandler;
        long start = System.currentTimeMillis();
        NetworkError error = (NetworkError) value;
        long start1 = System.currentTimeMillis();
        timber.log.Timber.d("Error! -> %s", new Object[]{error});
        failureHandler = failure;
        // With no failure callback, the error is only logged and the caller is told nothing.
        if (failureHandler != null) {
            failureHandler.invoke(error);
        }

        LogFormatter.reportElapsedAndNow(start1, "com.soldalio.naren.common.UserManager$queryUserInfo$2.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager$queryUserInfo$2.invoke");
        return unit;
    }
}
