/*
 * Binds the avatar widget layout, rooted in a ConstraintLayout, to two SimpleDraweeViews, a badge
 * image and the two badge containers. inflate builds the tree from R.layout.widget_avatar_view and
 * calls bind. bind needs all five ids present. The field names do not match the ids they hold, so
 * the constructor's mapping is the reference for which view is which.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.util.text.LogFormatter;

/**
 * All references are final and assigned once; getters return them unchanged.
 */
public final class WidgetAvatarViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * SimpleDraweeView from R.id.avatarFrameImageView (not avatarImageView);
     * getAvatarFrameImageView returns it.
     */
    public final SimpleDraweeView avatarImage;

    /**
     * ImageView from R.id.genderIconImageView; getGenderIconImageView returns it.
     */
    public final ImageView badgeImage;

    /**
     * FrameLayout from R.id.avatarBadgeFrameLayoutView.
     */
    public final FrameLayout frameLayout;

    /**
     * SimpleDraweeView from R.id.avatarImageView; getAvatarImageView returns it.
     */
    public final SimpleDraweeView backgroundImage;

    /**
     * RelativeLayout from R.id.avatarBadgeGenderLayoutView.
     */
    public final RelativeLayout relativeLayout;

    /**
     * Positions follow bind's argument order: the fourth argument (avatarFrameImageView) becomes
     * avatarImage and the fifth (avatarImageView) becomes backgroundImage. Both are
     * SimpleDraweeView, so swapping them in bind would still compile.
     */
    public WidgetAvatarViewBinding(ConstraintLayout rootView,
            FrameLayout frameLayout,
            RelativeLayout relativeLayout,
            SimpleDraweeView avatarImage,
            SimpleDraweeView backgroundImage,
            ImageView badgeImage) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.badgeImage = badgeImage;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Samples the clock twice, reports both stamps under one name, and returns the stored
        // root.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.getRoot");
        return constraintLayout;
    }

  public FrameLayout getAvatarBadgeFrameLayoutView() {
    return frameLayout;
  }

  public RelativeLayout getAvatarBadgeGenderLayoutView() {
    return relativeLayout;
  }

  public SimpleDraweeView getAvatarFrameImageView() {
    return avatarImage;
  }

  public SimpleDraweeView getAvatarImageView() {
    return backgroundImage;
  }

  public ImageView getGenderIconImageView() {
    return badgeImage;
  }

  public static WidgetAvatarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. The root is attached only when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static WidgetAvatarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetAvatarViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.inflate");
    return _result;
  }

  public static WidgetAvatarViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Lookups run in alphabetical id order, each recording its id first. A missing
    // avatarImageView, for instance, ends the block with id still equal to R.id.avatarImageView.
    missingId: {
      id = R.id.avatarBadgeFrameLayoutView;
      FrameLayout avatarBadgeFrameLayoutView = (FrameLayout) root.findViewById(id);
      if (avatarBadgeFrameLayoutView == null) {
        break missingId;
      }
      id = R.id.avatarBadgeGenderLayoutView;
      RelativeLayout avatarBadgeGenderLayoutView = (RelativeLayout) root.findViewById(id);
      if (avatarBadgeGenderLayoutView == null) {
        break missingId;
      }
      id = R.id.avatarFrameImageView;
      SimpleDraweeView avatarFrameImageView = (SimpleDraweeView) root.findViewById(id);
      if (avatarFrameImageView == null) {
        break missingId;
      }
      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = (SimpleDraweeView) root.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }
      id = R.id.genderIconImageView;
      ImageView genderIconImageView = (ImageView) root.findViewById(id);
      if (genderIconImageView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      WidgetAvatarViewBinding _result = new WidgetAvatarViewBinding((ConstraintLayout) root, avatarBadgeFrameLayoutView, avatarBadgeGenderLayoutView, avatarFrameImageView, avatarImageView, genderIconImageView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.bind");
      return _result;
    }
    // Timing is reported on the failure path too, then the NullPointerException naming the missing
    // resource is thrown.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
