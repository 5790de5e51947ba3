/*
 * Keeps track of the device's current connection kind and mobile radio generation, and exposes
 * them as the public fields networkType and radioType. A shared instance is created through
 * getInstance. The constructor registers one listener, chosen by SDK level and the network-state
 * permission: a default-network callback, a general network callback, or a connectivity broadcast
 * receiver. updateState refills both fields from live queries, and the broadcast receiver calls it
 * on each connectivity broadcast. getNetworkName builds a text label from the active network and
 * asks is5G first for mobile links.
 */
package net.syrovel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mob.tools.MobLog;

import net.writer.LogWriter;

public class NetworkTypeMonitor {

    /**
     * Kept from construction and used only as the target of the reflective registerReceiver call.
     * System services are fetched through deviceContext instead.
     */
    public Context context;

    /**
     * Label from getNetworkName, such as "wifi", "4G" or "none". It stays null until updateState
     * first runs, because the constructor never fills it.
     */
    public String networkType;
    /**
     * Value from getNetworkType, which is -1 when the telephony service is missing or the
     * reflective call fails. It is boxed, so it stays null until updateState first runs.
     */
    public Integer radioType;

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static NetworkTypeMonitor sInstance;

    /**
     * Set only when the constructor falls back to registerConnectionReceiver, and null otherwise.
     */
    public BroadcastReceiver receiver;

    public DeviceContext deviceContext;

    /**
     * The outer check skips locking once the instance exists, and the inner check under the class
     * lock stops two threads from both constructing one. The context from the first successful
     * call is kept, and later context arguments are ignored.
     */
    public static NetworkTypeMonitor getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NetworkTypeMonitor.class) {
                if (sInstance == null) {
                    sInstance = new NetworkTypeMonitor(context);
                }
            }
        }
        return sInstance;
    }

    public NetworkTypeMonitor(Context context) {
        this.context = context;
        deviceContext = DeviceContext.getInstance(context);
        // When deviceContext reports disabled, no listener is registered and both state fields
        // stay null.
        if (deviceContext.isEnabled()) {
            try {
                //获取ConnectivityManager
                ConnectivityManager connMgr = (ConnectivityManager) deviceContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // The network-state permission is checked in both callback branches, so a pre-O
                // device without it drops through to the broadcast receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && deviceContext.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    //监听默认网络连接情况
                    connMgr.registerDefaultNetworkCallback(new NetworkCallbackListener(this));
                } else if (deviceContext.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    //注册监听
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    NetworkRequest request = builder.build();
                    connMgr.registerNetworkCallback(request, new NetworkCallbackListener(this));
                } else {
                    // Without the network-state permission, neither callback can be registered, so
                    // the broadcast receiver is used instead.
                    registerConnectionReceiver();
                }
            } catch (Throwable t) {
                // Any failure during registration is logged and leaves the monitor with no
                // listener at all.
                LogWriter logger = MobLog.getInstance();
                logger.log(3, 0, logger.formatThrowable(t));
            }
        }
    }

    /**
     * Re-queries the system services on every call, and nothing is cached between calls. The label
     * is read first and then the radio type, in two separate lookups.
     */
    public static void updateState(NetworkTypeMonitor connectionMonitor) {
        connectionMonitor.networkType = connectionMonitor.getNetworkName();
        connectionMonitor.radioType = connectionMonitor.getNetworkType();
    }

    /**
     * Reads the radio type from the telephony service by reflection. The method name comes from
     * LookupKeys, and which key is used depends on SDK N or later plus the READ_PHONE_STATE
     * permission.
     */
    public final int getNetworkType() {
        Object tm = deviceContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return -1;
        }
        int phoneType = -1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && deviceContext.hasPermission("android.permission.READ_PHONE_STATE")) {
                phoneType = (Integer) Reflect.invokeMethod(tm, LookupKeys.get(101));
            } else {
                phoneType = (Integer) Reflect.invokeMethod(tm, LookupKeys.get(19));
            }
        } catch (Throwable t) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.formatThrowable(t));
        }
        return phoneType;
    }


    /**
     * Every early exit returns "none": a missing permission, no connectivity service, or no active
     * or available network. An exception is logged, and the label held at that moment is returned.
     */
    public final String getNetworkName() {
        String netType = "none";
        try {
            if (!deviceContext.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                return netType;
            }
            Object cm = deviceContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return netType;
            }
            NetworkInfo network = ((ConnectivityManager) cm).getActiveNetworkInfo();
            if (network == null || !network.isAvailable()) {
                return netType;
            }
            int type = network.getType();
            switch (type) {
                // Mobile links are tested in order: 5G through is5G, then LTE for "4G", then the
                // listed 3G radio types. Anything else, including an unknown type or a failed
                // reflective call, ends as "2G".
                case ConnectivityManager.TYPE_MOBILE: {
                    if (is5G()) {
                        netType = "5G";
                    } else {
                        Object tm = deviceContext.getSystemService(Context.TELEPHONY_SERVICE);
                        boolean is4g = false;
                        if (tm != null) {
                            try {
                                int type2 = (Integer) Reflect.invokeMethod(tm, LookupKeys.get(19));
                                // For example, if the reflective call returns
                                // TelephonyManager.NETWORK_TYPE_LTE, the label becomes "4G" and
                                // the 3G lookup below is skipped.
                                is4g = type2 == TelephonyManager.NETWORK_TYPE_LTE;
                            } catch (Throwable e) {
                                LogWriter logger = MobLog.getInstance();
                                logger.log(5, 0, logger.formatThrowable(e));
                            }
                        }
                        if (is4g) {
                            netType = "4G";
                        } else {
                            // The service is fetched again and the same LookupKeys entry is
                            // invoked a second time, so the radio type is read afresh for the 3G
                            // test.
                            tm = deviceContext.getSystemService(Context.TELEPHONY_SERVICE);
                            boolean is3g = false;
                            if (tm != null) {
                                try {
                                    int type2 = (Integer) Reflect.invokeMethod(tm, LookupKeys.get(19));
                                    switch (type2) {
                                        case TelephonyManager.NETWORK_TYPE_HSDPA: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_HSPA: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_HSPAP: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_LTE: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_UMTS: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_HSUPA: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_EHRPD: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A: {
                                            is3g = true;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B: {
                                            is3g = true;
                                            break;
                                        }
                                    }
                                } catch (Throwable e) {
                                    LogWriter logger = MobLog.getInstance();
                                    logger.log(5, 0, logger.formatThrowable(e));
                                }
                            }
                            if (is3g) {
                                netType = "3G";
                            } else {
                                // Reached for radio types outside the list above, such as
                                // NETWORK_TYPE_EDGE, and also when the reflective call threw.
                                netType = "2G";
                            }
                        }
                    }
                }
                break;
                case ConnectivityManager.TYPE_WIFI: {
                    netType = "wifi";
                }
                break;
                case ConnectivityManager.TYPE_BLUETOOTH: {
                    netType = "bluetooth";
                }
                break;
                case ConnectivityManager.TYPE_DUMMY: {
                    netType = "dummy";
                }
                break;
                case ConnectivityManager.TYPE_ETHERNET: {
                    netType = "ethernet";
                }
                break;
                case ConnectivityManager.TYPE_WIMAX: {
                    netType = "wimax";
                }
                break;
                // Unrecognised transport types become their decimal number, so a type value of 17
                // yields the label "17".
                default: {
                    netType = String.valueOf(type);
                }
                break;
            }

        } catch (Throwable e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.formatThrowable(e));
        }
        return netType;
    }

    /**
     * Runs up to three checks in sequence, and the first that finds a match returns true. The
     * first is a manufacturer-specific check on Q and later. The second is a general check on API
     * 26 and later. The last compares the plain radio type.
     */
    public final boolean is5G() {
        boolean is5G = false;
        try {
            if (deviceContext.hasPermission("android.permission.READ_PHONE_STATE")) {
                String manufacturer = deviceContext.getManufacturer();
                if (!TextUtils.isEmpty(manufacturer)) {
                    // The manufacturer test is case-sensitive with three spellings, so a mixed
                    // form such as "hUawei" does not match and this check is skipped.
                    if (manufacturer.contains("huawei") || manufacturer.contains("Huawei") || manufacturer.contains("HUAWEI")) {
                        Object tm = deviceContext.getSystemService(Context.TELEPHONY_SERVICE);
                        if (tm != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Nested reflection: the first call on the telephony manager
                                // returns an object, and a second method is invoked on that
                                // result. The integer it returns is compared with 20.
                                int type = (Integer) Reflect
                                        .invokeMethod(Reflect.invokeMethod(tm, LookupKeys.get(129)), LookupKeys.get(131));
                                is5G = type == 20;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.formatThrowable(t));
        }
        if (is5G) {
            return true;
        }

        try {
            // Failures in this second check are swallowed without logging, unlike the first and
            // third checks.
            if (deviceContext.hasPermission("android.permission.READ_PHONE_STATE") && Build.VERSION.SDK_INT >= 26) {
                Object tm = deviceContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    int type = (Integer) Reflect
                            .invokeMethod(Reflect.invokeMethod(tm, LookupKeys.get(129)), LookupKeys.get(130));
                    is5G = (type == 3);
                }
            }
        } catch (Throwable t) {
        }
        if (is5G) {
            return true;
        }

        // Reached only when both earlier checks gave false. A missing telephony service then
        // returns false.
        Object tm = deviceContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return is5G;
        }
        try {
            int type = (Integer) Reflect.invokeMethod(tm, LookupKeys.get(19));
            is5G = (type == 20); // 20 == TelephonyManager.NETWORK_TYPE_NR
        } catch (Throwable e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.formatThrowable(e));
        }
        return is5G;
    }

    /**
     * Used only when the network-state permission is missing. The anonymous receiver keeps a
     * reference to this monitor and refreshes its fields on each connectivity broadcast.
     */
    public final void registerConnectionReceiver() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // A null action would throw NullPointerException here. The catch below logs it
                    // instead of letting it escape onReceive.
                    if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        NetworkTypeMonitor.updateState(NetworkTypeMonitor.this);
                    }
                } catch (Throwable t) {
                    LogWriter logger = MobLog.getInstance();
                    logger.log(3, 0, logger.formatThrowable(t));
                }

            }
        };

        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            // The explicit parameter types select the two-argument registerReceiver overload. The
            // receiver field stays set even if this call throws.
            Reflect.invokeMethodWithTypes(context, "registerReceiver", new Object[]{receiver, filter},
                    new Class[]{BroadcastReceiver.class, IntentFilter.class});
        } catch (Throwable ignore) {
            // registration failures are ignored
        }
    }
}
