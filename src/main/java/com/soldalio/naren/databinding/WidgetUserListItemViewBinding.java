/*
 * Binds the user list item layout, rooted in the project's CardView, to an AvatarView, two
 * TextViews and a StackLabel for tags. inflate builds the tree from
 * R.layout.widget_user_list_item_view and calls bind. bind requires six ids, among them addonText
 * and an inner cardView that the binding does not keep. The fields carry names unlike their ids,
 * and each one notes its source.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;

import app.util.text.LogFormatter;

/**
 * Fields are final and set once; getters return them without change.
 */
public final class WidgetUserListItemViewBinding implements ViewBinding {
    public final CardView rootView;

    public final AvatarView avatar;

    /**
     * TextView from R.id.detailText; getDetailText returns it.
     */
    public final TextView nameText;

    /**
     * StackLabel from R.id.tagLabelView; getTagLabelView returns it.
     */
    public final StackLabel tagLabels;

    /**
     * TextView from R.id.titleText; getTitleText returns it.
     */
    public final TextView subtitleText;

    /**
     * Parameters follow bind's order: addonText, avatarView, cardView, detailText, tagLabelView,
     * titleText. Only avatar, nameText, tagLabels and subtitleText are assigned to fields. The
     * three TextView slots make positional mistakes compile silently.
     */
    public WidgetUserListItemViewBinding(CardView rootView,
            TextView avatarBadgeText,
            AvatarView avatar,
            CardView cardView,
            TextView nameText,
            StackLabel tagLabels,
            TextView subtitleText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.tagLabels = tagLabels;
        this.subtitleText = subtitleText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Two consecutive clock samples are reported together; the stored root is returned.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        CardView cardView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.getRoot");
        return cardView;
    }

  public AvatarView getAvatarView() {
    return avatar;
  }

  public TextView getDetailText() {
    return nameText;
  }

  public StackLabel getTagLabelView() {
    return tagLabels;
  }

  public TextView getTitleText() {
    return subtitleText;
  }

  public static WidgetUserListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while inflating. The root is added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static WidgetUserListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_user_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetUserListItemViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.inflate");
    return _result;
  }

  public static WidgetUserListItemViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Six lookups run in alphabetical id order. The first one that returns null fixes id for the
    // exception message and skips the rest.
    missingId: {
      id = R.id.addonText;
      TextView addonText = (TextView) root.findViewById(id);
      if (addonText == null) {
        break missingId;
      }
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.detailText;
      TextView detailText = (TextView) root.findViewById(id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.tagLabelView;
      StackLabel tagLabelView = (StackLabel) root.findViewById(id);
      if (tagLabelView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // Requires the root to be the project's CardView, or the cast throws ClassCastException.
      WidgetUserListItemViewBinding _result = new WidgetUserListItemViewBinding((CardView) root, addonText, avatarView, cardView, detailText, tagLabelView, titleText);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.bind");
      return _result;
    }
    // The exception message ends with the resource name of the id that was not found, after timing
    // has been reported.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
