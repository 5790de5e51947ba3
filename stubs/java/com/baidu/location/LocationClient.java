// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient;
// com.baidu.lbsyun:BaiduMapSDK_Location), which no public registry serves and which locates through
// native code and Baidu's servers. It answers every start/requestLocation with the location of a
// setting: the system property "naren.location" = "latitude,longitude,country,province,city,district"
// (default: "39.9042,116.4074,中国,北京市,北京市,东城区"), delivered on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    public static final String SETTING = "naren.location";
    public static final String DEFAULT_LOCATION = "39.9042,116.4074,中国,北京市,北京市,东城区";

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean isStarted;

    public LocationClient(Context context) {
    }

    /**
     * The flag is ignored here; the SDK needs it set to true before a client is built, or its
     * constructor throws.
     */
    public static void setAgreePrivacy(boolean isAgree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Gives one fix per call and ignores the scan span, unlike the SDK, which repeats fixes at
     * that interval when it is 1000 ms or more.
     */
    public void start() {
        isStarted = true;
        deliver();
    }

    public void stop() {
        isStarted = false;
    }

    public int requestLocation() {
        if (!isStarted) return 1;
        deliver();
        return 0;
    }

    private void deliver() {
        final BDLocation location = settingLocation(option.coorType);
        handler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    static BDLocation settingLocation(String coorType) {
        String[] parts = System.getProperty(SETTING, DEFAULT_LOCATION).split(",", -1);
        BDLocation location = new BDLocation();
        location.setCoorType(coorType);
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setLocType(BDLocation.TypeNetWorkLocation);
        } catch (RuntimeException e) {
            return location;
        }
        location.setAddr(part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5));
        return location;
    }

    private static String part(String[] parts, int index) {
        return parts.length > index && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }
}
