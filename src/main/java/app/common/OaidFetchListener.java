/*
 * A shared listener that receives an oaid string, logs it and stores it in DeviceHelper.oaid. Null
 * or empty values are logged but not stored, so any earlier value is kept.
 */
package app.common;

import android.text.TextUtils;

import app.util.text.LogFormatter;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OaidFetchListener implements OnGetOaidListener {
    public static final OaidFetchListener INSTANCE;

    @Override
    public final void onGetOaid(String oaid) {
        long startReport = System.currentTimeMillis();
        String message = LogFormatter.concatTwoStrings("oaid: ", oaid);
        Object[] args = new Object[0];
        // TextUtils.isEmpty is true for both null and empty, so either case leaves
        // DeviceHelper.oaid unchanged.
        timber.log.Timber.d(message, args);if (!TextUtils.isEmpty(oaid)) {
            DeviceHelper deviceManager = DeviceHelper.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(oaid, "oaid");
            Objects.requireNonNull(deviceManager);
            // The value is assigned straight to the static field. The null checks on oaid before
            // it cannot fail here, because the empty check has already ruled out null.
            long startReportInline = System.currentTimeMillis();Intrinsics.checkNotNullParameter(oaid, "<set-?>");DeviceHelper.oaid = oaid;
            LogFormatter.reportElapsed(startReportInline, "com.soldalio.naren.common.DeviceManager.setOaid");
        }

        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.UMengManager$getOaid$1.onGetOaid");
    }

    public OaidFetchListener() {
        long startReport = System.currentTimeMillis();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.UMengManager$getOaid$1.<init>");
    }

    static {
        long startReport = System.currentTimeMillis();
        INSTANCE = new OaidFetchListener();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.UMengManager$getOaid$1.<clinit>");
    }
}
