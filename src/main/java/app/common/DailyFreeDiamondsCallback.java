/*
 * A one-argument callback that consumes the daily free diamonds network response. It logs the
 * whole response and, when the body is present, stores the returned UserModel as the auth user
 * through the DiamondManager's AuthManager2. It then logs the typed meta map and passes the meta
 * entry from the raw response data to the manager's handlePopupMeta. A null body skips all of
 * this. A null user skips only the auth update, so the meta is still handled.
 */
package app.common;

import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.network.NetworkDataResponse;

import app.util.JsonAccess;
import app.network.NetworkResponse;
import app.util.perf.Metrics;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Handles the daily free diamonds response: updates the auth user and handles the response meta.
 */
public final class DailyFreeDiamondsCallback extends Lambda<Unit> implements Function1<NetworkResponse<NetworkDataResponse<UserModel>>, Unit> {
    /**
     * Manager that supplies the auth manager and receives the meta. It is captured at construction
     * and read on each invoke.
     */
    public final DiamondManager this$0;

    public DailyFreeDiamondsCallback(DiamondManager $receiver) {
        super(1);
        long r0 = System.currentTimeMillis();
        this.this$0 = $receiver;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.DiamondManager$doGetDailyFreeDiamonds$1.<init>");
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<UserModel>> networkResponse) {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        // The response itself must not be null. Its body and the body's data may be null and are
        // checked below.
        Intrinsics.checkNotNullParameter(networkResponse, "it");
        Timber.Forest.d("Success! -> %s", networkResponse);
        NetworkDataResponse resp = (NetworkDataResponse) networkResponse.getBody();
        if (resp != null) {
            UserModel user = (UserModel) resp.getData();
            if (user != null) {
                Timber.Forest.d(LogFormatter.concatStringUserModel("data: ", user), new Object[0]);
                DiamondManager diamondManager = this.this$0;
                long r4 = System.currentTimeMillis();
                // The auth manager read is timed on its own so its cost is reported apart from the
                // whole body.
                AuthManager2 authManager = diamondManager.authManager;
                Metrics.record("com.soldalio.naren.common.DiamondManager.access$getAuthManager$p",
                        System.currentTimeMillis() - r4);
                authManager.setAuthUser(user);
            }
            // The meta is taken from two places: the log uses the typed body's getMeta, while
            // handlePopupMeta gets the "meta" entry read from the response data.
            Timber.Forest.d(LogFormatter.concatStringMap("meta: ", resp.getMeta()), new Object[0]);
            JsonAccess meta = networkResponse.getResponseData().get("meta");
            this.this$0.handlePopupMeta(meta);
        }
        LogFormatter.reportElapsed(r2, "com.soldalio.naren.common.DiamondManager$doGetDailyFreeDiamonds$1.invoke");
        Unit obj2 = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.DiamondManager$doGetDailyFreeDiamonds$1.invoke");
        return obj2;
    }
}
