/*
 * Static helpers that each bundle a short fixed sequence of builder appends, log calls, metric
 * records or trace-event sends into one call, with all text, tags, keys and start times supplied
 * by the caller. No method keeps state of its own; each one acts on its arguments and on static
 * facades such as Logger, Metrics and the third-party loggers. The timing helpers take a start
 * timestamp from System.currentTimeMillis and record the difference under a metric name, and
 * several return a fresh timestamp so the caller can use it as the start of the next interval. The
 * builder helpers change the caller's StringBuilder in place, so text already in it stays in front
 * of what they add. The last four methods forward to others under other names.
 */
package app.util.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfu;
import com.huawei.hms.support.log.HMSLog;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.widget.popup.PopupView;
import com.tencent.imsdk.log.QLog;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.trtc.impl.TRTCCloudImpl;
import com.umeng.commonsdk.debug.UMLogUtils;

import app.util.log.Logger;
import app.util.JsonAccess;
import app.network.NetworkResponse;
import app.util.trace.TraceEvent;
import app.util.perf.Metrics;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helper snippets for string building, logging, tracing and timing.
 */
public class LogFormatter {
    /**
     * Writes the simple class name twice, once before and once after str, then ends with str2; for
     * cls Foo, str "(", str2 ")" and an empty sb, the result is "Foo(Foo)". The returned text
     * includes anything sb held before the call.
     */
    public static String appendSimpleNameBetween(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Starts a builder from a copy of protoMessage and merges protoMessage2 on top, so under
     * protobuf merge rules the singular fields set in the second win and repeated fields are
     * concatenated; neither input message is changed.
     */
    public static ProtoBuf.Type mergeWithBuilder(ProtoBuf.Type protoMessage, ProtoBuf.Type protoMessage2) {
        ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(protoMessage);
        builder.mergeFrom(protoMessage2);
        return builder.build();
    }

    /**
     * A null str is written as "null", so (null, 3) gives "null3".
     */
    public static String concatStringInt(String str, int i2) {
        return str + i2;
    }

    /**
     * i2 only sets the builder's starting capacity and is not part of the message; a negative i2
     * makes the StringBuilder constructor throw. With ("count=", 5, "Tag"), the message "count=5"
     * is logged under tag "Tag".
     */
    public static void logWarningMessage(int i2, String str, int i3, String str2) {
        StringBuilder sb = new StringBuilder(i2);
        sb.append(str);
        sb.append(i3);
        Log.w(str2, sb.toString());
    }

    public static String concatStringIntString(String str, int i2, String str2) {
        return str + i2 + str2;
    }

    /**
     * Values are autoboxed Integers, and the arguments alternate value then key. If two keys are
     * equal, the later put wins, so key1 equal to key3 leaves value3 in the map.
     */
    public static void putFourEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);        map.put(key2, value2);        map.put(key3, value3);        map.put(key4, value4);
    }

    /**
     * The clock is read twice, so the returned time can be a millisecond or so past the end of the
     * recorded interval; passing it back as the next start chains phases one after another. With
     * start 1000 and now 1250, it records 250 and returns about 1250.
     */
    public static long reportElapsedAndNow(long j2, String str) {
        Metrics.record(str, System.currentTimeMillis() - j2);
        return System.currentTimeMillis();
    }

    public static void reportElapsed(long j2, String str) {
        Metrics.record(str, System.currentTimeMillis() - j2);
    }

    public static String concatStringIntStringInt(String str, int i2, String str2, int i3) {
        return str + i2 + str2 + i3;
    }

    /**
     * Each interval has its own start and its own clock read. With j2 1000, j3 1100 and now 1300,
     * it records 300 under str and 200 under str2.
     */
    public static void reportTwoElapsed(long j2, String str, long j3, String str2) {
        Metrics.record(str, System.currentTimeMillis() - j2);
        Metrics.record(str2, System.currentTimeMillis() - j3);
    }

    /**
     * ("w=", 10, ", h=", 20, "px") gives "w=10, h=20px".
     */
    public static String concatFiveParts(String str, int i2, String str2, int i3, String str3) {
        return str + i2 + str2 + i3 + str3;
    }

    /**
     * Three independent intervals; each metric gets now minus its own start, read in turn.
     */
    public static void reportThreeElapsed(long j2, String str, long j3, String str2, long j4, String str3) {
        Metrics.record(str, System.currentTimeMillis() - j2);
        Metrics.record(str2, System.currentTimeMillis() - j3);
        Metrics.record(str3, System.currentTimeMillis() - j4);
    }

    public static String concatStringLong(String str, long j2) {
        return str + j2;
    }

    /**
     * The timestamp is taken before the null checks. If popupView or view is null, Intrinsics
     * throws a NullPointerException naming str or str2 as the parameter, and no time is returned.
     */
    public static long checkPopupAndViewTime(PopupView popupView, String str, View view, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(popupView, str);
        Intrinsics.checkNotNullParameter(view, str2);
        return currentTimeMillis;
    }

    public static String concatStringUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * Logger.logExit gets the interval measured from j2, while Metrics gets the one measured from
     * j3, each from its own clock read.
     */
    public static void logAndReportElapsed(long j2, String str, String str2, String str3, long j3, String str4) {
        Logger.logExit(str, str2, System.currentTimeMillis() - j2, str3);
        Metrics.record(str4, System.currentTimeMillis() - j3);
    }

    public static String concatStringFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    /**
     * Same as logAndReportElapsed, with one more metric measured from j4.
     */
    public static void logAndReportThreeElapsed(long j2, String str, String str2, String str3, long j3, String str4, long j4, String str5) {
        Logger.logExit(str, str2, System.currentTimeMillis() - j2, str3);
        Metrics.record(str4, System.currentTimeMillis() - j3);
        Metrics.record(str5, System.currentTimeMillis() - j4);
    }

    public static String concatStringUserModel(String str, UserModel userModel) {
        return str + userModel;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * no success result comes back, unlike commit().
     */
    public static void saveLongPreference(SharedPreferences sharedPreferences, String str, long j2) {
        sharedPreferences.edit().putLong(str, j2).apply();
    }

    public static String concatStringWithValue(String str, JsonAccess value) {
        return str + value;
    }

    /**
     * Each call in the chain is used at once for the next, so a null result at any step throws
     * NullPointerException before str is passed on.
     */
    public static void logToAnalytics(zzfu measurement, String str) {
        measurement.zzau().zzb().zza(str);
    }

    public static String concatStringInteger(String str, Integer num) {
        return str + num;
    }

    /**
     * setup runs before the clock is read, so the recorded time includes the cost of applying
     * viewConfig.
     */
    public static void setupPopupAndReport(PopupView popupView, PopupView.ViewConfig viewConfig, long j2, String str) {
        popupView.setup(viewConfig);
        Metrics.record(str, System.currentTimeMillis() - j2);
    }

    public static String concatStringObject(String str, Object obj) {
        return str + obj;
    }

    /**
     * Stores the Kotlin simple name of cls under key str; for an anonymous class that name is
     * null, so a null extra is stored.
     */
    public static void putClassExtra(Class cls, Intent intent, String str) {
        intent.putExtra(str, Reflection.getOrCreateKotlinClass(cls).getSimpleName());
    }

    public static String concatTwoStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * The exception message goes after whatever prefix the caller has put in sb; a null message is
     * appended as "null".
     */
    public static void logHmsError(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        HMSLog.e(str, sb.toString());
    }

    /**
     * Same pattern as checkPopupAndViewTime, checking the adapter instead of a popup.
     */
    public static long checkViewAndTime(com.chad.library.adapter.base.BaseQuickAdapter adapter, String str, View view, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(adapter, str);
        Intrinsics.checkNotNullParameter(view, str2);
        return currentTimeMillis;
    }

    /**
     * Same pattern as logHmsError, sent through DebugLogger instead.
     */
    public static void logDebugError(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        DebugLogger.e(str, sb.toString());
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * str2 is the tag; the float uses Java's string form, so ("scale=", 1.5f) logs "scale=1.5".
     */
    public static void logDebugFloat(String str, float f2, String str2) {
        TXCLog.d(str2, str + f2);
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * str2 is the tag and the message is str followed by i2.
     */
    public static void logInfoInt(String str, int i2, String str2) {
        TXCLog.i(str2, str + i2);
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    /**
     * Creates, fills and sends a TraceEvent in one step, then reads the clock after the send so
     * the caller can time what follows. The event is not returned, so nothing can be added once it
     * has been sent.
     */
    public static long recordMessageEvent(String str, String str2, String str3, MessageModel messageModel) {
        TraceEvent event = new TraceEvent(str, str2);
        event.put(str3, messageModel);
        event.send();
        return System.currentTimeMillis();
    }

    /**
     * Appends whatever UMLogUtils.makeUrl returns for str, then returns the full builder text.
     */
    public static String appendUrl(String str, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(str));
        return sb.toString();
    }

    /**
     * str4 is the tag; the message is str, i2, str2 and str3 joined in that order.
     */
    public static void logQError(String str, int i2, String str2, String str3, String str4) {
        QLog.e(str4, str + i2 + str2 + str3);
    }

    public static String concatStringThrowable(String str, Throwable th) {
        return str + th;
    }

    /**
     * Unlike logAndReportElapsed, j2 goes to Logger.logExit unchanged, so it must already be a
     * duration; only j3 is a start timestamp.
     */
    public static void logAndReportTimings(String str, String str2, long j2, String str3, long j3, String str4) {
        Logger.logExit(str, str2, j2, str3);
        Metrics.record(str4, System.currentTimeMillis() - j3);
    }

    public static String concatStringType(String str, Type type) {
        return str + type;
    }

    /**
     * str + th uses Throwable.toString, which gives the class name and message but no stack trace.
     */
    public static void logThrowable(String str, Throwable th, String str2, String str3) {
        Logger.logError(str2, str + th, str3);
    }

    public static String concatStringList(String str, List list) {
        return str + list;
    }

    /**
     * StringBuffer locks each append on its own, so another thread can append between these three
     * calls.
     */
    public static void appendThreeToBuffer(StringBuffer stringBuffer, String str, String str2, String str3) {
        stringBuffer.append(str);
        stringBuffer.append(str2);
        stringBuffer.append(str3);
    }

    public static String concatStringMap(String str, Map map) {
        return str + map;
    }

    /**
     * apiLog receives the builder text with i2 appended at the end.
     */
    public static void logApiCall(StringBuilder sb, int i2, TRTCCloudImpl tRTCCloudImpl) {
        sb.append(i2);
        tRTCCloudImpl.apiLog(sb.toString());
    }

    public static String concatStringBoolean(String str, boolean z) {
        return str + z;
    }

    /**
     * str is the tag; the message is the builder's prefix followed by i2.
     */
    public static void logInfoBuilder(StringBuilder sb, int i2, String str) {
        sb.append(i2);
        TXCLog.i(str, sb.toString());
    }

    /**
     * String.format runs before anything is appended, so a format that does not match objArr
     * throws and leaves sb as it was. ("%d/%d", {3, 4}) appends "3/4".
     */
    public static String formatAppend(String str, Object[] objArr, StringBuilder sb) {
        sb.append(String.format(str, objArr));
        return sb.toString();
    }

    public static void appendFourParts(StringBuilder sb, int i2, String str, int i3, String str2) {
        sb.append(i2);
        sb.append(str);
        sb.append(i3);
        sb.append(str2);
    }

    /**
     * Both functions are stored as field values, then the event is sent, and the time after the
     * send is returned.
     */
    public static long recordTwoParams(TraceEvent event, String str, Function1 function, String str2, Function1 function2) {
        event.put(str, function);
        event.put(str2, function2);
        event.send();
        return System.currentTimeMillis();
    }

    public static void appendThreeParts(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    /**
     * Takes f2 relative to f3, scales it and shifts it by f4; (10, 4, 2, 1) gives (10 - 4) * 2 + 1
     * = 13.
     */
    public static float computeScaledOffset(float f2, float f3, float scale, float f4) {
        return (f2 - f3) * scale + f4;
    }

    public static String appendIntAndString(StringBuilder sb, int i2, String str) {
        sb.append(i2);
        sb.append(str);
        return sb.toString();
    }

    /**
     * setText receives a new String, so later changes to sb do not show in the view.
     */
    public static void setTextFromBuilder(StringBuilder sb, String str, TextView textView) {
        sb.append(str);
        textView.setText(sb.toString());
    }

    /**
     * String.valueOf turns a null str into "null", so null counts as length 4; ("abc", 2) gives 5.
     */
    public static int lengthPlusInt(String str, int i2) {
        return String.valueOf(str).length() + i2;
    }

    public static String appendLongAndString(StringBuilder sb, long j2, String str) {
        sb.append(j2);
        sb.append(str);
        return sb.toString();
    }

    public static void appendMixedParts(StringBuilder sb, String str, String str2, int i2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
    }

    /**
     * Same as recordMessageEvent, with a UserModel as the value.
     */
    public static long recordUserEvent(String str, String str2, String str3, UserModel userModel) {
        TraceEvent event = new TraceEvent(str, str2);
        event.put(str3, userModel);
        event.send();
        return System.currentTimeMillis();
    }

    public static String appendObjectAndString(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static void appendThreeVoid(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static void appendFourVoid(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String appendTwoChars(StringBuilder sb, String str, char c, char c2) {
        sb.append(str);
        sb.append(c);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * map.get returns null for a missing key, and that is appended as "null" before str and str2.
     */
    public static void appendMapValue(HashMap map, String key, StringBuilder sb, String str, String str2) {
        sb.append(map.get(key));
        sb.append(str);
        sb.append(str2);
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Timber formats str with objArr at info level, and the log call runs before the clock is
     * read, so its cost falls inside the recorded interval.
     */
    public static void invokeAndReport(timber.log.Timber.Tree logTree, String str, Object[] objArr, long j2, String str2) {
        logTree.i(str, objArr);
        Metrics.record(str2, System.currentTimeMillis() - j2);
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Same as invokeAndReport, at debug level.
     */
    public static void invokeAndReportAlt(timber.log.Timber.Tree logTree, String str, Object[] objArr, long j2, String str2) {
        logTree.d(str, objArr);
        Metrics.record(str2, System.currentTimeMillis() - j2);
    }

    public static String appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * flag.get returns a boxed Boolean. The explicit check throws a NullPointerException with the
     * description str before unboxing, so a missing value fails with a readable message.
     */
    public static boolean getNonNullBoolean(Flags.BooleanFlagField flag, int i2, String str) {
        Boolean value = flag.get(i2);
        Intrinsics.checkNotNullExpressionValue(value, str);
        return value.booleanValue();
    }

    public static String appendThrowableMessage(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        return sb.toString();
    }

    /**
     * Like recordMessageEvent, but the event value is the plain string str4.
     */
    public static long recordFourStrings(String str, String str2, String str3, String str4) {
        TraceEvent event = new TraceEvent(str, str2);
        event.put(str3, str4);
        event.send();
        return System.currentTimeMillis();
    }

    /**
     * Appends the Kotlin class of the marker's runtime type, not the marker itself;
     * newBuilderWithObject appends the marker's own string form instead.
     */
    public static String appendClassName(KotlinTypeMarker marker, StringBuilder sb) {
        sb.append(Reflection.getOrCreateKotlinClass(marker.getClass()));
        return sb.toString();
    }

    /**
     * The formatted text and str2 go after the builder's prefix, are logged through
     * Logger.logInfo, and the time after logging is returned.
     */
    public static long logFormatted(String str, Object[] objArr, StringBuilder sb, String str2, String str3, String str4) {
        sb.append(String.format(str, objArr));
        sb.append(str2);
        Logger.logInfo(str3, sb.toString(), str4);
        return System.currentTimeMillis();
    }

    /**
     * The boolean and the function are both put before the single send.
     */
    public static long recordBooleanEvent(TraceEvent event, String str, boolean z, String str2, Function0 function) {
        event.putBoolean(str, z);
        event.put(str2, function);
        event.send();
        return System.currentTimeMillis();
    }

    /**
     * Checks resources before they are used, so a null fails with the description str instead of a
     * bare NullPointerException on getDisplayMetrics.
     */
    public static DisplayMetrics getDisplayMetricsChecked(Context context, String str) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, str);
        return resources.getDisplayMetrics();
    }

    public static String appendObjectClassName(TypeConstructorMarker node, StringBuilder sb) {
        sb.append(Reflection.getOrCreateKotlinClass(node.getClass()));
        return sb.toString();
    }

    /**
     * i2 and i3 are the width and height; i4 and i5 are rule verbs that take no anchor view, such
     * as ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int i2, int i3, int i4, int i5) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i3);
        layoutParams.addRule(i4);
        layoutParams.addRule(i5);
        return layoutParams;
    }

    /**
     * The parser's position text goes first, then str, so parse errors read as the location
     * followed by the caller's message.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The event is returned unsent; the caller must call send after adding any more fields.
     */
    public static TraceEvent createEventWithInt(String str, String str2, String str3, int i2) {
        TraceEvent event = new TraceEvent(str, str2);
        event.putInt(str3, i2);
        return event;
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Returned unsent, like createEventWithInt.
     */
    public static TraceEvent createEventWithActivity(String str, String str2, String str3, Activity activity) {
        TraceEvent event = new TraceEvent(str, str2);
        event.put(str3, activity);
        return event;
    }

    /**
     * i2 is only the starting capacity and is not part of the returned text.
     */
    public static StringBuilder newBuilderWithCapacity(int i2, String str, String str2, String str3, String str4) {
        return new StringBuilder(i2).append(str).append(str2).append(str3).append(str4);
    }

    /**
     * Returned unsent, like createEventWithInt.
     */
    public static TraceEvent createEventWithString(String str, String str2, String str3, String str4) {
        TraceEvent event = new TraceEvent(str, str2);
        event.put(str3, str4);
        return event;
    }

    public static StringBuilder newBuilderWithString(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * str and str3 are only checked for null, with str2 and str4 as their names; only the booleans
     * and ints go into the new ViewConfig.
     */
    public static PopupView.ViewConfig createViewConfig(String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3, int i2, int i3) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        return new PopupView.ViewConfig(z, z2, z3, i2, i3);
    }

    public static StringBuilder newBuilderWithIntBetween(String str, int i2, String str2) {
        return new StringBuilder().append(str).append(i2).append(str2);
    }

    /**
     * The metric is recorded before getBody is called, so reading the body is not part of the
     * timed interval.
     */
    public static Object reportAndGetValue(long j2, String str, NetworkResponse networkResponse) {
        Metrics.record(str, System.currentTimeMillis() - j2);
        return networkResponse.getBody();
    }

    public static StringBuilder newBuilderWithIntParts(String str, int i2, String str2, int i3, String str3) {
        return new StringBuilder().append(str).append(i2).append(str2).append(i3).append(str3);
    }

    /**
     * "a".hashCode() is 97, so ("a", 1, 31) gives (97 + 1) * 31 = 3038; larger values wrap under
     * int overflow.
     */
    public static int hashWithSeed(String str, int i2, int i3) {
        return (str.hashCode() + i2) * i3;
    }

    public static StringBuilder newBuilderWithLong(String str, long j2, String str2) {
        return new StringBuilder().append(str).append(j2).append(str2);
    }

    /**
     * zzh.zza is called with the command name, i2 and list before any element is read, so if it
     * throws, list.get is never reached; an out-of-range i3 throws IndexOutOfBoundsException.
     */
    public static Object getFromList(zzbl command, int i2, List list, int i3) {
        zzh.zza(command.name(), i2, list);
        return list.get(i3);
    }

    /**
     * new StringBuilder(str) throws on a null str, unlike append, which would write "null".
     */
    public static StringBuilder newBuilderFromString(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    /**
     * i2 is the starting capacity only; (16, "n=", 4) returns "n=4".
     */
    public static String buildString(int i2, String str, int i3) {
        return new StringBuilder(i2).append(str).append(i3).toString();
    }

    public static StringBuilder newBuilderTwoStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * i2 is the starting capacity only; the text is str, i3, str2 and i4 joined in that order.
     */
    public static String buildStringWithParts(int i2, String str, int i3, String str2, int i4) {
        return new StringBuilder(i2).append(str).append(i3).append(str2).append(i4).toString();
    }

    /**
     * Same pattern as checkPopupAndViewTime, checking the activity instead of a popup.
     */
    public static long checkActivityAndViewTime(CommonFragmentActivity commonFragmentActivity, String str, View view, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(commonFragmentActivity, str);
        Intrinsics.checkNotNullParameter(view, str2);
        return currentTimeMillis;
    }

    public static String buildStringThreeParts(int i2, String str, String str2, String str3) {
        return new StringBuilder(i2).append(str).append(str2).append(str3).toString();
    }

    public static StringBuilder newBuilderThreeStrings(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Appends the milliseconds since j2; with a start of 1000 and now 1400, it appends "400".
     */
    public static String appendElapsed(long j2, StringBuilder sb) {
        sb.append(System.currentTimeMillis() - j2);
        return sb.toString();
    }

    public static StringBuilder newBuilderFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * The whole label is built as one string before the single append, and the adapter, layout
     * manager and context are each read once.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static StringBuilder newBuilderWithObject(String str, KotlinTypeMarker marker, String str2) {
        return new StringBuilder().append(str).append(marker).append(str2);
    }

    /**
     * getName gives the binary name, so a nested type comes out as "java.util.Map$Entry", where
     * appendSimpleNameBetween would write only "Entry".
     */
    public static String appendClassFullName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }

    public static StringBuilder newBuilderWithObjectParts(String str, TypeConstructorMarker node, String str2) {
        return new StringBuilder().append(str).append(node).append(str2);
    }

    /** The name the Glide wrappers call reportTwoElapsed by. */
    public static void reportNestedElapsed(long j2, String str, long j3, String str2) {
        reportTwoElapsed(j2, str, j3, str2);
    }

    /** The name CoreActivityLifecycleCallbacks calls logAndReportElapsed by. */
    public static void reportResultElapsed(long j2, String str, String str2, String str3, long j3, String str4) {
        // Arguments pass through in the same order, so j2 is a start time here, unlike the j2 of
        // logAndReportTimings.
        logAndReportElapsed(j2, str, str2, str3, j3, str4);
    }

    /** The name CoreActivityLifecycleCallbacks calls createEventWithActivity by. */
    public static TraceEvent traceParameters(String str, String str2, String str3, Activity activity) {
        return createEventWithActivity(str, str2, str3, activity);
    }

    /** The name EnumJsonAdapter calls appendClassFullName by. */
    public static String buildWithClassName(Class cls, StringBuilder sb) {
        return appendClassFullName(cls, sb);
    }
}
