package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.InteractionBadgeView;
import com.soldalio.naren.ui.widget.badge.IntimacyBadgeView;

/**
 * Binds the chat profile card, whose root is a RelativeLayout. The fields cover the avatar,
 * badges, texts and the label stack.
 */
public final class WidgetChatProfileCardViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AvatarView avatar;

  public final ImageView badgeImage;

  public final IntimacyBadgeView intimacyBadge;

  public final LinearLayout contentLayout;

  public final ImageView iconImage;

  public final InteractionBadgeView interactionBadge;

  public final TextView infoText;

  public final StackLabel labelStack;

  public final TextView subtitle;

  public final TextView title;

  /**
   * The twelve arguments are positional, and the three ImageView and TextView slots can be swapped
   * without a compile error. Keep this order in step with every caller.
   */
  public WidgetChatProfileCardViewBinding(RelativeLayout rootView,
      AvatarView avatar, CardView cardImage, ImageView badgeImage,
      LinearLayout contentLayout, ImageView iconImage, InteractionBadgeView interactionBadge,
      IntimacyBadgeView intimacyBadge, TextView infoText, StackLabel labelStack,
      TextView subtitle, TextView title) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    // Fields are assigned from the matching arguments, so after construction each field equals the
    // argument given, null included.
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.interactionBadge = interactionBadge;
    this.intimacyBadge = intimacyBadge;
    this.infoText = infoText;
    this.labelStack = labelStack;
    this.subtitle = subtitle;
    this.title = title;
    // The label names the constructor in timing reports and is not derived from the class.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    RelativeLayout _result =  rootView;
    // Two start times taken a moment apart are reported together, one for the root lookup and one
    // for the whole call.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.getRoot");
    return _result;
  }
}
