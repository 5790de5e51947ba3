/*
 * Binds the top-up layout. bind looks up the button container, the selectable group and the title
 * bar, in that order, and the constructor keeps the first two plus the root. getRoot returns the
 * root typed as LinearLayout, which still implements ViewBinding's View-returning getRoot through
 * a covariant return; b returns the same object as View. A missing id stops the lookup, and bind
 * throws with its resource name. inflate builds the tree detached, attaches it on request and
 * calls bind.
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
import com.soldalio.naren.ui.widget.group.SelectableGroupView;

/**
 * Binds the top-up layout: root, inner content and a selectable group; the title bar is not
 * stored.
 */
public final class FragmentTopUpDiamondsBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id diamondsButtonContainer; getDiamondsButtonContainer returns it.
     */
    public final LinearLayout content;
    /**
     * From id selectableGroupView; getSelectableGroupView returns it.
     */
    public final SelectableGroupView selectableGroup;

    public FragmentTopUpDiamondsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SelectableGroupView selectableGroupView, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.content = linearLayout2;
        this.selectableGroup = selectableGroupView;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.<init>");
    }

    /**
     * Typed root accessor; b goes through it, so each b call logs getRoot twice.
     */
    public LinearLayout getRoot() {
        long startTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.getRoot");
        return root;
    }

    /**
     * Reads its own start stamp before calling getRoot, so the interval it reports includes
     * getRoot's own timing call.
     */
    public View b() {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = getRoot();
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.getRoot");
        return layout;
    }

  public LinearLayout getDiamondsButtonContainer() {
    return content;
  }

  public SelectableGroupView getSelectableGroupView() {
    return selectableGroup;
  }

  public static FragmentTopUpDiamondsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopUpDiamondsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflated with attachToRoot false; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_top_up_diamonds, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    FragmentTopUpDiamondsBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.inflate");
    return _result;
  }

  public static FragmentTopUpDiamondsBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.diamondsButtonContainer;
      LinearLayout diamondsButtonContainer = (LinearLayout) root.findViewById(id);
      if (diamondsButtonContainer == null) {
        break missingId;
      }
      id = R.id.selectableGroupView;
      SelectableGroupView selectableGroupView = (SelectableGroupView) root.findViewById(id);
      if (selectableGroupView == null) {
        break missingId;
      }
      // Required for bind to succeed, though the constructor drops it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      FragmentTopUpDiamondsBinding _result = new FragmentTopUpDiamondsBinding((LinearLayout) root, diamondsButtonContainer, selectableGroupView, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.bind");
      return _result;
    }
    // id still holds the failed lookup's id; its resource name goes into the message after the
    // timing is reported.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
