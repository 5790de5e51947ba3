/*
 * Connects the about fragment's layout to typed fields under a LinearLayout root. inflate creates
 * R.layout.fragment_about, attaches it to a parent when asked, and calls bind. bind requires eight
 * ids and throws a NullPointerException naming the first absent id, or else builds the binding.
 * Only the root, one text and four info rows are kept. Their accessors use the layout-id names,
 * for example getContactButton returns firstRow. Timing goes to LogFormatter with fixed labels.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;

/**
 * Binds the about fragment: four info rows plus a school text under a LinearLayout root.
 */
public final class FragmentAboutBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Filled from R.id.contactButton and returned by getContactButton.
   */
  public final InfoRowView firstRow;

  /**
   * Filled from R.id.updateButton, the last id bind checks; getUpdateButton returns it.
   */
  public final InfoRowView fourthRow;

  /**
   * Filled from R.id.appVersionTextView, so getAppVersionTextView returns this field.
   */
  public final TextView schoolText;

  /**
   * Filled from R.id.privacyButton; getPrivacyButton returns it.
   */
  public final InfoRowView secondRow;

  /**
   * Filled from R.id.termsButton; getTermsButton returns it.
   */
  public final InfoRowView thirdRow;

  /**
   * Rows are passed out of numeric order (first, then the icon, then second and third, with fourth
   * last). Match callers by position.
   */
  public FragmentAboutBinding(LinearLayout rootView,
      TextView infoDescText, TextView schoolText,
      InfoRowView firstRow, ImageView infoIcon,
      InfoRowView secondRow, InfoRowView thirdRow,
      TitleBar titleBar, InfoRowView fourthRow) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.schoolText = schoolText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    // The constant label reports constructor time for this binding.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.<init>");
  }

  /**
   * Returns the LinearLayout as a View, as ViewBinding requires; read rootView for LinearLayout
   * methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the root captured at construction.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.FragmentAboutBinding.getRoot", _startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.getRoot");
    return _result;
  }

  /**
   * Returns schoolText, which bind fills from R.id.appVersionTextView.
   */
  public TextView getAppVersionTextView() {
    return schoolText;
  }

  public InfoRowView getContactButton() {
    return firstRow;
  }

  public InfoRowView getPrivacyButton() {
    return secondRow;
  }

  public InfoRowView getTermsButton() {
    return thirdRow;
  }

  public InfoRowView getUpdateButton() {
    return fourthRow;
  }

  /**
   * Builds the view without a parent, so the caller has to add getRoot() to a container.
   */
  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is passed only to resolve the root's layout params; with attachToRoot false the
    // layout root comes back.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the attach, so a missing view throws after the root has joined parent.
    FragmentAboutBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.inflate");
    return _result;
  }

  public static FragmentAboutBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Each lookup writes its id here first, so a break leaves the id of the first missing view.
    int id;
    // Any null result breaks out of this block and skips construction.
    missingId: {
      // The app name text is required but no field keeps it; a layout without it still fails here.
      id = R.id.appNameTextView;
      TextView appNameTextView = (TextView) root.findViewById(id);
      if (appNameTextView == null) {
        break missingId;
      }
      id = R.id.appVersionTextView;
      TextView appVersionTextView = (TextView) root.findViewById(id);
      if (appVersionTextView == null) {
        break missingId;
      }
      id = R.id.contactButton;
      InfoRowView contactButton = (InfoRowView) root.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }
      // The logo image is required only for its presence, like the title bar checked further down.
      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) root.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }
      id = R.id.privacyButton;
      InfoRowView privacyButton = (InfoRowView) root.findViewById(id);
      if (privacyButton == null) {
        break missingId;
      }
      id = R.id.termsButton;
      InfoRowView termsButton = (InfoRowView) root.findViewById(id);
      if (termsButton == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.updateButton;
      InfoRowView updateButton = (InfoRowView) root.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }
      // The nine arguments follow bind's alphabetical lookup order. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      FragmentAboutBinding _result = new FragmentAboutBinding((LinearLayout) root, appNameTextView, appVersionTextView, contactButton, logoImageView, privacyButton, termsButton, titleBar, updateButton);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.bind");
      return _result;
    }
    // getResourceName makes the message name the missing view instead of giving a number.
    String missingId = root.getResources().getResourceName(id);
    // Timing is recorded before the throw, so failed binds show in reports too.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
