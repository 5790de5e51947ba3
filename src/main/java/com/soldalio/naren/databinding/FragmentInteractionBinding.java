/*
 * Binds the interaction layout. bind must find ten views by id, in the same order as the
 * constructor's parameters, and the constructor keeps seven of them in final fields alongside the
 * root. Three of the looked-up views, the badge text, the title bar and the title text, must be
 * present for bind to succeed, but the constructor does not keep them. inflate creates the tree
 * detached, attaches it when asked, then calls bind. The constructor, inflate, bind and getRoot
 * each report their start time to LogFormatter under their qualified name.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.button.BigButton;
import com.soldalio.naren.ui.widget.button.SmallButton;
import com.soldalio.naren.ui.widget.chat.ChatGuideTipCardView;
import com.soldalio.naren.ui.widget.user.UserProfileCardView;

/**
 * Binds the interaction layout; of the eleven arguments, three TextViews other than textView2 and
 * the title bar are not stored.
 */
public final class FragmentInteractionBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the view from id disconnectButton; getDisconnectButton returns it.
     */
    public final BigButton actionButton;
    /**
     * Holds the view from id userProfileCardView; getUserProfileCardView returns it.
     */
    public final UserProfileCardView card;
    /**
     * Holds the view from id extraInfoContainer; getExtraInfoContainer returns it.
     */
    public final CardView contentCard;
    /**
     * Holds the view from id chatGuideTipCardView; getChatGuideTipCardView returns it.
     */
    public final ChatGuideTipCardView guideTipCard;
    /**
     * Holds the view from id coupleBadgeIconImageView; getCoupleBadgeIconImageView returns it.
     */
    public final ImageView image;
    /**
     * Holds the view from id remarksTextView, which bind passes as the eighth constructor
     * argument; getRemarksTextView returns it.
     */
    public final TextView line2;
    /**
     * Holds the view from id editRemarksButton; getEditRemarksButton returns it.
     */
    public final SmallButton smallButton;
    /**
     * Position matters: textView2, the eighth argument, becomes line2, while textView and
     * textView3 are dropped. Reordering the parameters silently rebinds fields.
     */
    public FragmentInteractionBinding(LinearLayout linearLayout, ChatGuideTipCardView chatGuideTipCardView, ImageView imageView, TextView textView, BigButton bigButton, SmallButton smallButton, CardView cardView, TextView textView2, TitleBar titleBar, TextView textView3, UserProfileCardView userProfileCardView) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.guideTipCard = chatGuideTipCardView;
        this.image = imageView;
        this.actionButton = bigButton;
        this.smallButton  = smallButton;
        this.contentCard = cardView;
        this.line2 = textView2;
        this.card = userProfileCardView;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.getRoot");
        return root;
    }

  public ChatGuideTipCardView getChatGuideTipCardView() {
    return guideTipCard;
  }

  public ImageView getCoupleBadgeIconImageView() {
    return image;
  }

  public BigButton getDisconnectButton() {
    return actionButton;
  }

  public SmallButton getEditRemarksButton() {
    return smallButton;
  }

  public CardView getExtraInfoContainer() {
    return contentCard;
  }

  public TextView getRemarksTextView() {
    return line2;
  }

  public UserProfileCardView getUserProfileCardView() {
    return card;
  }

  public static FragmentInteractionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInteractionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent, if any, only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_interaction, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    FragmentInteractionBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.inflate");
    return _result;
  }

  public static FragmentInteractionBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // A failed lookup breaks out with id naming the view that was missing; the ids after it are
    // not searched.
    missingId: {
      id = R.id.chatGuideTipCardView;
      ChatGuideTipCardView chatGuideTipCardView = (ChatGuideTipCardView) root.findViewById(id);
      if (chatGuideTipCardView == null) {
        break missingId;
      }
      id = R.id.coupleBadgeIconImageView;
      ImageView coupleBadgeIconImageView = (ImageView) root.findViewById(id);
      if (coupleBadgeIconImageView == null) {
        break missingId;
      }
      // Required: a layout without this id makes bind throw, even though the constructor discards
      // the view.
      id = R.id.coupleBadgeTextView;
      TextView coupleBadgeTextView = (TextView) root.findViewById(id);
      if (coupleBadgeTextView == null) {
        break missingId;
      }
      id = R.id.disconnectButton;
      BigButton disconnectButton = (BigButton) root.findViewById(id);
      if (disconnectButton == null) {
        break missingId;
      }
      id = R.id.editRemarksButton;
      SmallButton editRemarksButton = (SmallButton) root.findViewById(id);
      if (editRemarksButton == null) {
        break missingId;
      }
      id = R.id.extraInfoContainer;
      CardView extraInfoContainer = (CardView) root.findViewById(id);
      if (extraInfoContainer == null) {
        break missingId;
      }
      id = R.id.remarksTextView;
      TextView remarksTextView = (TextView) root.findViewById(id);
      if (remarksTextView == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Like the badge text, this view is required here and then dropped by the constructor.
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.userProfileCardView;
      UserProfileCardView userProfileCardView = (UserProfileCardView) root.findViewById(id);
      if (userProfileCardView == null) {
        break missingId;
      }
      // Each view was cast to its declared type at lookup, so a view of the wrong class fails with
      // ClassCastException before this line is reached.
      FragmentInteractionBinding _result = new FragmentInteractionBinding((LinearLayout) root, chatGuideTipCardView, coupleBadgeIconImageView, coupleBadgeTextView, disconnectButton, editRemarksButton, extraInfoContainer, remarksTextView, titleBar, titleTextView, userProfileCardView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.bind");
      return _result;
    }
    // Converts the failed id to its resource name for the exception message; the timing is
    // reported before the throw.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
