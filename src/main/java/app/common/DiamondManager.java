/*
 * Turns server responses and diamond shortfalls into diamond-related UI. onPopupMetaResponse reads
 * a show_popup object from response meta and, for the earn_diamonds type, shows a centered
 * earn-diamonds popup and logs a popup_show event. showObtainDiamonds opens CommonFragmentActivity
 * hosting ObtainDiamondsFragment, adding a warning when an amount is missing. The static $default
 * helpers all funnel into showObtainDiamondsDefault, and doGetDailyFreeDiamonds sends a request
 * through the injected Network whose reply goes to DailyFreeDiamondsCallback. The constructor,
 * onPopupMetaResponse, showObtainDiamonds and showObtainDiamondsDefault also trace arguments or
 * report elapsed wall-clock time under fully qualified labels.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.fragment.account.ObtainDiamondsFragment;
import com.soldalio.naren.ui.widget.popup.PopupView;
import com.soldalio.naren.ui.widget.popup.UnlockPopupView;

import app.network.Network;
import kotlin.collections.MapsKt;
import app.util.JsonAccess;
import app.util.log.Logger;
import app.util.text.LogFormatter;
import app.util.perf.Metrics;
import app.util.trace.TraceEvent;
import app.util.log.Logger;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondManager {
    /**
     * Used only by doGetDailyFreeDiamonds to build and send the daily free diamonds request.
     */
    public final Network network;
    /**
     * Logs the user_insufficient_diamonds event in showObtainDiamonds; the popup_show event
     * instead goes through the application instance's auth manager.
     */
    public final AuthManager2 authManager;

    public DiamondManager(Network network, AuthManager2 authManager2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.network = network;
        this.authManager = authManager2;
        // Reports the time since the stamp taken on entry under the constructor's label.
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.DiamondManager.<init>");
    }

    public final void onPopupMetaResponse(JsonAccess meta) {
        long currentTimeMillis = System.currentTimeMillis();
        TraceEvent event = new TraceEvent("DiamondManager", "onPopupMetaResponse");
        event.put("meta", meta);
        event.send();
        long currentTimeMillis1 = System.currentTimeMillis();
        JsonAccess showPopup = meta.get("show_popup");
        // A popup needs show_popup to be an object with non-null popup_type, popup_title,
        // popup_description and button_title strings and a diamond_amount readable as a number; if
        // any check fails, nothing is shown and control falls through to the closing timing
        // report.
        if (showPopup.isObject()) {
            final JsonAccess popupType = showPopup.get("popup_type");
            String popupType$1 = JsonAccess.getString(popupType);
            if (popupType$1 != null) {
                String title$1 = JsonAccess.getString(showPopup.get("popup_title"));
                if (title$1 != null) {
                    String description$1 = JsonAccess.getString(showPopup.get("popup_description"));
                    if (description$1 != null) {
                        String buttonTitle$1 = JsonAccess.getString(showPopup.get("button_title"));
                        if (buttonTitle$1 != null) {
                            final JsonAccess diamondAmount = showPopup.get("diamond_amount");
                            long currentTimeMillis2 = System.currentTimeMillis();
                            long currentTimeMillis3 = System.currentTimeMillis();
                            // read the amount as a float, falling back to an integer value
                            Number diamondAmount$1;
                            try {
                                // Any Throwable from getAny just yields null, and only a Double is
                                // accepted and narrowed to float, so 12.5 becomes 12.5f.
                                Object value = JsonAccess.getAny(diamondAmount);
                                Double doubleValue = value instanceof Double ? (Double) value : null;
                                if (doubleValue != null) {
                                    diamondAmount$1 = (float) doubleValue.doubleValue();
                                } else {
                                    diamondAmount$1 = null;
                                }
                            } catch (Throwable e) {
                                diamondAmount$1 = null;
                            }
                            // Reached when the value was absent, not a Double, or getAny threw; an
                            // integer such as 30 becomes 30.0f, otherwise the amount stays null
                            // and no popup follows.
                            if (diamondAmount$1 == null) {
                                Integer intValue = JsonAccess.getInt(diamondAmount);
                                if (intValue != null) {
                                    diamondAmount$1 = (float) intValue.intValue();
                                } else {
                                    diamondAmount$1 = null;
                                }
                            }
                            LogFormatter.reportTwoElapsed(currentTimeMillis3, "com.soldalio.naren.util.JsonAccess.float",
                                    currentTimeMillis2, "com.soldalio.naren.util.JsonAccess.float$default");
                            if (diamondAmount$1 != null) {
                                float diamond$1 = diamondAmount$1.floatValue();
                                // button_info is optional: it may be null here and goes unchanged
                                // into the trace and the logged event, but becomes an empty string
                                // in the view config.
                                String buttonInfo = JsonAccess.getString(showPopup.get("button_info"));
                                // Only earn_diamonds is handled; any other popup_type passes all
                                // checks and still shows nothing.
                                if (Intrinsics.areEqual(popupType$1, "earn_diamonds")) {
                                    PopupManager popupManager = PopupManager.INSTANCE;
                                    String str = "%.0f";
                                    // A whole amount is printed without decimals, so 30.0f through
                                    // %.0f gives "30", while 2.5f fails the remainder test and
                                    // String.valueOf gives "2.5".
                                    if (diamond$1 % 1 == 0.0f) {
                                        str = String.format(str, Arrays.copyOf(new Object[]{Float.valueOf(diamond$1)}, 1));
                                    } else {
                                        str = String.valueOf(diamond$1);
                                    }
                                    long currentTimeMillis4 = System.currentTimeMillis();
                                    TraceEvent popupEvent = LogFormatter.createEventWithString("PopupManager", "showEarnDiamond", "title", title$1);
                                    popupEvent.put("description", description$1);
                                    popupEvent.put("diamondTitle", str);
                                    popupEvent.put("buttonInfo", buttonInfo);
                                    popupEvent.put("buttonTitle", buttonTitle$1);
                                    popupEvent.send();
                                    long currentTimeMillis5 = System.currentTimeMillis();
                                    // The close button is switched off explicitly right after
                                    // construction, overriding whatever the constructor arguments
                                    // set for it.
                                    PopupView.ViewConfig config = new PopupView.ViewConfig(false, false, false, 0, 15);
                                    config.setWithCloseButton(false);
                                    // Carries the diamond icon, title and description; the
                                    // formatted amount, button info and button title are set on it
                                    // in the next lines.
                                    UnlockPopupView.ViewConfig unlockConfig = new UnlockPopupView.ViewConfig(R.drawable.popup_icon_diamond,
                                            title$1, description$1, false, null, null, null, 120);
                                    unlockConfig.setDiamondTitle(str);
                                    unlockConfig.setButtonInfo(buttonInfo != null ? buttonInfo : "");
                                    unlockConfig.setButtonTitle(buttonTitle$1);
                                    // Both configs are wrapped in ShowEarnDiamondPopup and handed
                                    // to PopupManager as a center popup with a null first
                                    // argument.
                                    popupManager.showCenterPopup(null, new ShowEarnDiamondPopup(unlockConfig, config));
                                    // Logs the same texts plus the formatted amount string in the
                                    // view category under the EarnDiamond label.
                                    AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
                                            kotlin.collections.MapsKt.mapOf(new Pair<>("title", title$1), new Pair<>("description", description$1),
                                                    new Pair<>("buttonTitle", buttonTitle$1), new Pair<>("buttonInfo", buttonInfo),
                                                    new Pair<>("diamonds", str)), AppEventCategory.view, AppEventType.app,
                                            "EarnDiamond", 0, 32);
                                    LogFormatter.logAndReportElapsed(currentTimeMillis5, "PopupManager", "showEarnDiamond", "void",
                                            currentTimeMillis4,
                                            "com.soldalio.naren.common.PopupManager.showEarnDiamond");
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path, including each failed check, reporting the body's duration and the
        // time since entry.
        LogFormatter.logAndReportTimings("DiamondManager", "onPopupMetaResponse", System.currentTimeMillis() - currentTimeMillis1, "void",
                currentTimeMillis, "com.soldalio.naren.common.DiamondManager.onPopupMetaResponse");
    }

    /**
     * A positive insufficientDiamondsAmount also logs a shortfall event and adds warning extras to
     * the intent; zero or a negative amount opens the screen with no warning.
     */
    public final void showObtainDiamonds(Activity activity, float insufficientDiamondsAmount, String warningTitle, String warningBody) {
        long currentTimeMillis = System.currentTimeMillis();
        TraceEvent event = LogFormatter.createEventWithActivity("DiamondManager", "showObtainDiamonds", "activity", activity);
        // argumentCount counts the arguments already written, so a comma goes before every
        // argument but the first; 5f is then written as insufficientDiamondsAmount="5.0".
        if (event.argumentCount++ != 0) {
            event.text.append(", ");
        }
        event.text.append(String.format("%s=\"%s\"", "insufficientDiamondsAmount", Float.valueOf(insufficientDiamondsAmount)));
        event.put("warningTitle", warningTitle);
        event.put("warningBody", warningBody);
        event.send();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (insufficientDiamondsAmount > 0.0f) {
            AuthManager2 authManager2 = this.authManager;
            Float valueOf = Float.valueOf(insufficientDiamondsAmount);
            AuthManager2.logEvent$default(authManager2, "user_insufficient_diamonds", MapsKt.mapOf(new Pair<>("insufficient_amount", valueOf)), AppEventCategory.trigger, AppEventType.app, null, 0, 48);
        }
        Activity activity2 = activity;
        Intent intent = new Intent(activity2, CommonFragmentActivity.class);
        // The host activity receives the fragment to show as its class name under FRAGMENT_CLASS.
        intent.putExtra("FRAGMENT_CLASS", ObtainDiamondsFragment.class.getName());
        if (insufficientDiamondsAmount > 0.0f) {
            // A null title is replaced by a built-in default message, while warningBody is put
            // into the intent even when null.
            if (warningTitle == null) {
                warningTitle = "\u5f53\u524d\u62e5\u6709\u7684\u94bb\u77f3\u4e0d\u8db3\u4ee5\u7ee7\u7eed";
            }
            Logger.error("insufficientDiamondsAmount: " + insufficientDiamondsAmount + ", warningTitle: " + warningTitle + ", warningBody: " + warningBody, new Object[0]);
            intent.putExtra("EXTRA_DATA_WARNING_TITLE", warningTitle);
            intent.putExtra("EXTRA_DATA_WARNING_BODY", warningBody);
        }
        activity2.startActivity(intent);
        Logger.logExit("DiamondManager", "showObtainDiamonds", System.currentTimeMillis() - currentTimeMillis1, "void");
        Metrics.record("com.soldalio.naren.common.DiamondManager.showObtainDiamonds",
                System.currentTimeMillis() - currentTimeMillis);
    }

    /**
     * Bit 2 of the mask replaces the amount with 0f: mask 2 with amount 5f opens the screen with
     * no shortfall event and no warning, while with bit 2 clear the amount passes through. Title
     * and body are passed as null whatever the arguments, so a positive amount gets the default
     * title.
     */
    public static void showObtainDiamondsDefault(DiamondManager manager, Activity activity, float insufficientDiamondsAmount, String warningTitle, String warningBody, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.showObtainDiamonds(activity, (i & 2) != 0 ? 0.0f : insufficientDiamondsAmount, null, null);
        Metrics.record("com.soldalio.naren.common.DiamondManager.showObtainDiamonds$default",
                System.currentTimeMillis() - currentTimeMillis);
    }

    /** The popup a response's meta asks for (onPopupMetaResponse). */
    public final void handlePopupMeta(JsonAccess meta) {
        onPopupMetaResponse(meta);
    }

    /** The daily free diamonds: the server answers with the updated user (DailyFreeDiamondsCallback). */
    public final void doGetDailyFreeDiamonds() {
        network.requestSimple(network.getNarenService().getDailyFreeDiamonds(), true, true,
                new DailyFreeDiamondsCallback(this), null);
    }

    /**
     * Delegates unchanged to showObtainDiamondsDefault, so it behaves exactly like
     * showObtainDiamondsWithDefaults$default.
     */
    public static void showObtainDiamonds$default(DiamondManager manager, Activity activity, float insufficientDiamondsAmount,
            String warningTitle, String warningBody, int mask) {
        showObtainDiamondsDefault(manager, activity, insufficientDiamondsAmount, warningTitle, warningBody, mask);
    }

    public static void showObtainDiamondsWithDefaults$default(DiamondManager manager, Activity activity,
            float insufficientDiamondsAmount, String warningTitle, String warningBody, int mask) {
        showObtainDiamondsDefault(manager, activity, insufficientDiamondsAmount, warningTitle, warningBody, mask);
    }
}
