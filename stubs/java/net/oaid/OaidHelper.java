/*
 * Stand-in for the OAID lookup of the Kuaishou TurboSDK (it asks the phone maker's MSA service
 * for the advertising id, a vendor service that no registry serves and that a JVM run doesn't
 * have). Without that service there is no OAID: getOaid answers "", as the SDK does on a device
 * without it, so InitRunnable sends its events after the delays it uses for that case.
 */
package net.oaid;

import android.content.Context;

public final class OaidHelper {
    private OaidHelper() {
    }

    public static String getOaid(Context context) {
        return "";
    }
}
