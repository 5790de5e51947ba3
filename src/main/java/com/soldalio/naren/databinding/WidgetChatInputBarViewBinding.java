/*
 * Binds the chat input bar layout, a LinearLayout root, to six ImageButtons, the card around the
 * input and an AppCompatEditText. inflate builds the tree from R.layout.widget_chat_input_bar_view
 * and calls bind. bind requires eight ids. Views pass through three naming schemes (layout id,
 * constructor parameter, field), so the mapping is noted at each field; the getters, named after
 * the ids, return the matching view.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;

import app.util.text.LogFormatter;

/**
 * Fields are final and assigned once in the constructor, and each getter returns one of them
 * unchanged.
 */
public final class WidgetChatInputBarViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the view from R.id.buttonChatQQ; getButtonChatQQ returns it.
     */
    public final ImageButton fifthButton;

    /**
     * Holds the view from R.id.buttonChatGift; getButtonChatGift returns it.
     */
    public final ImageButton firstButton;

    /**
     * Holds the view from R.id.buttonPlus; getButtonPlus returns it.
     */
    public final ImageButton fourthButton;

    /**
     * Holds the view from R.id.editText; getEditText returns it.
     */
    public final AppCompatEditText inputText;

    /**
     * Holds the view from R.id.buttonChatVoice; getButtonChatVoice returns it.
     */
    public final ImageButton secondButton;

    /**
     * Holds the view from R.id.buttonChatWechat; getButtonChatWechat returns it.
     */
    public final ImageButton sixthButton;

    /**
     * Holds the view from R.id.buttonChatImage; getButtonChatImage returns it.
     */
    public final ImageButton thirdButton;

    /**
     * Arguments are matched only by position. bind passes buttonChatGift, buttonChatImage,
     * buttonChatQQ, buttonChatVoice, buttonChatWechat and buttonPlus into the six ImageButton
     * parameters in that order, whatever the parameter names suggest. Because all six share a
     * type, reordering either list still compiles but changes which button each getter returns.
     */
    public WidgetChatInputBarViewBinding(LinearLayout rootView,
            ImageButton cameraButton,
            ImageButton emojiButton,
            ImageButton exchangeWechatButton,
            ImageButton voiceCallButton,
            ImageButton videoCallButton,
            ImageButton diamondButton,
            CardView inputArea,
            AppCompatEditText inputText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.fifthButton = exchangeWechatButton;
        this.firstButton = cameraButton;
        this.fourthButton = diamondButton;
        this.inputText = inputText;
        this.secondButton = voiceCallButton;
        this.sixthButton = videoCallButton;
        this.thirdButton = emojiButton;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Two clock samples are taken consecutively and reported together; the root is returned as
        // stored.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.getRoot");
        return linearLayout;
    }

  public ImageButton getButtonChatGift() {
    return firstButton;
  }

  public ImageButton getButtonChatImage() {
    return thirdButton;
  }

  public ImageButton getButtonChatQQ() {
    return fifthButton;
  }

  public ImageButton getButtonChatVoice() {
    return secondButton;
  }

  public ImageButton getButtonChatWechat() {
    return sixthButton;
  }

  public ImageButton getButtonPlus() {
    return fourthButton;
  }

  public AppCompatEditText getEditText() {
    return inputText;
  }

  public static WidgetChatInputBarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params only. The root is attached afterwards when
   * attachToParent is true, which needs a non-null parent.
   */
  public static WidgetChatInputBarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_chat_input_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetChatInputBarViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.inflate");
    return _result;
  }

  public static WidgetChatInputBarViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Eight lookups run in alphabetical id order. The first null leaves id at that view's id, and
    // the remaining ids are not searched.
    missingId: {
      id = R.id.buttonChatGift;
      ImageButton buttonChatGift = (ImageButton) root.findViewById(id);
      if (buttonChatGift == null) {
        break missingId;
      }
      id = R.id.buttonChatImage;
      ImageButton buttonChatImage = (ImageButton) root.findViewById(id);
      if (buttonChatImage == null) {
        break missingId;
      }
      id = R.id.buttonChatQQ;
      ImageButton buttonChatQQ = (ImageButton) root.findViewById(id);
      if (buttonChatQQ == null) {
        break missingId;
      }
      id = R.id.buttonChatVoice;
      ImageButton buttonChatVoice = (ImageButton) root.findViewById(id);
      if (buttonChatVoice == null) {
        break missingId;
      }
      id = R.id.buttonChatWechat;
      ImageButton buttonChatWechat = (ImageButton) root.findViewById(id);
      if (buttonChatWechat == null) {
        break missingId;
      }
      id = R.id.buttonPlus;
      ImageButton buttonPlus = (ImageButton) root.findViewById(id);
      if (buttonPlus == null) {
        break missingId;
      }
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.editText;
      AppCompatEditText editText = (AppCompatEditText) root.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      WidgetChatInputBarViewBinding _result = new WidgetChatInputBarViewBinding((LinearLayout) root, buttonChatGift, buttonChatImage, buttonChatQQ, buttonChatVoice, buttonChatWechat, buttonPlus, cardView, editText);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.bind");
      return _result;
    }
    // Reports timing on the failure path, then throws a NullPointerException naming the missing
    // resource.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
