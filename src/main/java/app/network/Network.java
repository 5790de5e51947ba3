/*
 * Wraps Retrofit response observables in RxJava pipelines that yield one NetworkResult per
 * response and drive the loading HUD, the error HUD and the caller's callbacks. request2 builds
 * the pipeline: the source is subscribed on the IO scheduler, each response is mapped to Success
 * or Failure, errors become Failure through ErrorMapper, and results are delivered on the Android
 * main thread. requestSimple subscribes that pipeline, stores the disposable in
 * NetworkDisposer.disposableMap under a random key, and passes that key to
 * NetworkDisposer.instance.dispose when a result, an error or completion arrives. The provider
 * variant binds the subscription to an AutoDispose scope instead. The surrounding LogFormatter and
 * Metrics calls only time the methods and do not change results.
 */
package app.network;
import app.util.trace.TraceEvent;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.network.NetworkError;
import com.soldalio.naren.network.NetworkErrorResponse;
import com.soldalio.naren.network.NetworkResult;

import app.common.LoadingHud;
import app.common.JsonManager;
import app.common.ToastManager;
import app.util.text.LogFormatter;
import autodispose2.AutoDispose;
import autodispose2.ScopeProvider;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.*;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

import java.util.Objects;
import java.util.UUID;

/**
 * RxJava wrapper for the network requests.
 */
public final class Network extends NetworkRequests {

    /** The loading HUD (app.common.LoadingHud) under the name this class's lines use for it. */
    private static final class AuthManager { static final LoadingHud instance = LoadingHud.instance; }

    /**
     * The service returned by getNarenService and by each alias below. It is assigned once in the
     * constructor.
     */
    public final NarenService narenService;
    /**
     * Used only in request2, to reach the session manager and log out when the response code is
     * 529.
     */
    public final CoreApplication application;

    /**
     * Both arguments go through Kotlin null checks, which throw on null before any field is set.
     */
    public Network(final NarenService narenService, CoreApplication application) {
        final long startTime = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(narenService, "narenService");
        Intrinsics.checkNotNullParameter(application, "application");
        this.narenService = narenService;
        this.application = application;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.network.Network.<init>");
    }

    public final NarenService getNarenService() {
        final long startTime = System.currentTimeMillis();
        NarenService service = this.narenService;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.network.Network.getNarenService");
        return service;
    }

    // The other names callers use for the service
    public final NarenService getService() { return getNarenService(); }
    public final NarenService service() { return getNarenService(); }
    public final NarenService getApi() { return getNarenService(); }
    public final NarenService api() { return getNarenService(); }
    public final NarenService getApiService() { return getNarenService(); }

    //
    // Request
    //

    /**
     * Retrofit API call as Observable.
     * Maps the response to success or failure, turns errors into failures
     * and delivers the result on the main thread.
     */
    public final <T> Observable<NetworkResult> request2(final Observable<Response<T>> observable) {
        final long startTime = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(observable, "observable");

        // subscribeOn moves the subscription to the source, and any work the source does on
        // subscribe, onto the RxJava IO scheduler.
        final Observable<Response<T>> requestEventObservable = observable
                .subscribeOn(Schedulers.io());

        // The response mapper for flatMap. Every response becomes an ObservableJust holding
        // exactly one NetworkResult: Success for a successful response, Failure otherwise.
        Function function2 = new Function() {

            {
                final long  ftn = System.currentTimeMillis();
                LogFormatter.reportElapsed(  ftn, "com.soldalio.naren.network.Network$request$1.<init>");
            }

            @Override
            public Object apply(Object obj) {
                final long  ftn = System.currentTimeMillis();
                Response response = (Response) obj;
                final long applyStart = System.currentTimeMillis();
                Timber.Tree logger = Timber.Forest;
                logger.d("Response: %s -> %s", new Object[]{response, response.body()});

                Intrinsics.checkNotNullExpressionValue(response, "response");

                ObservableJust result;
                // Retrofit's isSuccessful is true for codes 200 through 299. For example, 201
                // becomes a Success wrapping the response, while 404 takes the failure branch.
                if (response.isSuccessful()) {
                    NetworkResponse data = new NetworkResponse(response);
                    NetworkResult.Success success = new NetworkResult.Success(data);
                    result = new ObservableJust(success);
                } else {
                    long startTimeErrorHandler = System.currentTimeMillis();
                    // A fallback error with no body text. It stays in place if the error body is
                    // absent, or if reading or parsing that body throws.
                    NetworkError error = new NetworkError.UnknownResponseError(response, null);
                    LogFormatter.reportElapsed(startTimeErrorHandler, "com.soldalio.naren.network.NetworkError$UnknownResponseError.<init>");

                    // The de facto logic of request response error handler
                    ResponseBody errorBody = response.errorBody();
                    int code = response.code();
                    // Code 529 is handled without reading the body: the session manager logs out
                    // and the result is Unauthenticated, whatever the body contains.
                    if (code == 529) {
                        logger.e("response.code = 529. Invalid token. Logout now.");
                        long startTimeApplication = System.currentTimeMillis();
                        CoreApplication application = Network.this.application;
                        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.getApplication",
                                System.currentTimeMillis() - startTimeApplication);
                        application.getSessionManager().logout();
                        error = new NetworkError.Unauthenticated(null);
                    } else {
                        // A body that parses into NetworkErrorResponse yields ResponseError
                        // carrying the raw text. A body whose parse throws JsonDataException, or
                        // that parses to null, yields UnknownResponseError carrying the raw text.
                        if (errorBody != null) {
                            try {
                                // string() reads the whole body. Any other exception from reading,
                                // from building the adapter or from parsing falls to the outer
                                // catch, which keeps the fallback error.
                                String string = errorBody.string();
                                JsonAdapter<NetworkErrorResponse> responseJsonAdapter = JsonManager.Companion.getMoshi().adapter(NetworkErrorResponse.class);
                                NetworkErrorResponse networkErrorResponse = null;
                                if (string != null) {
                                    try {
                                        networkErrorResponse = (NetworkErrorResponse)responseJsonAdapter.fromJson(string);
                                    } catch (JsonDataException e2) {
                                        e2.printStackTrace();
                                    }
                                }

                                if (networkErrorResponse != null) {
                                    error = new NetworkError.ResponseError(networkErrorResponse, string, response);
                                } else {
                                    error = new NetworkError.UnknownResponseError(response, string);
                                }
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                        }
                    }

                    NetworkResult.Failure failure = new NetworkResult.Failure(error);
                    result = new ObservableJust(failure);
                }

                LogFormatter.reportTwoElapsed(applyStart, "com.soldalio.naren.network.Network$request$1.apply", ftn, "com.soldalio.naren.network.Network$request$1.apply");

                return result;

            }
        };

        // A maxConcurrency of Integer.MAX_VALUE lets flatMap subscribe to every inner result
        // without a limit. verifyPositive throws IllegalArgumentException for zero or negative
        // values, so both checks pass with these values.
        int maxConcurrency = Integer.MAX_VALUE;
        int bufferSize = Observable.bufferSize();
        ObjectHelper.verifyPositive(maxConcurrency, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable<NetworkResult> otsdObservable;

        // flatMap with the response mapper; a scalar source is mapped directly
        if (requestEventObservable instanceof ScalarSupplier) {
            Object item = ((ScalarSupplier)requestEventObservable).get();
            if (item == null) {
                otsdObservable =  (Observable) ObservableEmpty.INSTANCE;
            } else {
                Observable scalarObservable = ObservableScalarXMap.scalarXMap(item, function2);
                otsdObservable =   scalarObservable;
            }
        } else {
            // General path: flatMap subscribes to each inner ObservableJust as responses arrive.
            // With delayErrors set to false, an upstream error is passed on at once.
            ObservableFlatMap flatMapObservable = new ObservableFlatMap(requestEventObservable, function2, false, maxConcurrency,
                bufferSize);
            otsdObservable =   flatMapObservable;
        }

        // onErrorReturn replaces an error from the request or from the response mapper with the
        // Failure that ErrorMapper returns, then completes. Subscribers therefore get that failure
        // as an ordinary item.
        ErrorMapper responseError = ErrorMapper.INSTANCE;
        Objects.requireNonNull(responseError, "itemSupplier is null");
        // Convert throwable to NetworkResult.Failure
        ObservableOnErrorReturn onErrorReturnObservable = new ObservableOnErrorReturn(otsdObservable, responseError);

        // Deliver on the main thread
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Observable mObservable = onErrorReturnObservable;
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Results and completion are handed to subscribers on the Android main thread. With
        // delayError set to false, an error would cut ahead of items still queued.
        ObservableObserveOn o6Observable = new ObservableObserveOn(mObservable, scheduler, false, bufferSize);

        Intrinsics.checkNotNullExpressionValue(o6Observable, "observable\n            .\u2026dSchedulers.mainThread())");

        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.request", System.currentTimeMillis() - startTime);
        return o6Observable;
    }

    /**
     * Make network request and process request's response.
     * The returned disposable is registered under a generated key,
     * which is removed again when the request ends.
     */
    public final <T> Disposable requestSimple(
            Observable<Response<T>> observable,
            boolean isShowLoading,
            boolean isShowErrorHud,
            final Function1<? super NetworkResponse<T>, Unit> onSuccess,
            final Function1<? super NetworkError, Unit> onFailure) {
        final long startTime = System.currentTimeMillis();
        TraceEvent event = new TraceEvent("Network", "requestSimple");
        event.b("observable", observable);
        event.c("isShowLoading", isShowLoading);
        event.c("isShowErrorHud", isShowErrorHud);
        // The returned value is the start time that the logExit call at the end of this method
        // measures against.
        final long traceStart = LogFormatter.recordTwoParams(event, "success", onSuccess, "failure", onFailure);

        // onFailure is not checked because it may be null; the default-argument wrappers set it to
        // null when its bit is set.
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(onSuccess, "success");
        Timber.Forest.v("->> requestSimple: %s", new Object[]{onSuccess});

        // The result handler settles the HUD shown here. On success it is dismissed. On failure,
        // showErrorHud or a plain dismiss takes over, depending on the flags.
        if (isShowLoading) {
            AuthManager.instance.showLoading();
        }

        // Generate the key under which the disposable is kept
        final long generateKeyStart = System.currentTimeMillis();
        app.util.log.Logger.logEnter("NetworkDisposer", "\u21e2 generateKey[]", "109");
        final long keyStart = System.currentTimeMillis();
        // A random UUID string keys this request's disposable, so concurrent requests each get
        // their own entry. All three callbacks below capture this same key.
        final String key = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(key, "UUID.randomUUID().toString()");
        app.util.log.Logger.logExit("NetworkDisposer", "generateKey", System.currentTimeMillis() - keyStart, key);
        app.util.perf.Metrics.record("com.soldalio.naren.network.NetworkDisposer.generateKey",
                System.currentTimeMillis() - generateKeyStart);

        // doOnDispose only adds a log line, which runs when the subscription is disposed before
        // the stream terminates.
        final Observable requestResultObservable =
                request2(observable)

                .doOnDispose(new DisposingLogger(onSuccess))

                ;
        Intrinsics.checkNotNullExpressionValue(requestResultObservable, "request(observable)\n    \u2026stSimple: %s\", success) }");

        // subscribeBy takes onError, onComplete and onNext in that order. OnErrorLambda gets
        // errors, DisposeKeyRemover runs on completion, and OnNextLambda handles each
        // NetworkResult. Each of them ends by passing this request's key to
        // NetworkDisposer.instance.dispose.
        Disposable disposable =
                SubscribersKt.subscribeBy(
                        requestResultObservable,
                        new OnErrorLambda(
                                isShowLoading, isShowErrorHud, onFailure,
                                key
                        ),
                        new DisposeKeyRemover(key),
                        new OnNextLambda(
                                isShowLoading, isShowErrorHud, onSuccess, onFailure,
                                key
                        )
                );

        // Keep the disposable until the request ends
        final long autoDisposeStart = System.currentTimeMillis();
        TraceEvent autoDisposeEvent = LogFormatter.createEventWithString("NetworkDisposer", "autoDispose", "key", key);
        autoDisposeEvent.b("disposable", disposable);
        autoDisposeEvent.d();
        final long putStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        // The disposable exists only once subscribeBy returns, so it is registered here. The
        // callbacks reach it only through the shared key.
        NetworkDisposer.disposableMap.put(key, disposable);
        app.util.log.Logger.logExit("NetworkDisposer", "autoDispose", System.currentTimeMillis() - putStart, disposable);
        app.util.perf.Metrics.record("com.soldalio.naren.network.NetworkDisposer.autoDispose",
                System.currentTimeMillis() - autoDisposeStart);

        app.util.log.Logger.logExit("Network", "requestSimple", System.currentTimeMillis() - traceStart, disposable);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.requestSimple", System.currentTimeMillis() - startTime);

        // This is the same object stored under the key, so callers can also dispose it directly.
        return disposable;
    }

    /**
     * onNext method wrapper
     */
    public final <T> Function1<NetworkResult, Unit> getOnNextHandler(
          final boolean isShowLoading,
          final boolean isShowErrorHud,
          final Function1<? super NetworkResponse<T>, Unit> onSuccess,
          final Function1<? super NetworkError, Unit> onFailure
     ) {
        final long  ftn = System.currentTimeMillis();


        // Each call builds a new handler that captures the flags and callbacks given. OnNextLambda
        // calls this once per result, and the provider path calls it once per request.
        Function1<NetworkResult, Unit> result = new Function1<NetworkResult, Unit>() {

            {
                final long  ftn = System.currentTimeMillis();
                LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$getOnNextHandler$1.<init>");
            }

            public final void invoke2(NetworkResult result) {
                final long  ftn = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(result, "result");
                Timber.Tree logger = Timber.Forest;
                logger.v("->> requestSimple-complete: ", new Object[0]);
                // Only Success and Failure are handled. Any other NetworkResult passes through
                // with no HUD change and no callback.
                if (result instanceof NetworkResult.Success) {
                    logger.d("Success: %s", result);

                    // The loading HUD is dismissed before onSuccess runs.
                    if (isShowLoading) {
                        AuthManager.instance.dismiss();
                    }

                    NetworkResult.Success r = (NetworkResult.Success) result;
                    long  ftn2 = System.currentTimeMillis();
                    Object data = r.getData();
                    LogFormatter.reportElapsed(ftn2, "com.soldalio.naren.network.NetworkResult$Success.getData");

                    // Only a wrapped response is passed to the onSuccess callback
                    if (!(data instanceof NetworkResponse)) {
                        data = null;
                    }

                    // request2 always puts a NetworkResponse inside Success, so on that path
                    // onSuccess runs. Any other data is skipped without a callback.
                    if (data != null) {
                        onSuccess.invoke((NetworkResponse<T>) data);
                    }
                } else if (result instanceof NetworkResult.Failure) {
                    logger.w("Failure: %s", result);

                    NetworkResult.Failure f = (NetworkResult.Failure) result;
                    long  ftn2 = System.currentTimeMillis();
                    NetworkError networkError = f.getError();
                    LogFormatter.reportElapsed(ftn2, "com.soldalio.naren.network.NetworkResult$Failure.getError");

                    // if call error handler: showErrorHud
                    if (isShowErrorHud) {
                        // showErrorHud handles the loading HUD itself, either dismissing it or
                        // calling showError, so no separate dismiss is needed here.
                        showErrorHud(networkError);
                    } else if (isShowLoading) {
                        AuthManager.instance.dismiss();
                    }

                    // if call failure
                    if (onFailure != null) {
                        // onFailure is optional and may be null, for example when a
                        // default-argument wrapper clears it. The HUD has already been handled by
                        // this point.
                        onFailure.invoke(networkError);
                    }

                }

                LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$getOnNextHandler$1.invoke");
            }

            @Override
            public Unit invoke(NetworkResult obj) {
                final long  ftn = System.currentTimeMillis();
                // Function1 requires a Unit return; the work is done in invoke2.
                invoke2(obj);
                LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$getOnNextHandler$1.invoke");
                return Unit.INSTANCE;
            }
        };
        LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network.getOnNextHandler");
        return result;
    }


    /**
     * Show error to view depending on the error type.
     */
    public final void showErrorHud(NetworkError error) {
        final long startTime = System.currentTimeMillis();
        TraceEvent event = new TraceEvent("Network", "showErrorHud");
        event.b("error", error);
        event.d();
        final long bodyStart = System.currentTimeMillis();

        Intrinsics.checkNotNullParameter(error, "error");
        Timber.Forest.w("showErrorHud: %s", new Object[]{error});

        // Generic, request, unauthenticated and unimportant errors go to ToastManager.showIfDebug
        // and then close the loading HUD. Offline errors also go to the toast, then call showError
        // with a fixed message. Response errors and any other type show their description, or the
        // error text, through showError.
        if (error instanceof NetworkError.GenericError) {
            String description = error.getDescription();
            // When the error has no description, the subtype's name is used as the toast text.
            ToastManager.Companion.showIfDebug(description != null ? description : "NetworkError.GenericError");
            AuthManager.instance.dismiss();
        } else if (error instanceof NetworkError.RequestError) {
            String description = error.getDescription();
            ToastManager.Companion.showIfDebug(description != null ? description : "NetworkError.RequestError");
            AuthManager.instance.dismiss();
        } else if (error instanceof NetworkError.Unauthenticated) {
            String description = error.getDescription();
            ToastManager.Companion.showIfDebug(description != null ? description : "NetworkError.Unauthenticated");
            AuthManager.instance.dismiss();
        } else if (error instanceof NetworkError.Unimportant) {
            String description = error.getDescription();
            ToastManager.Companion.showIfDebug(description != null ? description : "NetworkError.Unimportant");
            AuthManager.instance.dismiss();
        } else if (error instanceof NetworkError.Offline) {
            String description = error.getDescription();
            ToastManager.Companion.showIfDebug(description != null ? description : "NetworkError.Offline");
            // The offline case calls showError with a fixed message instead of dismiss.
            AuthManager.instance.showError("\u4f3c\u4e4e\u4e0e\u7f51\u7edc\u65ad\u5f00\u8fde\u63a5\u3002");
        } else { // Includes NetworkError.ResponseError, NetworkError.UnknownResponseError
            String description = error.getDescription();
            // A null description falls back to "Error: " joined with the error's toString.
            AuthManager.instance.showError(
                    description != null
                            ? description
                            : ("Error: " + error));
        }

        LogFormatter.logAndReportElapsed(bodyStart, "Network", "showErrorHud", "void",
                startTime, "com.soldalio.naren.network.Network.showErrorHud");
    }

    /**
     * Applies the default arguments of requestSimple.
     */
    public static Disposable requestSimpleWithDefaults$default(
            Network network,
            Observable observable,
            boolean isShowLoading,
            boolean isShowErrorHud,
            Function1 onSuccess,
            Function1 onFailure,
          int defaults
    ) {
        final long startTime = System.currentTimeMillis();
        // The bits of defaults follow the parameter order starting from observable: 1 is
        // observable, 2 isShowLoading, 4 isShowErrorHud, 8 onSuccess and 16 onFailure. Only 2
        // (default false), 4 (default true) and 16 (default null) are applied. For example,
        // defaults 6 clears loading and turns the error HUD on, but keeps the given onFailure.
        if ((defaults & 2) != 0) isShowLoading = false;
        if ((defaults & 4) != 0) isShowErrorHud = true;
        if ((defaults & 16) != 0) onFailure = (Function1) null;
        Disposable result = network.requestSimple(observable, isShowLoading, isShowErrorHud, onSuccess, onFailure);
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.network.Network.requestSimple$default");
        return result;
    }

    /** The names Java callers use for requestSimpleWithDefaults$default. */
    public static Disposable requestSimpleWithDefaults(Network network, Observable observable, boolean isShowLoading,
            boolean isShowErrorHud, Function1 onSuccess, Function1 onFailure, int defaults) {
        return requestSimpleWithDefaults$default(network, observable, isShowLoading, isShowErrorHud, onSuccess, onFailure, defaults);
    }

    /**
     * Another alias, with the same argument order and bit meanings as
     * requestSimpleWithDefaults$default.
     */
    public static Disposable request$default(Network network, Observable observable, boolean isShowLoading,
            boolean isShowErrorHud, Function1 onSuccess, Function1 onFailure, int defaults) {
        return requestSimpleWithDefaults$default(network, observable, isShowLoading, isShowErrorHud, onSuccess, onFailure, defaults);
    }

    /**
     * Applies the default arguments and subscribes the request bound to the given scope provider.
     */
    public static void requestSimpleWithProvider$default(
            Network network,
            ScopeProvider provider,
            Observable observable,
            boolean isShowLoading,
            boolean isShowErrorHud,
            Function1 onSuccess,
            Function1 onFailure,
            int defaults
    ) {
        final long startTimeDefault = System.currentTimeMillis();
        // The bits sit one place higher than in the non-provider wrapper because provider comes
        // first. 4 is isShowLoading (default false), 8 is isShowErrorHud (default true) and 0x20
        // is onFailure (default null). For example, defaults 0x2C, that is 4 + 8 + 32, applies all
        // three defaults.
        if ((defaults & 4) != 0) isShowLoading = false;
        if ((defaults & 8) != 0) isShowErrorHud = true;
        Function1 failure;
        if ((defaults & 0x20) != 0) {
            failure = null;
        } else {
            failure = onFailure;
        }
        final long startTime = System.currentTimeMillis();
        // From here the method repeats requestSimple's setup (tracing, null checks and the
        // optional loading HUD), but no key is generated or registered.
        TraceEvent event = new TraceEvent("Network", "requestSimple");
        event.b("provider", provider);
        event.b("observable", observable);
        event.c("isShowLoading", isShowLoading);
        event.c("isShowErrorHud", isShowErrorHud);
        final long traceStart = LogFormatter.recordTwoParams(event, "success", onSuccess, "failure", failure);

        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(onSuccess, "success");
        Timber.Forest.v("->> requestSimple: %s", new Object[]{onSuccess});

        if (isShowLoading) {
            AuthManager.instance.showLoading();
        }

        // This path attaches OnDisposeLogger rather than DisposingLogger; both only log, with
        // different message text.
        Observable requestResultObservable = network.request2(observable).doOnDispose(new OnDisposeLogger(onSuccess));
        Intrinsics.checkNotNullExpressionValue(requestResultObservable, "request(observable)\n    \u2026sposed\")) }\n            }");

        // Bind the subscription to the provider's scope

        Function1 onNextHandler = network.getOnNextHandler(isShowLoading, isShowErrorHud, onSuccess, failure);
        // The result handler is built once and wrapped for subscribe. Nothing on this path calls
        // NetworkDisposer, so the subscription lasts until the stream terminates or the provider's
        // scope ends.
        ConsumerFunctionAdapter onNext = new ConsumerFunctionAdapter(onNextHandler);

        final long errorHandlerStart = System.currentTimeMillis();
        // Built with the same network, failure callback and flags that OnErrorLambda passes in
        // requestSimple, so both paths handle errors through the same class.
        OnErrorHandler errorHandler = new OnErrorHandler(network, failure, isShowErrorHud, isShowLoading);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.getOnErrorHandler",
                System.currentTimeMillis() - errorHandlerStart);
        // After this adapter, the subscription is bound with AutoDispose, which disposes it when
        // the provider's scope ends. The method returns nothing, so ending that scope is the only
        // way for callers to cancel.
        ConsumerFunctionAdapter onError = new ConsumerFunctionAdapter(errorHandler);

        ((autodispose2.ObservableSubscribeProxy) requestResultObservable.to(AutoDispose.autoDisposable(provider))).subscribe(onNext, onError, Functions.EMPTY_ACTION);

        app.util.log.Logger.logExit("Network", "requestSimple", System.currentTimeMillis() - traceStart, "void");
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.requestSimple", System.currentTimeMillis() - startTime);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.requestSimple$default",
                System.currentTimeMillis() - startTimeDefault);
    }


    /**
     * The onNext callback for requestSimple. It holds the request's flags, callbacks and key so
     * that each result can be handled and the key then released.
     */
    private final class OnNextLambda extends Lambda<Unit> implements Function1<NetworkResult, Unit> {
        private final boolean isShowLoading;
        private final boolean isShowErrorHud;
        private final Function1 onSuccess;
        private final Function1 onFailure;
        private final String key;

        OnNextLambda(boolean isShowLoading, boolean isShowErrorHud, Function1 onSuccess, Function1 onFailure,
                String key) {
            super(1);
            final long startTime = System.currentTimeMillis();
            this.isShowLoading = isShowLoading;
            this.isShowErrorHud = isShowErrorHud;
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
            this.key = key;
            LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.network.Network$requestSimple$5.<init>");
        }

        @Override
        public Unit invoke(NetworkResult result) {
            final long  invokeStart = System.currentTimeMillis();
            final long  handlerStart = System.currentTimeMillis();
            final long  accessStart = System.currentTimeMillis();
            // A fresh handler is built for each result and then run. This keeps the HUD and
            // callback logic in getOnNextHandler, which the provider path also uses.
            Function1 onNextHandler = Network.this.getOnNextHandler(this.isShowLoading, this.isShowErrorHud, this.onSuccess, this.onFailure);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network.access$getOnNextHandler",
                    System.currentTimeMillis() - accessStart);
            Intrinsics.checkNotNullExpressionValue(result, "it");
            onNextHandler.invoke(result);
            // Called after the handler, so the callbacks run before the key goes to
            // NetworkDisposer. Each response yields one result, so a call with a single response
            // reaches this once.
            NetworkDisposer.instance.dispose(this.key);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network$requestSimple$5.invoke",
                    System.currentTimeMillis() - handlerStart);
            Unit unit = Unit.INSTANCE;
            LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.network.Network$requestSimple$5.invoke");
            return unit;
        }
    }

    /**
     * The onError callback for requestSimple. It carries the same flags, optional failure callback
     * and key as OnNextLambda.
     */
    private final class OnErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
        private final boolean isShowLoading;
        private final boolean isShowErrorHud;
        private final Function1 onFailure;
        private final String key;

        OnErrorLambda(boolean isShowLoading, boolean isShowErrorHud, Function1 onFailure, String key) {
            super(1);
            final long startTime = System.currentTimeMillis();
            this.isShowLoading = isShowLoading;
            this.isShowErrorHud = isShowErrorHud;
            this.onFailure = onFailure;
            this.key = key;
            LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.network.Network$requestSimple$3.<init>");
        }

        @Override
        public Unit invoke(Throwable it) {
            final long  invokeStart = System.currentTimeMillis();
            final long  handlerStart = System.currentTimeMillis();
            // RxJava does not pass null to onError, so this Kotlin null check is only a guard.
            Intrinsics.checkNotNullParameter(it, "it");
            Network network = Network.this;
            boolean showLoading = this.isShowLoading;
            boolean showErrorHud = this.isShowErrorHud;
            Function1 failure = this.onFailure;
            final long  accessStart = System.currentTimeMillis();
            final long  getterStart = System.currentTimeMillis();
            // A new OnErrorHandler is created for each error with the captured flags and callback.
            // It is invoked before the key is passed to NetworkDisposer.
            OnErrorHandler errorHandler = new OnErrorHandler(network, failure, showErrorHud, showLoading);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network.getOnErrorHandler",
                    System.currentTimeMillis() - getterStart);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network.access$getOnErrorHandler",
                    System.currentTimeMillis() - accessStart);
            errorHandler.invoke(it);
            NetworkDisposer.instance.dispose(this.key);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network$requestSimple$3.invoke",
                    System.currentTimeMillis() - handlerStart);
            Unit unit = Unit.INSTANCE;
            LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.network.Network$requestSimple$3.invoke");
            return unit;
        }
    }
}
