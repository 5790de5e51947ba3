package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The push token upload failed: no longer in flight, so the next registration tries again. */
public final class TokenUpdateErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public final NotificationManager manager;

    public TokenUpdateErrorHandler(NotificationManager manager) {
        // Arity 1, as the Kotlin Lambda base requires.
        super(1);
        this.manager = manager;
    }

    @Override
    public Unit invoke(NetworkError error) {
        timber.log.Timber.d("Error! -> %s", error);
        // lastTokenInfo stays unchanged, so the same token info still counts as unsent and the
        // next attempt sends it again.
        manager.setNotificationTokenInfoUpdating(null);
        return Unit.INSTANCE;
    }
}
