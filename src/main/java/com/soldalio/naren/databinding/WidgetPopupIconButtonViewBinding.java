/*
 * Binds the icon-button popup. bind looks up the description text, image, next button and title
 * text, in that order, and passes them by position to the constructor, which stores all four with
 * the root. A missing id ends the lookup, and bind throws with its resource name. inflate builds
 * the tree detached, attaches it on request and calls bind; the constructor, inflate, bind and
 * getRoot report their start times to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Binds the icon-button popup; all four child views passed in are stored.
 */
public final class WidgetPopupIconButtonViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id nextButton; getNextButton returns it.
     */
    public final BigButton actionButton;
    /**
     * From id imageView; getImageView returns it.
     */
    public final ImageView icon;
    /**
     * From id titleTextView, the last constructor argument; getTitleTextView returns it.
     */
    public final TextView subtitle;
    /**
     * From id descriptionTextView, the first constructor argument after the root;
     * getDescriptionTextView returns it.
     */
    public final TextView titleText;

    /**
     * The two TextViews are split by position: the first becomes titleText and the last becomes
     * subtitle, so swapping them swaps the displayed texts.
     */
    public WidgetPopupIconButtonViewBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, BigButton bigButton, TextView textView2) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.titleText = textView;
        this.icon = imageView;
        this.actionButton = bigButton;
        this.subtitle = textView2;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        // Both stamps are reported together under the getRoot label; the returned root is
        // this.rootView.
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.getRoot");
        return root;
    }


  public TextView getDescriptionTextView() {
    return titleText;
  }

  public ImageView getImageView() {
    return icon;
  }

  public BigButton getNextButton() {
    return actionButton;
  }

  public TextView getTitleTextView() {
    return subtitle;
  }

  public static WidgetPopupIconButtonViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetPopupIconButtonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_popup_icon_button_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    WidgetPopupIconButtonViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.inflate");
    return _result;
  }

  public static WidgetPopupIconButtonViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // A null lookup breaks out with id still naming that view, and later ids are not searched.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) root.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = (ImageView) root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.nextButton;
      BigButton nextButton = (BigButton) root.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // The two TextViews share a type, so exchanging descriptionTextView and titleTextView here
      // would still compile while swapping what both getters return.
      WidgetPopupIconButtonViewBinding _result = new WidgetPopupIconButtonViewBinding((LinearLayout) root, descriptionTextView, imageView, nextButton, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.bind");
      return _result;
    }
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
