/*
 * Acts as the success handler for UserManager.queryUserInfo. It logs the NetworkResponse and reads
 * its body as a NetworkDataResponse. If both the body and its UserModel data are present, it
 * passes the data to success. Otherwise it sends a NetworkError.Plain with a fixed message to
 * failure, so a reply with no data reaches callers as an error rather than a null user.
 */
package app.common;

import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkError;

import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.text.LogFormatter;

final public class UserInfoSuccessCallback extends Lambda implements Function1 {
    /**
     * Called with no null check, so it must be non-null. failure may be null.
     */
    final public Function1 success;
    final public Function1 failure;

    public UserInfoSuccessCallback(Function1 success, Function1 failure) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.success = success;

        this.failure = failure;

        LogFormatter.reportElapsedAndNow(startTime, "com.soldalio.naren.common.UserManager$queryUserInfo$1.<init>");
    }

    @Override
    public Object invoke(Object value) {
        Function1 failureHandler;
        long start = System.currentTimeMillis();
        NetworkResponse response = (NetworkResponse) value;
        long start1 = System.currentTimeMillis();
        timber.log.Timber.Tree log = timber.log.Timber.Forest;
        log.d("Success! -> %s", new Object[]{response});
        NetworkDataResponse body = (NetworkDataResponse) response.getBody();
        UserModel data;
        // A null body or null data takes the failure path. For example, a response whose body
        // holds no data never calls success.
        if (body != null && (data = (UserModel) body.getData()) != null) {
            log.d(LogFormatter.concatStringUserModel("data: ", data));
            success.invoke(data);
        } else {
            failureHandler = failure;
            // With no failure callback, a reply without data produces only the log line above.
            if (failureHandler != null) {
                failureHandler.invoke(new NetworkError.Plain("请求错误。"));
            }
        }

        LogFormatter.reportElapsedAndNow(start1, "com.soldalio.naren.common.UserManager$queryUserInfo$1.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager$queryUserInfo$1.invoke");
        return unit;
    }
}
