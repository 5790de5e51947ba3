/*
 * Callback, run with the CoreApplication, that restarts location updates when the app becomes
 * active. It logs a verbose marker, then asks the captured LocationManager to start location. It
 * does so only if its application's activity tracker reports at least one active activity.
 */
package app.common;

import com.soldalio.naren.core.CoreApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationAppActiveAction extends Lambda<Unit> implements Function1<CoreApplication, Unit> {
    public final LocationManager locationManager;

    @Override
    public Unit invoke(CoreApplication it) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Object[] formatArgs={};
        timber.log.Timber.v("appDidBecomeActiveSignal", formatArgs);
        // A count of zero skips startLocation; the check uses the application held by
        // LocationManager, not the it argument.
        if(locationManager.getApplication().getActivityTracker().getActiveCount()>0){
            locationManager.startLocation();
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.BaiduLocationManager$init$2.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.BaiduLocationManager$init$2.invoke");
        return result;
    }

    public LocationAppActiveAction(LocationManager locationManager) {
        super(1);
        long time = System.currentTimeMillis();
        this.locationManager = locationManager;
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.BaiduLocationManager$init$2.<init>");
    }
}
