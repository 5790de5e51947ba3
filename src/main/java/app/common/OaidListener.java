/*
 * Receives an identifier through a listener callback and stores it in DeviceManager.oaid2, where
 * other code can read it. One shared instance is built when the class loads.
 */
package app.common;

import app.util.text.LogFormatter;

import java.util.Objects;

final public class OaidListener implements d.t.a.f.a {
    public static final OaidListener instance;

    @Override
    public final void a(String oaid) {
        long startMillis = System.currentTimeMillis();
        String message = LogFormatter.concatTwoStrings("OnOAIDValid: ", oaid);
        Object[] args = new Object[0];
        timber.log.Timber.v(message, args);
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        Objects.requireNonNull(deviceManager);
        long startMillis2 = System.currentTimeMillis();
        DeviceManager.oaid2 = oaid;
        LogFormatter.reportTwoElapsed(startMillis2, "com.soldalio.naren.common.DeviceManager.setOaid2", startMillis,
                "com.soldalio.naren.common.KuaishouSDKManager$init$1.OnOAIDValid");
    }

    public OaidListener() {
        super();
        long startMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.KuaishouSDKManager$init$1.<init>");
    }

    static {
        long startMillis = System.currentTimeMillis();
        // Built once at class load, so every registration that uses instance shares this object.
        instance = new OaidListener();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.KuaishouSDKManager$init$1.<clinit>");
    }
}
