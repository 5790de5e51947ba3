package app.network;
import app.util.trace.TraceEvent;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.network.NetworkError;
import com.soldalio.naren.network.NetworkErrorResponse;
import com.soldalio.naren.network.NetworkResult;

import app.common.AuthManager;
import app.common.JsonManager;
import app.common.ToastManager;
import app.util.text.LogFormatter;
import k.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o.a.a.f.e.c.i_2;
import r.n0;
import v.a0;

import java.util.Objects;
import java.util.UUID;

/**
 * RxJava wrapper for the network requests.
 */
public final class Network {

    public final NarenService narenService;
    public final CoreApplication application;

    /**
     * Both arguments must be non-null; the null checks throw before any field is set.
     */
    public Network(final NarenService narenService, CoreApplication application) {
        final long startTime = System.currentTimeMillis();
        Intrinsics.e(narenService, "narenService");
        Intrinsics.e(application, "application");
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

    //
    // Request
    //

    /**
     * Retrofit API call as Observable.
     * Maps the response to success or failure, turns errors into failures
     * and delivers the result on the main thread.
     */
    public final <T> o.a.a.b.g<NetworkResult> request2(final o.a.a.b.g<a0<T>> observable) {
        final long startTime = System.currentTimeMillis();
        Intrinsics.e(observable, "observable");

        final o.a.a.b.g<a0<T>> requestEventObservable = observable
                .g(o.a.a.j.a.b_4);

        o.a.a.e.c function2 = new o.a.a.e.c() {

            {
                final long  ftn = System.currentTimeMillis();
                LogFormatter.reportElapsed(  ftn, "com.soldalio.naren.network.Network$request$1.<init>");
            }

            @Override
            public Object apply(Object obj) {
                final long  ftn = System.currentTimeMillis();
                a0 response = (a0) obj;
                final long applyStart = System.currentTimeMillis();
                x.a.a.b logger = x.a.a.d;
                logger.d("Response: %s -> %s", new Object[]{response, response.b});

                Intrinsics.d(response, "response");

                o.a.a.f.e.c.g result;
                if (response.a()) {
                    // A successful response is wrapped whole, so callers reach the body, headers
                    // and status through the wrapper rather than a bare body.
                    AppEventManager data = new AppEventManager(response);
                    NetworkResult.Success success = new NetworkResult.Success(data);
                    result = new o.a.a.f.e.c.g(success);
                } else {
                    long startTimeErrorHandler = System.currentTimeMillis();
                    // Default failure; it stays in place if the body is absent or reading it
                    // throws, so a failure is always emitted even when error parsing fails.
                    NetworkError error = new NetworkError.UnknownResponseError(response, null);
                    LogFormatter.reportElapsed(startTimeErrorHandler, "com.soldalio.naren.network.NetworkError$UnknownResponseError.<init>");

                    // The de facto logic of request response error handler
                    n0 errorBody = response.c;
                    int code = response.a.e_4;
                    // A 529 status is treated as an expired session: the user is logged out here,
                    // before any callback runs, and the body is not parsed.
                    if (code == 529) {
                        logger.e("response.code = 529. Invalid token. Logout now.");
                        long startTimeApplication = System.currentTimeMillis();
                        CoreApplication application = Network.this.application;
                        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.getApplication",
                                System.currentTimeMillis() - startTimeApplication);
                        application.getSessionManager().logout();
                        error = new NetworkError.Unauthenticated(null, 1);
                    } else {
                        if (errorBody != null) {
                            try {
                                // The error body can be read only once, so the raw text is kept
                                // and handed to whichever error type is built below.
                                String string = errorBody.k();
                                d.c0.a.u_2 responseJsonAdapter = JsonManager.Companion.getMoshi().a(NetworkErrorResponse.class);
                                NetworkErrorResponse networkErrorResponse = null;
                                if (string != null) {
                                    try {
                                        // A body that is not valid error JSON leaves the result
                                        // null and falls through to UnknownResponseError carrying
                                        // the raw text.
                                        networkErrorResponse = (NetworkErrorResponse)responseJsonAdapter.b(string);
                                    } catch (d.c0.a.w_2 e2) {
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
                    result = new o.a.a.f.e.c.g(failure);
                }

                LogFormatter.reportTwoElapsed(applyStart, "com.soldalio.naren.network.Network$request$1.apply", ftn, "com.soldalio.naren.network.Network$request$1.apply");

                return result;

            }
        };

        // Unbounded concurrency is harmless here because a request emits one response.
        int maxConcurrency = Integer.MAX_VALUE;
        int bufferSize = o.a.a.b.d_2.a_4;
        o.a.a.f.b.b.a(maxConcurrency, "maxConcurrency");
        o.a.a.f.b.b.a(bufferSize, "bufferSize");
        o.a.a.b.g<NetworkResult> otsdObservable;

        // flatMap with the response mapper; a scalar source is mapped directly
        if (requestEventObservable instanceof o.a.a.f.c.e_2) {
            Object item = ((o.a.a.f.c.e_2)requestEventObservable).get();
            if (item == null) {
                otsdObservable =  o.a.a.f.e.c.c.a;
            } else {
                o.a.a.f.e.c.l_2 scalarObservable = new o.a.a.f.e.c.l_2(item, function2);
                otsdObservable =   scalarObservable;
            }
        } else {
            o.a.a.f.e.c.d_2 flatMapObservable = new o.a.a.f.e.c.d_2(requestEventObservable, function2, false, maxConcurrency,
                bufferSize);
            otsdObservable =   flatMapObservable;
        }

        ErrorMapper responseError = ErrorMapper.INSTANCE;
        Objects.requireNonNull(responseError, "itemSupplier is null");
        // Convert throwable to NetworkResult.Failure
        o.a.a.f.e.c.j_2 onErrorReturnObservable = new o.a.a.f.e.c.j_2(otsdObservable, responseError);

        // Deliver on the main thread
        o.a.a.b.j_2 scheduler = o.a.a.a.a.b.a();
        o.a.a.b.g mObservable = onErrorReturnObservable;
        o.a.a.f.b.b.a(bufferSize, "bufferSize");
        // The scheduler switch comes after error mapping, so both success and failure callbacks
        // run on the main thread and may touch views.
        i_2 o6Observable = new i_2(mObservable, scheduler, false, bufferSize);

        Intrinsics.d(o6Observable, "observable\n            .\u2026dSchedulers.mainThread())");

        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.request", System.currentTimeMillis() - startTime);
        return o6Observable;
    }

    /**
     * Make network request and process request's response.
     * The returned disposable is registered under a generated key,
     * which is removed again when the request ends.
     */
    public final <T> o.a.a.c.b requestSimple(
            o.a.a.b.g<a0<T>> observable,
            boolean isShowLoading,
            boolean isShowErrorHud,
            final Function1<? super AppEventManager<T>, Unit> onSuccess,
            final Function1<? super NetworkError, Unit> onFailure) {
        final long startTime = System.currentTimeMillis();
        TraceEvent event = new TraceEvent("Network", "requestSimple");
        event.put("observable", observable);
        event.putBoolean("isShowLoading", isShowLoading);
        event.putBoolean("isShowErrorHud", isShowErrorHud);
        final long traceStart = LogFormatter.traceCallbacksAndStart(event, "success", onSuccess, "failure", onFailure);

        Intrinsics.e(observable, "observable");
        Intrinsics.e(onSuccess, "success");
        x.a.a.d.a("->> requestSimple: %s", new Object[]{onSuccess});

        // The loading indicator shown here is dismissed by the result handler only when the same
        // flag is passed on, so the flag must match in both places.
        if (isShowLoading) {
            AuthManager.instance.showLoading();
        }

        // Generate the key under which the disposable is kept
        final long generateKeyStart = System.currentTimeMillis();
        // Each requestSimple call gets a fresh random key, so concurrent requests never share a
        // disposable entry.
        app.util.log.Logger.logEnter("NetworkDisposer", "\u21e2 generateKey[]", "109");
        final long keyStart = System.currentTimeMillis();
        final String key = UUID.randomUUID().toString();
        Intrinsics.d(key, "UUID.randomUUID().toString()");
        app.util.log.Logger.logExit("NetworkDisposer", "generateKey", System.currentTimeMillis() - keyStart, key);
        app.util.perf.Metrics.record("com.soldalio.naren.network.NetworkDisposer.generateKey",
                System.currentTimeMillis() - generateKeyStart);

        // The dispose action only logs; it does not remove the key, which the terminal handlers
        // do.
        final o.a.a.b.g requestResultObservable =
                request2(observable)

                .d(new DisposingLogger(onSuccess))

                ;
        Intrinsics.d(requestResultObservable, "request(observable)\n    \u2026stSimple: %s\", success) }");

        // Subscription order is onError, onComplete, onNext; each of them removes the key, so the
        // entry goes away however the request ends.
        o.a.a.c.b disposable =
                o.a.a.g.a.a(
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
        TraceEvent autoDisposeEvent = LogFormatter.newTraceEvent("NetworkDisposer", "autoDispose", "key", key);
        autoDisposeEvent.put("disposable", disposable);
        autoDisposeEvent.send();
        final long putStart = System.currentTimeMillis();
        Intrinsics.e(key, "key");
        Intrinsics.e(disposable, "disposable");
        NetworkDisposer.disposables.put(key, disposable);
        app.util.log.Logger.logExit("NetworkDisposer", "autoDispose", System.currentTimeMillis() - putStart, disposable);
        app.util.perf.Metrics.record("com.soldalio.naren.network.NetworkDisposer.autoDispose",
                System.currentTimeMillis() - autoDisposeStart);

        app.util.log.Logger.logExit("Network", "requestSimple", System.currentTimeMillis() - traceStart, disposable);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.requestSimple", System.currentTimeMillis() - startTime);

        return disposable;
    }

    /**
     * onNext method wrapper
     */
    public final <T> Function1<NetworkResult, Unit> getOnNextHandler(
          final boolean isShowLoading,
          final boolean isShowErrorHud,
          final Function1<? super AppEventManager<T>, Unit> onSuccess,
          final Function1<? super NetworkError, Unit> onFailure
     ) {
        final long  ftn = System.currentTimeMillis();


        Function1<NetworkResult, Unit> result = new Function1<NetworkResult, Unit>() {

            {
                final long  ftn = System.currentTimeMillis();
                LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$getOnNextHandler$1.<init>");
            }

            public final void invoke2(NetworkResult result) {
                final long  ftn = System.currentTimeMillis();
                Intrinsics.e(result, "result");
                x.a.a.b logger = x.a.a.d;
                logger.a("->> requestSimple-complete: ", new Object[0]);
                if (result instanceof NetworkResult.Success) {
                    logger.d("Success: %s", result);

                    if (isShowLoading) {
                        AuthManager.instance.dismiss();
                    }

                    NetworkResult.Success r = (NetworkResult.Success) result;
                    long  ftn2 = System.currentTimeMillis();
                    Object data = r.data;
                    LogFormatter.reportElapsed(ftn2, "com.soldalio.naren.network.NetworkResult$Success.getData");

                    // Only a wrapped response is passed to the onSuccess callback
                    if (!(data instanceof AppEventManager)) {
                        data = null;
                    }

                    if (data != null) {
                        onSuccess.invoke((AppEventManager<T>) data);
                    }
                } else if (result instanceof NetworkResult.Failure) {
                    logger.b("Failure: %s", result);

                    NetworkResult.Failure f = (NetworkResult.Failure) result;
                    long  ftn2 = System.currentTimeMillis();
                    NetworkError networkError = f.error;
                    LogFormatter.reportElapsed(ftn2, "com.soldalio.naren.network.NetworkResult$Failure.getError");

                    // if call error handler: showErrorHud
                    if (isShowErrorHud) {
                        showErrorHud(networkError);
                    } else if (isShowLoading) {
                        AuthManager.instance.dismiss();
                    }

                    // if call failure
                    if (onFailure != null) {
                        onFailure.invoke(networkError);
                    }

                }

                LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$getOnNextHandler$1.invoke");
            }

            @Override
            public Unit invoke(NetworkResult obj) {
                final long  ftn = System.currentTimeMillis();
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
        event.put("error", error);
        event.send();
        final long bodyStart = System.currentTimeMillis();

        Intrinsics.e(error, "error");
        x.a.a.d.b("showErrorHud: %s", new Object[]{error});

        if (error instanceof NetworkError.GenericError) {
            String description = error.getDescription();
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
            AuthManager.instance.showError("\u4f3c\u4e4e\u4e0e\u7f51\u7edc\u65ad\u5f00\u8fde\u63a5\u3002");
        } else { // Includes NetworkError.ResponseError, NetworkError.UnknownResponseError
            String description = error.getDescription();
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
    public static o.a.a.c.b requestSimpleWithDefaults$default(
            Network network,
            o.a.a.b.g observable,
            boolean isShowLoading,
            boolean isShowErrorHud,
            Function1 onSuccess,
            Function1 onFailure,
          int defaults
    ) {
        final long startTime = System.currentTimeMillis();
        if ((defaults & 2) != 0) isShowLoading = false;
        if ((defaults & 4) != 0) isShowErrorHud = true;
        if ((defaults & 16) != 0) onFailure = (Function1) null;
        o.a.a.c.b result = network.requestSimple(observable, isShowLoading, isShowErrorHud, onSuccess, onFailure);
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.network.Network.requestSimple$default");
        return result;
    }

    /**
     * Applies the default arguments and subscribes the request bound to the given scope provider.
     */
    public static void requestSimpleWithProvider$default(
            Network network,
            h_2 provider,
            o.a.a.b.g observable,
            boolean isShowLoading,
            boolean isShowErrorHud,
            Function1 onSuccess,
            Function1 onFailure,
            int defaults
    ) {
        final long startTimeDefault = System.currentTimeMillis();
        if ((defaults & 4) != 0) isShowLoading = false;
        if ((defaults & 8) != 0) isShowErrorHud = true;
        Function1 failure;
        if ((defaults & 0x20) != 0) {
            failure = null;
        } else {
            failure = onFailure;
        }
        final long startTime = System.currentTimeMillis();
        TraceEvent event = new TraceEvent("Network", "requestSimple");
        event.put("provider", provider);
        event.put("observable", observable);
        event.putBoolean("isShowLoading", isShowLoading);
        event.putBoolean("isShowErrorHud", isShowErrorHud);
        final long traceStart = LogFormatter.traceCallbacksAndStart(event, "success", onSuccess, "failure", failure);

        Intrinsics.e(provider, "provider");
        Intrinsics.e(observable, "observable");
        Intrinsics.e(onSuccess, "success");
        x.a.a.d.a("->> requestSimple: %s", new Object[]{onSuccess});

        if (isShowLoading) {
            AuthManager.instance.showLoading();
        }

        o.a.a.b.g requestResultObservable = network.request2(observable).d(new OnDisposeLogger(onSuccess));
        Intrinsics.d(requestResultObservable, "request(observable)\n    \u2026sposed\")) }\n            }");

        // Bind the subscription to the provider's scope
        k.a scope = new k.a(provider);
        o.a.a.f.e.a.a scopeCompletable = new o.a.a.f.e.a.a(scope);

        Function1 onNextHandler = network.getOnNextHandler(isShowLoading, isShowErrorHud, onSuccess, failure);
        FunctionConsumer onNext = new FunctionConsumer(onNextHandler);

        final long errorHandlerStart = System.currentTimeMillis();
        OnErrorHandler errorHandler = new OnErrorHandler(network, failure, isShowErrorHud, isShowLoading);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.getOnErrorHandler",
                System.currentTimeMillis() - errorHandlerStart);
        FunctionConsumer onError = new FunctionConsumer(errorHandler);

        // The error consumer acts as a fallback; request2 already turns upstream errors into
        // Failure items.
        new k.d_2(requestResultObservable, scopeCompletable).e(onNext, onError, o.a.a.f.b.a.b);

        app.util.log.Logger.logExit("Network", "requestSimple", System.currentTimeMillis() - traceStart, "void");
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.requestSimple", System.currentTimeMillis() - startTime);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network.requestSimple$default",
                System.currentTimeMillis() - startTimeDefault);
    }


    /**
     * Runs the result handler and then removes this request's disposable entry by key.
     */
    private final class OnNextLambda extends Lambda implements Function1<NetworkResult, Unit> {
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
            Function1 onNextHandler = Network.this.getOnNextHandler(this.isShowLoading, this.isShowErrorHud, this.onSuccess, this.onFailure);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network.access$getOnNextHandler",
                    System.currentTimeMillis() - accessStart);
            Intrinsics.d(result, "it");
            onNextHandler.invoke(result);
            NetworkDisposer.instance.dispose(this.key);
            app.util.perf.Metrics.record("com.soldalio.naren.network.Network$requestSimple$5.invoke",
                    System.currentTimeMillis() - handlerStart);
            Unit unit = Unit.INSTANCE;
            LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.network.Network$requestSimple$5.invoke");
            return unit;
        }
    }

    /**
     * Handles errors raised past request2's mapping, such as a throw inside a callback, and then
     * removes the entry by key.
     */
    private final class OnErrorLambda extends Lambda implements Function1<Throwable, Unit> {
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
            Intrinsics.e(it, "it");
            Network network = Network.this;
            boolean showLoading = this.isShowLoading;
            boolean showErrorHud = this.isShowErrorHud;
            Function1 failure = this.onFailure;
            final long  accessStart = System.currentTimeMillis();
            final long  getterStart = System.currentTimeMillis();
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
