/*
 * Stateless RxJava function that turns any throwable from a request stream into a
 * NetworkResult.Failure, choosing the NetworkError subtype from the throwable's class.
 * Network.request2 uses the shared INSTANCE with onErrorReturn, so a failed request still emits
 * one result item and then completes instead of signalling an error. Each call logs the error's
 * class name and message and prints its stack trace before mapping.
 */
package app.network;

import com.soldalio.naren.network.NetworkError;
import com.soldalio.naren.network.NetworkResult;

import app.util.text.LogFormatter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;
import timber.log.Timber;

import java.io.IOException;
import java.net.UnknownHostException;

public final class ErrorMapper<T, R> implements io.reactivex.rxjava3.functions.Function {
    /**
     * The single shared instance is created in the static initializer. The mapper has no fields,
     * so one instance serves every subscription.
     */
    public static final ErrorMapper INSTANCE;

    static {
        long startTime = System.currentTimeMillis();
        INSTANCE = new ErrorMapper<>();
        LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.network.Network$request$2.<clinit>");
    }

    @Override
    public Object apply(Object value) {
        long startTime = System.currentTimeMillis();
        final Throwable error = (Throwable) value;
        long applyStart = System.currentTimeMillis();
        Timber.Forest.w("NetworkErrorOccur: [%s]: %s", new Object[]{(Object)error.getClass().getName(), (Object)error.getMessage()});
        error.printStackTrace();
        NetworkResult.Failure result;

        // The order of the checks matters because UnknownHostException is a subclass of
        // IOException. It must be tested first so that it becomes Offline rather than
        // RequestError. For example, a host name that cannot be resolved lands in the second
        // branch.
        if (error instanceof HttpException) {
            NetworkError.RetrofitError error1 = new NetworkError.RetrofitError((HttpException)error);
            NetworkResult.Failure result1 = new NetworkResult.Failure(error1);
            result = result1;

        } else if (error instanceof UnknownHostException) {
            NetworkError.Offline result1 = new NetworkError.Offline(error, (String)null);
            NetworkResult.Failure result2 = new NetworkResult.Failure(result1);
            result = result2;

        } else if (error instanceof IOException) {
            NetworkError.RequestError result1 = new NetworkError.RequestError(error);
            NetworkResult.Failure result2 = new NetworkResult.Failure(result1);
            result = result2;
        } else {
            Intrinsics.checkNotNullExpressionValue(error, "error");
            NetworkError.GenericError result1 = new NetworkError.GenericError(error);
            NetworkResult.Failure result2 = new NetworkResult.Failure(result1);
            result = result2;
        }

        LogFormatter.reportTwoElapsed(applyStart, "com.soldalio.naren.network.Network$request$2.apply",
                startTime, "com.soldalio.naren.network.Network$request$2.apply");
        return result;
    }

    public ErrorMapper() {
        long startTime = System.currentTimeMillis();
        LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.network.Network$request$2.<init>");
    }
}
