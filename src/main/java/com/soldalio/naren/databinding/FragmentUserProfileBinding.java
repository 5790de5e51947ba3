/*
 * Maps the user profile layout onto typed fields. inflate inflates the layout and hands its root
 * to bind, which looks up fifteen children by id in a fixed order and stops at the first missing
 * one. The constructor then stores fourteen of them plus the root and drops the title bar. The
 * getters return the same references under the names the layout ids carry. Those names differ from
 * the field names, so each getter pairs with its field only through the constructor's argument
 * order.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;
import com.soldalio.naren.ui.widget.cover.CoverImageCardView;
import com.soldalio.naren.ui.widget.user.UserProfileCardView;
import app.util.text.LogFormatter;

/**
 * Binding for the user profile fragment, with one field per editable info row plus the cover
 * images and buttons.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout; any other root type throws ClassCastException.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.coverButton and returned by getCoverButton.
     */
    public final InfoRowView emailRow;
    public final CoverImageCardView coverImage;
    /**
     * Shares its type with coverImage; the two are told apart only by which constructor argument
     * fills them.
     */
    public final CoverImageCardView backgroundCover;
    /**
     * genderRow, birthdayRow and locationRow come from R.id.exchangePhoneButton,
     * R.id.exchangeQQButton and R.id.exchangeWechatButton, in that order.
     */
    public final InfoRowView genderRow;
    public final InfoRowView birthdayRow;
    public final InfoRowView locationRow;
    /**
     * regionLayout comes from R.id.extraContent2 and industryLayout from R.id.extraContent3.
     */
    public final RelativeLayout regionLayout;
    public final RelativeLayout industryLayout;
    /**
     * industryRow comes from R.id.lastActiveButton and schoolRow from R.id.lifeCoverButton.
     */
    public final InfoRowView industryRow;
    public final InfoRowView schoolRow;
    /**
     * saveButton comes from R.id.sendMessageButton and closeButton from R.id.superMatchButton.
     */
    public final BigButton saveButton;
    public final ImageButton closeButton;
    /**
     * Filled from R.id.usePurposeButton and returned by getUsePurposeButton.
     */
    public final InfoRowView signatureRow;
    public final UserProfileCardView profileCard;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Reports nested elapsed time under the same name for outer and inner, so both entries
        // appear under getRoot.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.FragmentUserProfileBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.FragmentUserProfileBinding.getRoot"); }
    }
    
    /**
     * Argument order must match the field list by name; swapping two InfoRowView or
     * CoverImageCardView arguments still compiles but binds the wrong view. The title bar is taken
     * and dropped.
     */
    public FragmentUserProfileBinding(LinearLayout rootView, InfoRowView emailRow, CoverImageCardView coverImage, CoverImageCardView backgroundCover, InfoRowView genderRow, InfoRowView birthdayRow, InfoRowView locationRow, RelativeLayout regionLayout, RelativeLayout industryLayout, InfoRowView industryRow, InfoRowView schoolRow, BigButton saveButton, ImageButton closeButton, TitleBar title, InfoRowView signatureRow, UserProfileCardView profileCard) {
        // Fifteen unchecked assignments; the title bar argument is the only one not stored.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.emailRow = emailRow;
            this.coverImage = coverImage;
            this.backgroundCover = backgroundCover;
            this.genderRow = genderRow;
            this.birthdayRow = birthdayRow;
            this.locationRow = locationRow;
            this.regionLayout = regionLayout;
            this.industryLayout = industryLayout;
            this.industryRow = industryRow;
            this.schoolRow = schoolRow;
            this.saveButton = saveButton;
            this.closeButton = closeButton;
            this.signatureRow = signatureRow;
            this.profileCard = profileCard;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.FragmentUserProfileBinding.<init>"); }
    }

  /**
   * Each getter below returns the field whose view was found under the id its name carries; for
   * example, getCoverButton returns emailRow.
   */
  public InfoRowView getCoverButton() {
    return emailRow;
  }

  /**
   * getCoverImageCardView2 returns coverImage and getCoverImageCardView3 returns backgroundCover,
   * matching the ids coverImageCardView2 and coverImageCardView3.
   */
  public CoverImageCardView getCoverImageCardView2() {
    return coverImage;
  }

  public CoverImageCardView getCoverImageCardView3() {
    return backgroundCover;
  }

  public InfoRowView getExchangePhoneButton() {
    return genderRow;
  }

  public InfoRowView getExchangeQQButton() {
    return birthdayRow;
  }

  public InfoRowView getExchangeWechatButton() {
    return locationRow;
  }

  public RelativeLayout getExtraContent2() {
    return regionLayout;
  }

  public RelativeLayout getExtraContent3() {
    return industryLayout;
  }

  public InfoRowView getLastActiveButton() {
    return industryRow;
  }

  public InfoRowView getLifeCoverButton() {
    return schoolRow;
  }

  public BigButton getSendMessageButton() {
    return saveButton;
  }

  public ImageButton getSuperMatchButton() {
    return closeButton;
  }

  public InfoRowView getUsePurposeButton() {
    return signatureRow;
  }

  public UserProfileCardView getUserProfileCardView() {
    return profileCard;
  }

  /**
   * Inflates with no parent and no attach; use the three-argument form to supply a parent's layout
   * parameters.
   */
  public static FragmentUserProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The inflater never attaches, so the returned view is always the layout root; the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the elapsed report on the next line is skipped.
    FragmentUserProfileBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentUserProfileBinding.inflate");
    return _result;
  }

  public static FragmentUserProfileBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Fifteen lookups run in id order, and each writes id first, so a break leaves id at the first
    // missing view.
    missingId: {
      id = R.id.coverButton;
      InfoRowView coverButton = (InfoRowView) root.findViewById(id);
      if (coverButton == null) {
        break missingId;
      }
      id = R.id.coverImageCardView2;
      CoverImageCardView coverImageCardView2 = (CoverImageCardView) root.findViewById(id);
      if (coverImageCardView2 == null) {
        break missingId;
      }
      id = R.id.coverImageCardView3;
      CoverImageCardView coverImageCardView3 = (CoverImageCardView) root.findViewById(id);
      if (coverImageCardView3 == null) {
        break missingId;
      }
      id = R.id.exchangePhoneButton;
      InfoRowView exchangePhoneButton = (InfoRowView) root.findViewById(id);
      if (exchangePhoneButton == null) {
        break missingId;
      }
      id = R.id.exchangeQQButton;
      InfoRowView exchangeQQButton = (InfoRowView) root.findViewById(id);
      if (exchangeQQButton == null) {
        break missingId;
      }
      id = R.id.exchangeWechatButton;
      InfoRowView exchangeWechatButton = (InfoRowView) root.findViewById(id);
      if (exchangeWechatButton == null) {
        break missingId;
      }
      id = R.id.extraContent2;
      RelativeLayout extraContent2 = (RelativeLayout) root.findViewById(id);
      if (extraContent2 == null) {
        break missingId;
      }
      id = R.id.extraContent3;
      RelativeLayout extraContent3 = (RelativeLayout) root.findViewById(id);
      if (extraContent3 == null) {
        break missingId;
      }
      id = R.id.lastActiveButton;
      InfoRowView lastActiveButton = (InfoRowView) root.findViewById(id);
      if (lastActiveButton == null) {
        break missingId;
      }
      id = R.id.lifeCoverButton;
      InfoRowView lifeCoverButton = (InfoRowView) root.findViewById(id);
      if (lifeCoverButton == null) {
        break missingId;
      }
      id = R.id.sendMessageButton;
      BigButton sendMessageButton = (BigButton) root.findViewById(id);
      if (sendMessageButton == null) {
        break missingId;
      }
      id = R.id.superMatchButton;
      ImageButton superMatchButton = (ImageButton) root.findViewById(id);
      if (superMatchButton == null) {
        break missingId;
      }
      // The title bar must be present for bind to succeed, though the constructor does not keep
      // it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.usePurposeButton;
      InfoRowView usePurposeButton = (InfoRowView) root.findViewById(id);
      if (usePurposeButton == null) {
        break missingId;
      }
      id = R.id.userProfileCardView;
      UserProfileCardView userProfileCardView = (UserProfileCardView) root.findViewById(id);
      if (userProfileCardView == null) {
        break missingId;
      }
      // Arguments line up with the constructor's parameters one by one. Many of them are
      // InfoRowView, so a shifted position would still compile and bind views to the wrong fields.
      FragmentUserProfileBinding _result = new FragmentUserProfileBinding((LinearLayout) root, coverButton, coverImageCardView2, coverImageCardView3, exchangePhoneButton, exchangeQQButton, exchangeWechatButton, extraContent2, extraContent3, lastActiveButton, lifeCoverButton, sendMessageButton, superMatchButton, titleBar, usePurposeButton, userProfileCardView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentUserProfileBinding.bind");
      return _result;
    }
    // For example, if R.id.superMatchButton is the only missing id, the eleven earlier lookups
    // pass and the twelfth breaks. The message names that id, and titleBar and the later views are
    // never searched.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentUserProfileBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
