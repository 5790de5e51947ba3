/*
 * Error half of a gift-list fetch. invoke logs the NetworkError at debug level and clears the
 * AppManager's fetchGiftListLoading flag. It then forwards the error to the optional onError
 * callback. GiftListSuccessHandler clears the same flag on the success path, so the flag is reset
 * whichever way the fetch ends.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftListErrorHandler
extends Lambda implements Function1 {
    public final AppManager appManager;
    /**
     * May be null, in which case the error is only logged and the flag reset.
     */
    public final Function1 onError;

    @Override
    public Unit invoke(Object p1) {
        long w = System.currentTimeMillis();
        NetworkError networkError = (NetworkError) p1;
        long l = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(networkError, "it");
        Object[] args = {networkError};
        timber.log.Timber.d("Error! -> %s", args);
        AppManager appManager = this.appManager;
        long accessStart = System.currentTimeMillis();
        // Cleared before onError runs, so the callback already sees the flag as false.
        appManager.fetchGiftListLoading = false;
        LogFormatter.reportElapsed(accessStart, "com.soldalio.naren.common.AppManager.access$setFetchGiftListLoading$p");
        Function1 l2 = this.onError;
        // A null callback is skipped rather than invoked.
        if (l2 != null) {
            l2.invoke(networkError);
        }
        LogFormatter.reportElapsed(l, "com.soldalio.naren.common.AppManager$fetchGiftList$2.invoke");
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(w, "com.soldalio.naren.common.AppManager$fetchGiftList$2.invoke");
        return result;
    }

    public GiftListErrorHandler(AppManager appManager, Function1 l2) {
        super(1);
        long l = System.currentTimeMillis();
        this.appManager = appManager;
        this.onError = l2;
        LogFormatter.reportElapsed(l, "com.soldalio.naren.common.AppManager$fetchGiftList$2.<init>");
    }
}
