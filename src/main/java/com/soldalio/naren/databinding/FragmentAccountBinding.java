/*
 * Connects the account fragment's layout to typed fields under a LinearLayout root. inflate
 * creates R.layout.fragment_account, attaches it when asked, and calls bind. bind requires six ids
 * in alphabetical order and throws a NullPointerException naming the first absent one. The binding
 * keeps four info rows and the logout button. The accessors use the layout-id names, so
 * getAboutInfoRowView returns accountIdRow. Each step reports a start time and a fixed label to
 * LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Binds the account fragment: info rows for account id, login mode and mail, plus a log-out
 * button.
 */
public final class FragmentAccountBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Filled from R.id.aboutInfoRowView; getAboutInfoRowView returns it.
   */
  public final InfoRowView accountIdRow;

  /**
   * Filled from R.id.contactQQInfoRowView and returned by getContactQQInfoRowView.
   */
  public final InfoRowView fourthRow;

  /**
   * Filled from R.id.contactWechatInfoRowView; getContactWechatInfoRowView returns it.
   */
  public final InfoRowView loginModeRow;

  /**
   * Filled from R.id.logoutButton; note the casing of the field differs from the id and the
   * accessor.
   */
  public final BigButton logOutButton;

  /**
   * Filled from R.id.phoneNumberInfoRowView and returned by getPhoneNumberInfoRowView.
   */
  public final InfoRowView mailRow;

  /**
   * Several InfoRowView arguments are adjacent, so a misordered call still compiles. Keep the
   * order in line with the field names.
   */
  public FragmentAccountBinding(LinearLayout rootView,
      InfoRowView accountIdRow, InfoRowView fourthRow,
      InfoRowView loginModeRow, BigButton logOutButton,
      InfoRowView mailRow, TitleBar titleBar) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.accountIdRow = accountIdRow;
    this.fourthRow = fourthRow;
    this.loginModeRow = loginModeRow;
    // logOutButton is a BigButton, distinct from the InfoRowView rows.
    this.logOutButton = logOutButton;
    this.mailRow = mailRow;
    // The fixed label attributes constructor timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.<init>");
  }

  /**
   * Returns the LinearLayout root widened to View.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored root.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.FragmentAccountBinding.getRoot", _startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.getRoot");
    return _result;
  }

  public InfoRowView getAboutInfoRowView() {
    return accountIdRow;
  }

  public InfoRowView getContactQQInfoRowView() {
    return fourthRow;
  }

  public InfoRowView getContactWechatInfoRowView() {
    return loginModeRow;
  }

  public BigButton getLogoutButton() {
    return logOutButton;
  }

  public InfoRowView getPhoneNumberInfoRowView() {
    return mailRow;
  }

  /**
   * Inflates detached with a null parent; the caller attaches getRoot() itself.
   */
  public static FragmentAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the returned view is the layout root; the parent only helps
    // resolve layout params.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed bind leaves the root inside parent.
    FragmentAccountBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.inflate");
    return _result;
  }

  public static FragmentAccountBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Rewritten before each lookup; after a break it holds the first id that was not found.
    int id;
    // A break skips the constructor and goes to the throw below the block.
    missingId: {
      id = R.id.aboutInfoRowView;
      InfoRowView aboutInfoRowView = (InfoRowView) root.findViewById(id);
      if (aboutInfoRowView == null) {
        break missingId;
      }
      id = R.id.contactQQInfoRowView;
      InfoRowView contactQQInfoRowView = (InfoRowView) root.findViewById(id);
      if (contactQQInfoRowView == null) {
        break missingId;
      }
      id = R.id.contactWechatInfoRowView;
      InfoRowView contactWechatInfoRowView = (InfoRowView) root.findViewById(id);
      if (contactWechatInfoRowView == null) {
        break missingId;
      }
      id = R.id.logoutButton;
      BigButton logoutButton = (BigButton) root.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }
      id = R.id.phoneNumberInfoRowView;
      InfoRowView phoneNumberInfoRowView = (InfoRowView) root.findViewById(id);
      if (phoneNumberInfoRowView == null) {
        break missingId;
      }
      // The title bar must exist for the bind to succeed, though the binding keeps no field for
      // it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Arguments go in the order the ids were checked. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      FragmentAccountBinding _result = new FragmentAccountBinding((LinearLayout) root, aboutInfoRowView, contactQQInfoRowView, contactWechatInfoRowView, logoutButton, phoneNumberInfoRowView, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.bind");
      return _result;
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw, so a failed bind is still timed.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
