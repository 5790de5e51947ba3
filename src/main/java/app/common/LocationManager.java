/*
 * Wraps one lazily built Baidu LocationClient whose listener feeds onLocation. Each non-empty fix
 * becomes the last location, goes to a BehaviorRelay for subscribers, and is then uploaded through
 * updateLocation. startLocation starts the client on first use and later asks it for a fresh fix.
 * setup must be called once to tie locating to the app-became-active signal.
 */
package app.common;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxrelay3.BehaviorRelay;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.LocationModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * The device location (original name BaiduLocationManager) from the Baidu location SDK: located
 * when the app becomes active or a screen asks, kept as the last location, and sent to the server
 * (AuthManager2.updateLocationToServer).
 */
public final class LocationManager {
    public final CoreApplication application;
    /**
     * A BehaviorRelay replays the latest fix to each new subscriber and never sends an error or
     * completion.
     */
    private final BehaviorRelay<LocationModel> currentCityLocation = BehaviorRelay.create();
    private LocationClient client;
    private LocationModel lastCityLocation;

    public LocationManager(CoreApplication application) {
        this.application = application;
    }

    public final CoreApplication getApplication() {
        return application;
    }

    /** Locates again each time the app becomes active while a screen is open. */
    public final void setup() {
        // The subscription is not stored, so it lasts as long as the signal; disposing it runs
        // LocationDisposeAction.
        application.getAppManager().getAppDidBecomeActiveSignal()
                .doOnDispose(LocationDisposeAction.INSTANCE)
                .subscribe(app -> new LocationAppActiveAction(this).invoke(app));
    }

    private LocationClient client() {
        // The client is built only on first use, with privacy consent set before it is constructed
        // and the listener registered once.
        if (client == null) {
            LocationClient.setAgreePrivacy(true);
            client = new LocationClient(application);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // bd09ll is Baidu's own latitude/longitude system, so fixes are not plain WGS-84
            // coordinates.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            client.setLocOption(option);
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    onLocation(location);
                }
            });
        }
        return client;
    }

    public final void startLocation() {
        LocationClient locationClient = client();
        // A started client only needs a new request, while an unstarted one gets its first fix by
        // starting.
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    public final void requestLocation() {
        startLocation();
    }

    private void onLocation(BDLocation location) {
        if (location == null) return;
        LocationModel model = LocationModel.Companion.from(location);
        // Empty fixes are dropped, so they neither replace the last location nor reach subscribers
        // or the server.
        if (model.isEmpty()) return;
        lastCityLocation = model;
        currentCityLocation.accept(model);
        updateLocation();
    }

    public final LocationModel getLastCityLocation() {
        return lastCityLocation;
    }

    public final Observable<LocationModel> getCurrentCityLocation() {
        return currentCityLocation;
    }

    /** Sends the last location to the server (once signed in); locates first when there is none. */
    public final void updateLocation() {
        LocationModel location = lastCityLocation;
        if (location == null) {
            // With no fix yet, locating starts unless a running client is already working. The
            // upload then happens from onLocation once a fix arrives.
            if (client == null || !client.isStarted()) startLocation();
            return;
        }
        AuthManager2 authManager = application.authManager;
        // The fix is sent only for a signed-in user; otherwise it stays as the last location for a
        // later call.
        if (authManager != null && authManager.isAuthenticated()) {
            authManager.updateLocationToServer(location);
        }
    }
}
