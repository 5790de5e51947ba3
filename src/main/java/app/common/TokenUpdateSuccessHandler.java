/*
 * Success callback for a push token upload, paired with TokenUpdateErrorHandler: it stores the
 * uploaded token info on the NotificationManager and clears the manager's in-flight marker.
 */
package app.common;

import com.soldalio.naren.network.NetworkSimpleDataResponse;

import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The push token info reached the server: it is recorded as sent and no longer in flight. */
public final class TokenUpdateSuccessHandler extends Lambda<Unit> implements Function1<NetworkResponse<NetworkSimpleDataResponse>, Unit> {
    public final NotificationManager manager;
    public final String tokenInfo;

    public TokenUpdateSuccessHandler(NotificationManager manager, String tokenInfo) {
        super(1);
        this.manager = manager;
        this.tokenInfo = tokenInfo;
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkSimpleDataResponse> response) {
        timber.log.Timber.d("Success! -> %s", response);
        // The error handler skips this step, so lastTokenInfo changes only after a successful
        // upload. It is set before the in-flight marker is cleared.
        manager.lastTokenInfo = tokenInfo;
        manager.setNotificationTokenInfoUpdating(null);
        return Unit.INSTANCE;
    }
}
