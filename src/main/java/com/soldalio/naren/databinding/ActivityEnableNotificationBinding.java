/*
 * Wraps the enable-notification layout in typed fields. Either inflate method inflates the layout
 * and hands its root to bind. bind requires six children found by id and stops at the first one
 * absent, and the constructor then keeps only the root and the two buttons. getButton3 and
 * getButton4 return the same two button references as the public fields.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.BigButton;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import app.util.text.LogFormatter;

/**
 * Binding for the enable-notification screen; this one uses the androidx CardView rather than the
 * app's own widget.
 */
public final class ActivityEnableNotificationBinding implements ViewBinding {
    /**
     * bind casts the layout root to ScrollView, so the layout must have that root type.
     */
    public final ScrollView rootView;
    /**
     * Bound from R.id.button3; getButton3 returns this same reference.
     */
    public final BigButton enableButton;
    /**
     * Bound from R.id.button4; it is an ImageBigButton, unlike the BigButton above.
     */
    public final ImageBigButton laterButton;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Elapsed time is measured in wall-clock milliseconds, so a clock change during the call
        // can skew the value.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.getRoot"); }
    }
    
    /**
     * The permission card, title, message and hint are taken and dropped; only the two buttons and
     * the root are kept.
     */
    public ActivityEnableNotificationBinding(ScrollView rootView, BigButton enableButton, ImageBigButton laterButton, CardView permissionCard, TextView title, TextView message, TextView hint) {
        // Fields are assigned without checks; bind only calls this with views it found.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.enableButton = enableButton;
            this.laterButton = laterButton;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.<init>"); }
    }

  public BigButton getButton3() {
    return enableButton;
  }

  public ImageBigButton getButton4() {
    return laterButton;
  }

  public static ActivityEnableNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The start time is read first, so the elapsed report covers inflation plus bind.
   */
  public static ActivityEnableNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Passing false keeps inflate from attaching; a non-null parent only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_enable_notification, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityEnableNotificationBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.inflate");
    return _result;
  }

  public static ActivityEnableNotificationBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.button3;
      BigButton button3 = (BigButton) root.findViewById(id);
      if (button3 == null) {
        break missingId;
      }
      id = R.id.button4;
      ImageBigButton button4 = (ImageBigButton) root.findViewById(id);
      if (button4 == null) {
        break missingId;
      }
      // This lookup expects the androidx CardView imported above; a view of another class under
      // R.id.cardView throws ClassCastException at the cast.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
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
      id = R.id.textView3;
      TextView textView3 = (TextView) root.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }
      // Arguments follow the constructor's order: cardView becomes permissionCard, and the three
      // text views become title, message and hint; none of these four is kept.
      ActivityEnableNotificationBinding _result = new ActivityEnableNotificationBinding((ScrollView) root, button3, button4, cardView, textView, textView2, textView3);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.bind");
      return _result;
    }
    // Reached only through a break, so id names the failing lookup; for example, it is
    // R.id.textView3 when only the last text view is missing.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
