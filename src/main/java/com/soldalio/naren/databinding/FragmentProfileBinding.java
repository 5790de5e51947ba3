/*
 * Binds the profile layout. bind looks up twelve ids in order and, if all are found, passes them
 * in that order to the constructor, which stores every view except the title bar. The field names
 * differ from the ids they come from, and the getters are named after the ids, so the field
 * comments below give each source id. The lookup stops at the first missing id, and bind throws
 * with that id's resource name. inflate builds the tree detached, attaches it on request and calls
 * bind; the constructor, inflate, bind and getRoot report their start times to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.account.AvatarUploadCardView;
import com.soldalio.naren.ui.widget.cover.CoverImageCardView;

/**
 * Binds the profile layout: avatar card, three cover cards, three relative-layout rows and four
 * info rows.
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id avatarView; getAvatarView returns it.
     */
    public final AvatarUploadCardView avatarCard;
    /**
     * From id coverImageCardView; getCoverImageCardView returns it.
     */
    public final CoverImageCardView coverOne;
    /**
     * From id coverImageCardView3; getCoverImageCardView3 returns it.
     */
    public final CoverImageCardView coverThree;
    /**
     * From id coverImageCardView2; getCoverImageCardView2 returns it.
     */
    public final CoverImageCardView coverTwo;
    /**
     * From id nicknameButton; getNicknameButton returns it.
     */
    public final InfoRowView emailRow;
    /**
     * From id coverButton; getCoverButton returns it.
     */
    public final InfoRowView nameRow;
    /**
     * From id coverUploadButton; getCoverUploadButton returns it.
     */
    public final InfoRowView bioRow;
    /**
     * From id lifeCoverButton; getLifeCoverButton returns it.
     */
    public final InfoRowView phoneRow;
    /**
     * From id extraContent; getExtraContent returns it.
     */
    public final RelativeLayout rowOne;
    /**
     * From id extraContent3; getExtraContent3 returns it.
     */
    public final RelativeLayout rowThree;
    /**
     * From id extraContent2; getExtraContent2 returns it.
     */
    public final RelativeLayout rowTwo;
    /**
     * Info rows are spread across the argument list: the second argument is the name row, the
     * seventh is the bio row, and the eleventh and twelfth are the phone and email rows. The last
     * argument, the title bar, is not stored.
     */
    public FragmentProfileBinding(LinearLayout linearLayout, AvatarUploadCardView avatarUploadCardView, InfoRowView infoRowView, CoverImageCardView coverImageCardView, CoverImageCardView coverImageCardView2, CoverImageCardView coverImageCardView3, InfoRowView infoRowView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, InfoRowView infoRowView3, InfoRowView infoRowView4, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.avatarCard = avatarUploadCardView;
        this.nameRow = infoRowView;
        // Cover cards and the relative-layout rows are kept in order, one to three, in the same
        // order they are passed.
        this.coverOne = coverImageCardView;
        this.coverTwo = coverImageCardView2;
        this.coverThree = coverImageCardView3;
        this.bioRow = infoRowView2;
        this.rowOne = relativeLayout;
        this.rowTwo = relativeLayout2;
        this.rowThree = relativeLayout3;
        this.phoneRow = infoRowView3;
        this.emailRow = infoRowView4;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.<init>");
    }

    @Override
    public View getRoot() {
        // The two stamps are read back to back and both go to reportTwoElapsed under the getRoot
        // label; the returned root does not depend on them.
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.FragmentProfileBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.getRoot");
        return root;
    }

  public AvatarUploadCardView getAvatarView() {
    return avatarCard;
  }

  public InfoRowView getCoverButton() {
    return nameRow;
  }

  public CoverImageCardView getCoverImageCardView() {
    return coverOne;
  }

  public CoverImageCardView getCoverImageCardView2() {
    return coverTwo;
  }

  public CoverImageCardView getCoverImageCardView3() {
    return coverThree;
  }

  public InfoRowView getCoverUploadButton() {
    return bioRow;
  }

  public RelativeLayout getExtraContent() {
    return rowOne;
  }

  public RelativeLayout getExtraContent2() {
    return rowTwo;
  }

  public RelativeLayout getExtraContent3() {
    return rowThree;
  }

  public InfoRowView getLifeCoverButton() {
    return phoneRow;
  }

  public InfoRowView getNicknameButton() {
    return emailRow;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false here, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    FragmentProfileBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.inflate");
    return _result;
  }

  public static FragmentProfileBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // A lookup that returns null breaks out of this block with id still naming that view; the
    // remaining ids are not searched.
    missingId: {
      id = R.id.avatarView;
      AvatarUploadCardView avatarView = (AvatarUploadCardView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.coverButton;
      InfoRowView coverButton = (InfoRowView) root.findViewById(id);
      if (coverButton == null) {
        break missingId;
      }
      id = R.id.coverImageCardView;
      CoverImageCardView coverImageCardView = (CoverImageCardView) root.findViewById(id);
      if (coverImageCardView == null) {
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
      id = R.id.coverUploadButton;
      InfoRowView coverUploadButton = (InfoRowView) root.findViewById(id);
      if (coverUploadButton == null) {
        break missingId;
      }
      id = R.id.extraContent;
      RelativeLayout extraContent = (RelativeLayout) root.findViewById(id);
      if (extraContent == null) {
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
      id = R.id.lifeCoverButton;
      InfoRowView lifeCoverButton = (InfoRowView) root.findViewById(id);
      if (lifeCoverButton == null) {
        break missingId;
      }
      id = R.id.nicknameButton;
      InfoRowView nicknameButton = (InfoRowView) root.findViewById(id);
      if (nicknameButton == null) {
        break missingId;
      }
      // The title bar must be found for bind to succeed, although the constructor does not keep
      // it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Each argument is the local from the matching lookup above, in lookup order; the three
      // CoverImageCardViews and three RelativeLayouts share types, so a swap among them would
      // still compile.
      FragmentProfileBinding _result = new FragmentProfileBinding((LinearLayout) root, avatarView, coverButton, coverImageCardView, coverImageCardView2, coverImageCardView3, coverUploadButton, extraContent, extraContent2, extraContent3, lifeCoverButton, nicknameButton, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.bind");
      return _result;
    }
    // Turns the failed id into its full resource name for the message; the elapsed time is
    // reported before the throw.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
