// Stand-in for the Umeng SDK's log helper (com.umeng.commonsdk.debug.UMLogUtils), whose package does not
// resolve here: makeUrl turns a topic into the address of its help page.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String topic) {
        return "https://developer.umeng.com/docs/" + topic;
    }
}
