package app.common;

import app.util.text.LogFormatter;
import e.Unit;
import e.x.b.Function1;
import e.x.c.Intrinsics;
import e.x.c.Lambda;

/**
 * Callback for an action chosen in the send-gift popup: it dismisses the popup, then forwards the
 * action string to the popup action's own handler.
 */
public final class GiftPopupActionHandler
extends Lambda implements Function1<String, Unit> {
  public final ShowChatSendGiftPopupAction popupAction;
  public final d.s.a.d.a popupView;

  @Override
  public Unit invoke(Object p1) {
    long w = System.currentTimeMillis();
    String action = (String) p1;
    long l = System.currentTimeMillis();
    Intrinsics.e(action, "action");
    d.s.a.d.a popupView = this.popupView;
    // The popup may be null; in that case only the forwarding happens.
    if (popupView != null) {
      popupView.r();
    }
    // onAction is optional, so a null handler leaves the action unused without error.
    Function1 onAction = this.popupAction.onAction;
    if (onAction != null) {
      onAction.invoke(action);
    }
    LogFormatter.logElapsed(l, "com.soldalio.naren.common.PopupManager$showChatSendGiftViewPopup$1$1.invoke");
    Unit result = Unit.INSTANCE;
    LogFormatter.logElapsed(w, "com.soldalio.naren.common.PopupManager$showChatSendGiftViewPopup$1$1.invoke");
    return result;
  }

  public GiftPopupActionHandler(ShowChatSendGiftPopupAction popupAction, d.s.a.d.a basePopup) {
    super(1);
    long l = System.currentTimeMillis();
    this.popupAction = popupAction;
    this.popupView = basePopup;
    LogFormatter.logElapsed(l, "com.soldalio.naren.common.PopupManager$showChatSendGiftViewPopup$1$1.<init>");
  }
}
