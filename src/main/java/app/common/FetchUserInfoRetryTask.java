package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fetching the signed-in user failed: fetch it again (scheduled 5 s later). */
public final class FetchUserInfoRetryTask extends Lambda<Unit> implements Function0<Unit> {
    public final AuthManager2 authManager;

    public FetchUserInfoRetryTask(AuthManager2 authManager) {
        super(0);
        this.authManager = authManager;
    }

    @Override
    public Unit invoke() {
        // This only retries; whoever schedules it sets the 5 s delay.
        authManager.fetchUserInfo();
        return Unit.INSTANCE;
    }
}
