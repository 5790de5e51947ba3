/*
 * Error callback for the location upload. It logs the network error and clears AuthManager2's
 * updating-location flag, so the flag does not stay set after the request fails.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public final AuthManager2 authManager;

    public LocationUpdateErrorHandler(AuthManager2 authManager) {
        super(1);
        this.authManager = authManager;
    }

    @Override
    public Unit invoke(NetworkError it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        timber.log.Timber.d("updateLocationToServer - Error! -> %s", new Object[]{it});
        this.authManager.setUpdatingLocationInProgress(false);
        return Unit.INSTANCE;
    }
}
