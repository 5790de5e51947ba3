/*
 * Failure callback that writes the network error to the debug log and does nothing else.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** authorizeChance failed: only logged (the error HUD shows it). */
public final class ChanceManagerFailure extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    /**
     * A single shared instance is enough because the callback holds no state.
     */
    public static final ChanceManagerFailure INSTANCE = new ChanceManagerFailure();

    public ChanceManagerFailure() {
        super(1);
    }

    @Override
    public Unit invoke(NetworkError error) {
        timber.log.Timber.d("Error! -> %s", error);
        return Unit.INSTANCE;
    }
}
