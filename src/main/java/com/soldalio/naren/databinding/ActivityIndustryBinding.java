/*
 * Gives typed access to the industry selection layout. inflate inflates the layout and passes its
 * root to bind, which needs five children present by id and stops at the first missing one. The
 * constructor keeps the root, the back and next buttons, and the selectable group. The two getters
 * return the next button and the group under the names their ids carry.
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

import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.group.SelectableGroupView;
import app.util.text.LogFormatter;

/**
 * Binding for the industry choice step: back and next buttons around one selectable group.
 */
public final class ActivityIndustryBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ScrollView, so the layout root must be one.
     */
    public final ScrollView rootView;
    public final ImageButton backButton;
    /**
     * Bound from R.id.button2; getButton2 returns the same reference.
     */
    public final ImageBigButton nextButton;
    /**
     * Bound from R.id.selectableGroupView; this binding sets no selection on it.
     */
    public final SelectableGroupView industryGroup;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Timing wraps only the field read, so the reported time reflects log overhead more than
        // real work.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityIndustryBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityIndustryBinding.getRoot"); }
    }
    
    /**
     * The title and description text views are received but discarded; just the navigation buttons
     * and the group are stored.
     */
    public ActivityIndustryBinding(ScrollView rootView, ImageButton backButton, ImageBigButton nextButton, SelectableGroupView industryGroup, TextView title, TextView description) {
        // Assigns only and validates nothing; bind supplies only views it found.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.backButton = backButton;
            this.nextButton = nextButton;
            this.industryGroup = industryGroup;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityIndustryBinding.<init>"); }
    }

  public ImageBigButton getButton2() {
    return nextButton;
  }

  public SelectableGroupView getSelectableGroupView() {
    return industryGroup;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no parent-derived layout
   * parameters.
   */
  public static ActivityIndustryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIndustryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so inflate returns the layout root; addView below attaches it if
    // asked.
    View root = inflater.inflate(R.layout.activity_industry, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityIndustryBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityIndustryBinding.inflate");
    return _result;
  }

  public static ActivityIndustryBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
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
      id = R.id.selectableGroupView;
      SelectableGroupView selectableGroupView = (SelectableGroupView) root.findViewById(id);
      if (selectableGroupView == null) {
        break missingId;
      }
      // Both text views must be present for bind to succeed, but only their presence is checked;
      // the constructor discards them.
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
      // The cast throws ClassCastException when the root is not a ScrollView, after all child
      // lookups have passed.
      ActivityIndustryBinding _result = new ActivityIndustryBinding((ScrollView) root, backButton, button2, selectableGroupView, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityIndustryBinding.bind");
      return _result;
    }
    // For example, with R.id.backButton absent the block ends at the first lookup, id holds that
    // id, and no other view is searched.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityIndustryBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
