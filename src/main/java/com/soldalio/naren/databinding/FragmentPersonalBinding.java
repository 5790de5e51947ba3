/*
 * Binds the personal settings layout. bind looks up eight ids in order and passes the found views
 * straight to the constructor, which keeps all of them except the title bar. The getters are named
 * after the layout ids, while the field names differ, so each field comment below gives the id it
 * comes from. A missing id ends the lookup, and bind throws naming it. inflate creates the tree
 * detached, attaches it when asked and delegates to bind; the constructor, inflate, bind and
 * getRoot report their start times to LogFormatter.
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
import com.soldalio.naren.ui.widget.account.AccountInfoRowView;

/**
 * Binds the personal settings layout: one account row, six info rows and an unkept title bar.
 */
public final class FragmentPersonalBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id accountInfoRowView; getAccountInfoRowView returns it.
     */
    public final AccountInfoRowView accountRow;
    /**
     * From id obtainDiamondsButton, the sixth constructor argument; getObtainDiamondsButton
     * returns it.
     */
    public final InfoRowView addressRow;
    /**
     * From id notificationButton; getNotificationButton returns it.
     */
    public final InfoRowView emailRow;
    /**
     * From id starButton; getStarButton returns it.
     */
    public final InfoRowView logoutRow;
    /**
     * From id feedbackButton; getFeedbackButton returns it.
     */
    public final InfoRowView nicknameRow;
    /**
     * From id settingsButton; getSettingsButton returns it.
     */
    public final InfoRowView passwordRow;
    /**
     * From id memberRowView; getMemberRowView returns it.
     */
    public final InfoRowView phoneRow;
    /**
     * The six InfoRowView arguments map by position to nickname, phone, email, address, password
     * and logout. Any change to the parameter order rebinds these rows.
     */
    public FragmentPersonalBinding(LinearLayout linearLayout, AccountInfoRowView accountInfoRowView, InfoRowView infoRowView, InfoRowView infoRowView2, InfoRowView infoRowView3, InfoRowView infoRowView4, InfoRowView infoRowView5, InfoRowView infoRowView6, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.accountRow = accountInfoRowView;
        this.nicknameRow = infoRowView;
        this.phoneRow = infoRowView2;
        this.emailRow = infoRowView3;
        this.addressRow = infoRowView4;
        this.passwordRow = infoRowView5;
        this.logoutRow = infoRowView6;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.getRoot");
        return root;
    }

  public AccountInfoRowView getAccountInfoRowView() {
    return accountRow;
  }

  public InfoRowView getFeedbackButton() {
    return nicknameRow;
  }

  public InfoRowView getMemberRowView() {
    return phoneRow;
  }

  public InfoRowView getNotificationButton() {
    return emailRow;
  }

  public InfoRowView getObtainDiamondsButton() {
    return addressRow;
  }

  public InfoRowView getSettingsButton() {
    return passwordRow;
  }

  public InfoRowView getStarButton() {
    return logoutRow;
  }

  public static FragmentPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the parent only supplies layout params and the root stays detached
    // until the next step.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    FragmentPersonalBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.inflate");
    return _result;
  }

  public static FragmentPersonalBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Each null lookup breaks out of this block with id left at the id that failed; reaching the
    // end of the block means all eight ids were found.
    missingId: {
      id = R.id.accountInfoRowView;
      AccountInfoRowView accountInfoRowView = (AccountInfoRowView) root.findViewById(id);
      if (accountInfoRowView == null) {
        break missingId;
      }
      id = R.id.feedbackButton;
      InfoRowView feedbackButton = (InfoRowView) root.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }
      id = R.id.memberRowView;
      InfoRowView memberRowView = (InfoRowView) root.findViewById(id);
      if (memberRowView == null) {
        break missingId;
      }
      id = R.id.notificationButton;
      InfoRowView notificationButton = (InfoRowView) root.findViewById(id);
      if (notificationButton == null) {
        break missingId;
      }
      id = R.id.obtainDiamondsButton;
      InfoRowView obtainDiamondsButton = (InfoRowView) root.findViewById(id);
      if (obtainDiamondsButton == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      InfoRowView settingsButton = (InfoRowView) root.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.starButton;
      InfoRowView starButton = (InfoRowView) root.findViewById(id);
      if (starButton == null) {
        break missingId;
      }
      // The title bar is required for bind to succeed, but the constructor receives it without
      // storing it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      FragmentPersonalBinding _result = new FragmentPersonalBinding((LinearLayout) root, accountInfoRowView, feedbackButton, memberRowView, notificationButton, obtainDiamondsButton, settingsButton, starButton, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.bind");
      return _result;
    }
    // getResourceName gives the failed id's full name for the message, and the elapsed time is
    // reported on this path too.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
