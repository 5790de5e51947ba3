/*
 * Binds a layout whose single required child is the image button with id imageButton. bind
 * searches for it and either builds the binding or throws with the id's resource name; inflate
 * builds the tree detached, attaches it on request, then calls bind. No getter returns the button,
 * so callers read the public field. The constructor, inflate, bind and getRoot report their start
 * times to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;

/**
 * Binds a layout holding a single image button under a LinearLayout root.
 */
public final class WidgetImageBigButtonViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton imageButton;
    public WidgetImageBigButtonViewBinding(LinearLayout linearLayout, ImageButton imageButton) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.imageButton = imageButton;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        // Both stamps go to reportTwoElapsed with the same label; the root returned is unaffected.
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.getRoot");
        return root;
    }

  public static WidgetImageBigButtonViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetImageBigButtonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_image_big_button_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    WidgetImageBigButtonViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.inflate");
    return _result;
  }

  public static WidgetImageBigButtonViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      // This is the only lookup; if it fails, the break leaves id set to imageButton, which the
      // exception message then names.
      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) root.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }
      WidgetImageBigButtonViewBinding _result = new WidgetImageBigButtonViewBinding((LinearLayout) root, imageButton);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.bind");
      return _result;
    }
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
