/*
 * Binds the location screen's layout, whose root is a ScrollView, to typed view references.
 * inflate builds the tree from R.layout.activity_location and delegates to bind. bind looks up six
 * ids in a fixed order and throws on the first one absent. The resulting binding keeps the root
 * plus the back button, the action button and the first info row.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Fields are final and filled once by the constructor. Each binding therefore refers to a single
 * inflated tree for its whole life.
 */
public final class ActivityLocationBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageButton backButton;

    public final ImageBigButton actionButton;

    public final InfoRowView infoRow;

    /**
     * Arguments are matched by position to the order bind passes them. The view from R.id.button2
     * arrives as actionButton and the one from R.id.infoRow1 as infoRow; the later parameters are
     * not assigned to fields.
     */
    public ActivityLocationBinding(ScrollView rootView, ImageButton backButton,
            ImageBigButton actionButton,
            InfoRowView infoRow,
            InfoRowView infoRowTwoView,
            TextView subtitleTextView,
            TextView titleTextView) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.infoRow = infoRow;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityLocationBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Two start stamps are taken one after the other and handed together to LogFormatter. The
        // stored root is returned unchanged.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ScrollView scrollView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityLocationBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityLocationBinding.getRoot");
        return scrollView;
    }

  /**
   * Returns actionButton, which holds the view found under R.id.button2.
   */
  public ImageBigButton getButton2() {
    return actionButton;
  }

  /**
   * Returns infoRow, the InfoRowView that bind found under R.id.infoRow1.
   */
  public InfoRowView getInfoRow1() {
    return infoRow;
  }

  public static ActivityLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation. The view is attached afterwards
   * only when attachToParent is true, which then requires a non-null parent.
   */
  public static ActivityLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLocationBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLocationBinding.inflate");
    return _result;
  }

  public static ActivityLocationBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // The lookups run in this order: backButton, button2, infoRow1, infoRow2, textView, textView2.
    // If, for example, infoRow2 is absent, id still holds R.id.infoRow2 when control leaves the
    // block, so the exception names that view and not a later one.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) root.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.button2;
      ImageBigButton button2 = (ImageBigButton) root.findViewById(id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.infoRow1;
      InfoRowView infoRow1 = (InfoRowView) root.findViewById(id);
      if (infoRow1 == null) {
        break missingId;
      }
      id = R.id.infoRow2;
      InfoRowView infoRow2 = (InfoRowView) root.findViewById(id);
      if (infoRow2 == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = (TextView) root.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = (TextView) root.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      ActivityLocationBinding _result = new ActivityLocationBinding((ScrollView) root, backButton, button2, infoRow1, infoRow2, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLocationBinding.bind");
      return _result;
    }
    // Reached only through a break. The elapsed time is still reported before the
    // NullPointerException is thrown.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLocationBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
