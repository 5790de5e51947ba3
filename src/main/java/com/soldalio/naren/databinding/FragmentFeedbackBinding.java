/*
 * Connects the feedback layout's views to typed final fields, either by inflating the layout or by
 * searching an existing tree. inflate creates the tree without attaching it, adds it to the parent
 * when asked, then hands the root to bind. bind looks up four ids in a fixed order and builds the
 * binding only when all four are found; otherwise it throws, naming the first id it could not
 * find. The constructor, inflate, bind and getRoot each read System.currentTimeMillis on entry and
 * pass it with their qualified name to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Binds the feedback layout; the title bar argument is not kept.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the root it receives to LinearLayout, so a root of another
     * type fails there with ClassCastException.
     */
    public final LinearLayout rootView;

    /**
     * Filled from the view with id bodyInfoRowView; getBodyInfoRowView returns it.
     */
    public final InfoRowView accountRow;
    /**
     * Filled from the view with id titleInfoRowView; getTitleInfoRowView returns it.
     */
    public final InfoRowView contactRow;
    /**
     * Filled from the view with id saveButton; getSaveButton returns it.
     */
    public final BigButton submitButton;

    /**
     * The two InfoRowView arguments are split by the button and title bar: the first becomes
     * accountRow, the last becomes contactRow.
     */
    public FragmentFeedbackBinding(LinearLayout linearLayout, InfoRowView infoRowView, BigButton bigButton, TitleBar titleBar, InfoRowView infoRowView2) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.accountRow = infoRowView;
        this.submitButton = bigButton;
        this.contactRow = infoRowView2;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.getRoot");
        return root;
    }

  public InfoRowView getBodyInfoRowView() {
    return accountRow;
  }

  public BigButton getSaveButton() {
    return submitButton;
  }

  public InfoRowView getTitleInfoRowView() {
    return contactRow;
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    FragmentFeedbackBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.inflate");
    return _result;
  }

  public static FragmentFeedbackBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // and later ids are not searched.
    missingId: {
      id = R.id.bodyInfoRowView;
      InfoRowView bodyInfoRowView = (InfoRowView) root.findViewById(id);
      if (bodyInfoRowView == null) {
        break missingId;
      }
      id = R.id.saveButton;
      BigButton saveButton = (BigButton) root.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.titleInfoRowView;
      InfoRowView titleInfoRowView = (InfoRowView) root.findViewById(id);
      if (titleInfoRowView == null) {
        break missingId;
      }
      FragmentFeedbackBinding _result = new FragmentFeedbackBinding((LinearLayout) root, bodyInfoRowView, saveButton, titleBar, titleInfoRowView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.bind");
      return _result;
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // elapsed time is still reported before the throw.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
