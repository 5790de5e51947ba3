/*
 * Maps the numbers NetworkTypeMonitor uses to reflective method names; an unknown number throws
 * IllegalArgumentException instead of returning null.
 */
package net.syrovel;

/** The TelephonyManager/ServiceState method names NetworkTypeMonitor calls reflectively. */
final class LookupKeys {
    private LookupKeys() {
    }

    static String get(int key) {
        switch (key) {
            case 19: return "getNetworkType";
            case 101: return "getDataNetworkType";
            case 129: return "getServiceState";
            case 130: return "getNrState";
            case 131: return "getHwNetworkType";
            default: throw new IllegalArgumentException("no lookup key " + key);
        }
    }
}
