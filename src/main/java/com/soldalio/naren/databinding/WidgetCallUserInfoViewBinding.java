/*
 * Binds the call user info widget layout, a LinearLayout root, to an AvatarView and two TextViews.
 * inflate builds the tree from R.layout.widget_call_user_info_view and hands it to bind. bind
 * requires accountNameTextView, avatarView and detailTextView and stores each under a differently
 * named field.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.AvatarView;

import app.util.text.LogFormatter;

/**
 * Fields are final and set once by the constructor; the getters return them unchanged.
 */
public final class WidgetCallUserInfoViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AvatarView avatar;

    /**
     * TextView from R.id.detailTextView; getDetailTextView returns it.
     */
    public final TextView descriptionText;

    /**
     * TextView from R.id.accountNameTextView; getAccountNameTextView returns it.
     */
    public final TextView nameText;

    /**
     * The parameter order follows bind: accountNameTextView, then avatarView, then detailTextView.
     * The two TextViews share a type, so swapping them in either place would compile and mix up
     * name and detail.
     */
    public WidgetCallUserInfoViewBinding(LinearLayout rootView,
            TextView nameText,
            AvatarView avatar,
            TextView descriptionText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Takes two clock samples in sequence, reports them together, and returns the stored root.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.getRoot");
        return linearLayout;
    }

  public TextView getAccountNameTextView() {
    return nameText;
  }

  public AvatarView getAvatarView() {
    return avatar;
  }

  public TextView getDetailTextView() {
    return descriptionText;
  }

  public static WidgetCallUserInfoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching. It attaches afterwards only when
   * asked, which requires parent to be non-null.
   */
  public static WidgetCallUserInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_call_user_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetCallUserInfoViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.inflate");
    return _result;
  }

  public static WidgetCallUserInfoViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // The three lookups run in alphabetical id order. On the first null, id keeps that view's id
    // for the exception message.
    missingId: {
      id = R.id.accountNameTextView;
      TextView accountNameTextView = (TextView) root.findViewById(id);
      if (accountNameTextView == null) {
        break missingId;
      }
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.detailTextView;
      TextView detailTextView = (TextView) root.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      WidgetCallUserInfoViewBinding _result = new WidgetCallUserInfoViewBinding((LinearLayout) root, accountNameTextView, avatarView, detailTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.bind");
      return _result;
    }
    // The missing id's resource name, in package:type/entry form, is appended to the exception
    // text.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
