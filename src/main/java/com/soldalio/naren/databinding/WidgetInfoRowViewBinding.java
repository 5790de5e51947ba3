/*
 * Binds the info row widget. bind looks up twelve ids in order and, when all are present, passes
 * them by position to the constructor, which stores eleven of them along with the root. The field
 * names do not follow the ids, and the getters are named after the ids, so each field comment
 * below gives its source id. The view found under id cardView must be present for bind to succeed,
 * but it is not kept. inflate builds the tree detached, attaches it on request, then calls bind;
 * the constructor, inflate, bind and getRoot report their start times to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.button.SmallButton;

/**
 * Binds the info row widget; the eleven view fields are all final and set once here.
 */
public final class WidgetInfoRowViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id badgeFrameLayoutView; getBadgeFrameLayoutView returns it.
     */
    public final FrameLayout frame;
    /**
     * From id detailButton; getDetailButton returns it.
     */
    public final SmallButton smallButton;
    /**
     * From id detailTextView; getDetailTextView returns it.
     */
    public final TextView hint;
    /**
     * From id editTextMultiLine; getEditTextMultiLine returns it.
     */
    public final AppCompatEditText inputField;
    /**
     * From id editTextMultiLineContainer, not from id cardView; getEditTextMultiLineContainer
     * returns it.
     */
    public final CardView card;
    /**
     * From id editTextSingleLine; getEditTextSingleLine returns it.
     */
    public final AppCompatEditText secondInput;
    /**
     * From id extraContentArea; getExtraContentArea returns it.
     */
    public final LinearLayout container;
    /**
     * From id iconImageView; getIconImageView returns it.
     */
    public final ImageView leadingIcon;
    /**
     * From id rightIconImageView; getRightIconImageView returns it.
     */
    public final ImageView trailingIcon;
    /**
     * From id subtitleTextView; getSubtitleTextView returns it.
     */
    public final TextView titleText;
    /**
     * From id titleTextView; getTitleTextView returns it.
     */
    public final TextView subtitleText;

    /**
     * Two CardView arguments arrive; the field card takes card1, the third argument, and the
     * second argument, card, is discarded even though it shares the field's name.
     */
    public WidgetInfoRowViewBinding(LinearLayout rootView, FrameLayout frame, CardView card, SmallButton smallButton, TextView hint, AppCompatEditText inputField, CardView card1, AppCompatEditText secondInput, LinearLayout container, ImageView leadingIcon, ImageView trailingIcon, TextView titleText, TextView subtitleText) {
        long startTime = System.currentTimeMillis();
        this.rootView = rootView;
        this.frame = frame;
        this.smallButton = smallButton;
        this.hint = hint;
        this.inputField = inputField;
        // Uses card1, the later parameter; this.card is not assigned from the earlier parameter
        // named card.
        this.card = card1;
        this.secondInput = secondInput;
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        // The two stamps are read back to back and reported together under one label; the returned
        // root is this.rootView.
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.getRoot");
        return root;
    }


  public FrameLayout getBadgeFrameLayoutView() {
    return frame;
  }

  public SmallButton getDetailButton() {
    return smallButton;
  }

  public TextView getDetailTextView() {
    return hint;
  }

  public AppCompatEditText getEditTextMultiLine() {
    return inputField;
  }

  public CardView getEditTextMultiLineContainer() {
    return card;
  }

  public AppCompatEditText getEditTextSingleLine() {
    return secondInput;
  }

  public LinearLayout getExtraContentArea() {
    return container;
  }

  public ImageView getIconImageView() {
    return leadingIcon;
  }

  public ImageView getRightIconImageView() {
    return trailingIcon;
  }

  public TextView getSubtitleTextView() {
    return titleText;
  }

  public TextView getTitleTextView() {
    return subtitleText;
  }

  public static WidgetInfoRowViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetInfoRowViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_info_row_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    WidgetInfoRowViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.inflate");
    return _result;
  }

  public static WidgetInfoRowViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // A null lookup breaks out with id still holding that view's id; the remaining ids are
    // skipped.
    missingId: {
      id = R.id.badgeFrameLayoutView;
      FrameLayout badgeFrameLayoutView = (FrameLayout) root.findViewById(id);
      if (badgeFrameLayoutView == null) {
        break missingId;
      }
      // The id cardView is required here, yet the view becomes the constructor's discarded card
      // argument.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.detailButton;
      SmallButton detailButton = (SmallButton) root.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }
      id = R.id.detailTextView;
      TextView detailTextView = (TextView) root.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }
      id = R.id.editTextMultiLine;
      AppCompatEditText editTextMultiLine = (AppCompatEditText) root.findViewById(id);
      if (editTextMultiLine == null) {
        break missingId;
      }
      id = R.id.editTextMultiLineContainer;
      CardView editTextMultiLineContainer = (CardView) root.findViewById(id);
      if (editTextMultiLineContainer == null) {
        break missingId;
      }
      id = R.id.editTextSingleLine;
      AppCompatEditText editTextSingleLine = (AppCompatEditText) root.findViewById(id);
      if (editTextSingleLine == null) {
        break missingId;
      }
      id = R.id.extraContentArea;
      LinearLayout extraContentArea = (LinearLayout) root.findViewById(id);
      if (extraContentArea == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) root.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.rightIconImageView;
      ImageView rightIconImageView = (ImageView) root.findViewById(id);
      if (rightIconImageView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) root.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // The same-typed arguments (two CardViews, two AppCompatEditTexts, two ImageViews and three
      // TextViews) would compile in any order, so their positions alone decide which field each
      // view lands in.
      WidgetInfoRowViewBinding _result = new WidgetInfoRowViewBinding((LinearLayout) root, badgeFrameLayoutView, cardView, detailButton, detailTextView, editTextMultiLine, editTextMultiLineContainer, editTextSingleLine, extraContentArea, iconImageView, rightIconImageView, subtitleTextView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.bind");
      return _result;
    }
    // Turns the failed id into its resource name for the message; the timing is reported before
    // the throw.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
