/*
 * Binds the user profile card layout, a LinearLayout root, to an avatar, a SmallButton, two badge
 * views, a StackLabel of tags, a title TextView and a star view. inflate builds the tree from
 * R.layout.widget_user_profile_card_view and calls bind. bind requires eight ids, including a card
 * container that the binding does not keep. Each getter is named after the layout id and returns
 * the field holding that view.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.GenderAccountBadgeView;
import com.soldalio.naren.ui.widget.badge.NarenIndexBadgeView;
import com.soldalio.naren.ui.widget.button.SmallButton;
import com.soldalio.naren.ui.widget.user.UserProfileStarView;

import app.util.text.LogFormatter;

/**
 * All fields are final and assigned once in the constructor. After a successful bind none of them
 * is null.
 */
public final class WidgetUserProfileCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AvatarView avatar;

    /**
     * SmallButton from R.id.detailButton; getDetailButton returns it.
     */
    public final SmallButton followButton;

    /**
     * View from R.id.genderAccountBadgeView.
     */
    public final GenderAccountBadgeView genderBadge;

    /**
     * View from R.id.narenIndexBadgeView.
     */
    public final NarenIndexBadgeView indexBadge;

    /**
     * StackLabel from R.id.tagLabelView.
     */
    public final StackLabel tagLabels;

    /**
     * TextView from R.id.titleText; getTitleText returns it.
     */
    public final TextView text;

    /**
     * View from R.id.userProfileStarView.
     */
    public final UserProfileStarView starView;

    /**
     * Arguments are matched by position in bind's order: avatarView, cardView, detailButton,
     * genderAccountBadgeView, narenIndexBadgeView, tagLabelView, titleText, userProfileStarView.
     * Every type differs here, so a reordering would fail to compile rather than bind the wrong
     * view. The card is not assigned to a field.
     */
    public WidgetUserProfileCardViewBinding(LinearLayout rootView,
            AvatarView avatar,
            CardView cardView,
            SmallButton followButton,
            GenderAccountBadgeView genderBadge,
            NarenIndexBadgeView indexBadge,
            StackLabel tagLabels,
            TextView text,
            UserProfileStarView starView) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.followButton = followButton;
        this.genderBadge = genderBadge;
        this.indexBadge = indexBadge;
        this.tagLabels = tagLabels;
        this.text = text;
        this.starView = starView;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Takes two back-to-back clock samples, reports them together, and returns the stored
        // root.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.getRoot");
        return linearLayout;
    }

  public AvatarView getAvatarView() {
    return avatar;
  }

  public SmallButton getDetailButton() {
    return followButton;
  }

  public GenderAccountBadgeView getGenderAccountBadgeView() {
    return genderBadge;
  }

  public NarenIndexBadgeView getNarenIndexBadgeView() {
    return indexBadge;
  }

  public StackLabel getTagLabelView() {
    return tagLabels;
  }

  public TextView getTitleText() {
    return text;
  }

  public UserProfileStarView getUserProfileStarView() {
    return starView;
  }

  public static WidgetUserProfileCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. Attaching happens when attachToParent is true
   * and then needs a non-null parent.
   */
  public static WidgetUserProfileCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_user_profile_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetUserProfileCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.inflate");
    return _result;
  }

  public static WidgetUserProfileCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Eight lookups run in alphabetical id order, each recording its id first. If
    // narenIndexBadgeView is missing, for example, tagLabelView, titleText and userProfileStarView
    // are never searched.
    missingId: {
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
      id = R.id.detailButton;
      SmallButton detailButton = (SmallButton) root.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }
      id = R.id.genderAccountBadgeView;
      GenderAccountBadgeView genderAccountBadgeView = (GenderAccountBadgeView) root.findViewById(id);
      if (genderAccountBadgeView == null) {
        break missingId;
      }
      id = R.id.narenIndexBadgeView;
      NarenIndexBadgeView narenIndexBadgeView = (NarenIndexBadgeView) root.findViewById(id);
      if (narenIndexBadgeView == null) {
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
      id = R.id.userProfileStarView;
      UserProfileStarView userProfileStarView = (UserProfileStarView) root.findViewById(id);
      if (userProfileStarView == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      WidgetUserProfileCardViewBinding _result = new WidgetUserProfileCardViewBinding((LinearLayout) root, avatarView, cardView, detailButton, genderAccountBadgeView, narenIndexBadgeView, tagLabelView, titleText, userProfileStarView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.bind");
      return _result;
    }
    // Reports timing, then throws a NullPointerException whose message names the missing resource.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
