package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the dialog, if any, before calling the popup's dismiss callback, so the callback sees the
 * dialog already gone.
 */
public final class HeartsPopupAction extends Lambda implements Function0<Unit> {
    public final HeartsPopup $this_showHeartsPopup;
    public final d.s.a.d.a $dialog;

    public HeartsPopupAction(HeartsPopup popup, d.s.a.d.a dialog) {
        super(0);
        this.$this_showHeartsPopup = popup;
        this.$dialog = dialog;
    }

    @Override
    public Unit invoke() {
        d.s.a.d.a dialog = this.$dialog;
        if (dialog != null) {
            dialog.r();
        }

        Function0 onDismiss = this.$this_showHeartsPopup.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }

        return Unit.INSTANCE;
    }
}
