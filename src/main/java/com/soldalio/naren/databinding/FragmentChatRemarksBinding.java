/*
 * Binds the chat-remarks layout's views to typed fields by inflating the layout and finding each
 * required child by ID. inflate builds the view tree, adds it to the parent if asked, and then
 * hands it to bind. bind creates the binding only when every required child is found. Each entry
 * point reports its elapsed time through LogFormatter under its own method label.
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

public final class FragmentChatRemarksBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final BigButton confirmButton;

    public final InfoRowView remarksRow;

    /**
     * Stores the views that bind has already found; the timer starts before the assignments so the
     * reported interval includes them.
     */
    public FragmentChatRemarksBinding(LinearLayout linearLayout, InfoRowView infoRowView, BigButton bigButton, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.remarksRow = infoRowView;
        this.confirmButton = bigButton;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.getRoot");
        return root;
    }

  public InfoRowView getBodyInfoRowView() {
    return remarksRow;
  }

  public BigButton getSaveButton() {
    return confirmButton;
  }

  public static FragmentChatRemarksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so a true attachToParent
   * needs a non-null parent; the binding is built on the inflated root either way.
   */
  public static FragmentChatRemarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.fragment_chat_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentChatRemarksBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.inflate");
    return _result;
  }

  /**
   * root must be the layout's LinearLayout, because the constructor call casts it to one.
   */
  public static FragmentChatRemarksBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Each lookup sets id before it searches, so a null result breaks out with id naming that
    // view; a missing save button, for example, exits with id equal to R.id.saveButton.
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
      FragmentChatRemarksBinding _result = new FragmentChatRemarksBinding((LinearLayout) root, bodyInfoRowView, saveButton, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.bind");
      return _result;
    }
    // The failing ID becomes its resource name for the exception message, and elapsed time is
    // still reported before the throw.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
