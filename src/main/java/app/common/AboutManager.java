package app.common;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.ui.activity.common.CommonWebViewActivity;

import app.core.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The about pages (user agreement, privacy policy, contact) and the terms the user must accept
 * before the app asks for permissions (LoginPhoneActivity.autoShowAcceptTerms).
 */
public final class AboutManager {
    /**
     * The acceptance is stored as "1"; any other stored value, or none, counts as not accepted.
     */
    static final String KEY_TERMS_ACCEPTED = "naren_terms_accepted";
    public final CoreApplication application;
    /** What to run once the terms are accepted; kept when the alert is shown again after a refusal. */
    private Function0<Unit> pendingOnAccept;

    public AboutManager(CoreApplication application) {
        this.application = application;
    }

    public static final CoreApplication access$getApplication$p(AboutManager aboutManager) {
        return aboutManager.application;
    }

    private static void openWeb(Activity activity, String path, String title) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("EXTRA_URL", AppConstants.INSTANCE.urlAbout(path));
        intent.putExtra("EXTRA_TITLE", title);
        activity.startActivity(intent);
    }

    /** The user agreement. */
    public final void openFirstLink(Activity activity) {
        openWeb(activity, "terms", "用户协议");
    }

    /** The privacy policy. */
    public final void openSecondLink(Activity activity) {
        openWeb(activity, "privacy", "隐私政策");
    }

    public final void openTermsActivity(Activity activity) {
        openFirstLink(activity);
    }

    public final void openPrivacyActivity(Activity activity) {
        openSecondLink(activity);
    }

    public final void openContactActivity(Activity activity) {
        openWeb(activity, "contact", "联系我们");
    }

    public final boolean isTermsAccepted() {
        return "1".equals(KeyValueStore.instance.getString(KEY_TERMS_ACCEPTED, null));
    }

    /** Runs onAccepted at once when the terms were accepted before, else after the user accepts them. */
    public final void autoShowAcceptTerms(Function0<Unit> onAccepted) {
        if (isTermsAccepted()) {
            onAccepted.invoke();
        } else {
            showTermsAlert(onAccepted);
        }
    }

    /** The terms alert: agreeing stores the acceptance and runs onAccepted; refusing shows it again. */
    public final void showTermsAlert(Function0<Unit> onAccepted) {
        // A null onAccepted, as on a re-show after a refusal, keeps the earlier pending action so
        // that agreeing later still runs it.
        if (onAccepted != null) pendingOnAccept = onAccepted;
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        appendLink(text, "《用户协议》", new AboutLinkFirstClick(this));
        text.append("和");
        appendLink(text, "《隐私政策》", new AboutLinkSecondClick(this));
        text.append("，我们将严格保护您的个人信息。");
        AlertManager.Companion.showTwoChoices("用户协议和隐私政策", text, "同意", dialog -> {
            // The acceptance is stored before the action runs, so the action already sees
            // isTermsAccepted() as true.
            KeyValueStore.instance.putString(KEY_TERMS_ACCEPTED, "1");
            // The pending action is cleared before it is invoked. An action that opens the alert
            // again with a new callback keeps that callback, and the old one cannot run twice.
            Function0<Unit> accepted = pendingOnAccept;
            pendingOnAccept = null;
            if (accepted != null) accepted.invoke();
            return Unit.INSTANCE;
        }, "不同意", new DenyAlertHandler(this), null);
    }

    /**
     * Mask bit 1 means no onAccepted was passed, so null goes on and any pending action is kept.
     */
    public static void showTermsAlert$default(AboutManager aboutManager, Function0 onAccepted, int mask) {
        aboutManager.showTermsAlert((mask & 1) != 0 ? null : onAccepted);
    }

    private static void appendLink(SpannableStringBuilder text, String label, final Function0<Unit> onClick) {
        // start is taken before the append, so the span covers only the label. EXCLUSIVE_EXCLUSIVE
        // keeps text appended later out of it. For example, after the 6-character prefix the first
        // label spans 6 to 12.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.invoke();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
