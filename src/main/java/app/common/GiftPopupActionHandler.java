/*
 * Action callback for the chat send-gift popup. invoke dismisses the dialog, if one was given,
 * then passes the action string to the popup action's onAction listener if one is set. The dialog
 * is dismissed before the listener runs.
 */
package app.common;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftPopupActionHandler
extends Lambda implements Function1 {
  public final ShowChatSendGiftPopupAction popupAction;
  /**
   * May be null, in which case only the action is forwarded.
   */
  public final com.kongzue.dialogx.dialogs.CustomDialog popupView;

  @Override
  public Unit invoke(Object p1) {
    long w = System.currentTimeMillis();
    String action = (String) p1;
    long l = System.currentTimeMillis();
    // A null action throws here, before the dialog is dismissed.
    Intrinsics.checkNotNullParameter(action, "action");
    com.kongzue.dialogx.dialogs.CustomDialog popupView = this.popupView;
    if (popupView != null) {
      popupView.dismiss();
    }
    // Read from popupAction at call time, so a listener set after this handler was built is still
    // used.
    Function1 onAction = this.popupAction.onAction;
    if (onAction != null) {
      onAction.invoke(action);
    }
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.PopupManager$showChatSendGiftViewPopup$1$1.invoke");
    Unit result = Unit.INSTANCE;
    LogFormatter.reportElapsed(w, "com.soldalio.naren.common.PopupManager$showChatSendGiftViewPopup$1$1.invoke");
    return result;
  }

  public GiftPopupActionHandler(ShowChatSendGiftPopupAction popupAction, com.kongzue.dialogx.dialogs.CustomDialog basePopup) {
    super(1);
    long l = System.currentTimeMillis();
    this.popupAction = popupAction;
    this.popupView = basePopup;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.PopupManager$showChatSendGiftViewPopup$1$1.<init>");
  }
}
