/*
 * Sends the EVENT_ACTIVE event through the shared SDK instance when run.
 */
package turbo.sdk.core;

import net.ellazo.model.Name;

public final class ActiveEventTask implements Runnable {
    public void run() {
        TurboSdk.SdkHolder.INSTANCE.sdk.sendEvent(new Name("EVENT_ACTIVE"));
    }
}
