/*
 * Connects the chat conversation fragment's layout to typed fields under a FrameLayout root.
 * inflate creates R.layout.fragment_chat_conversation, attaches it to a parent when asked, and
 * calls bind. bind requires five ids in alphabetical order and throws a NullPointerException
 * naming the first one it cannot find. The binding keeps the input bar, profile card, its
 * container and the message list. The accessors return these under layout-id names such as
 * getRvList. Timing goes to LogFormatter under fixed labels.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.chat.ChatInputBarView;
import com.soldalio.naren.ui.widget.chat.ChatProfileCardView;

/**
 * Binds the chat conversation fragment: a FrameLayout root holding the input bar, profile card and
 * a content layout with the message list.
 */
public final class FragmentChatConversationBinding implements ViewBinding {
  /**
   * Comes from bind's FrameLayout cast of the inflated root.
   */
  public final FrameLayout rootView;

  /**
   * Filled from R.id.chatProfileCardViewContainer, so getChatProfileCardViewContainer returns this
   * field rather than the card itself.
   */
  public final LinearLayout contentLayout;

  /**
   * Filled from R.id.chatInputBarView; getChatInputBarView returns it.
   */
  public final ChatInputBarView inputBar;

  /**
   * Filled from R.id.rvList and returned by getRvList.
   */
  public final RecyclerView messageList;

  /**
   * Filled from R.id.chatProfileCardView; getChatProfileCardView returns it.
   */
  public final ChatProfileCardView profileCard;

  /**
   * The constructor takes the input bar and profile card first; field declaration order differs,
   * so match callers to this signature.
   */
  public FragmentChatConversationBinding(FrameLayout rootView,
      ChatInputBarView inputBar, ChatProfileCardView profileCard,
      LinearLayout contentLayout, RecyclerView messageList,
      TitleBar titleBar) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.inputBar = inputBar;
    this.profileCard = profileCard;
    this.contentLayout = contentLayout;
    // messageList is a RecyclerView; its adapter and layout manager are set elsewhere.
    this.messageList = messageList;
    // The fixed label reports constructor time.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.<init>");
  }

  /**
   * The FrameLayout is returned as a View; read rootView for FrameLayout methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the FrameLayout root stored at construction.
    FrameLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.getRoot", _startTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.getRoot");
    return _result;
  }

  public ChatInputBarView getChatInputBarView() {
    return inputBar;
  }

  public ChatProfileCardView getChatProfileCardView() {
    return profileCard;
  }

  public LinearLayout getChatProfileCardViewContainer() {
    return contentLayout;
  }

  public RecyclerView getRvList() {
    return messageList;
  }

  /**
   * Null parent and false: the view is created unattached, and the caller adds it somewhere later.
   */
  public static FragmentChatConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent only supplies layout params; attachToRoot false means the layout root itself is
    // returned.
    View root = inflater.inflate(R.layout.fragment_chat_conversation, parent, false);
    // If true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the attach, so a bind failure leaves the root already in parent.
    FragmentChatConversationBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.inflate");
    return _result;
  }

  public static FragmentChatConversationBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Set before each lookup, so a break leaves it naming the first missing view.
    int id;
    // Each failed lookup breaks out here and skips construction.
    missingId: {
      id = R.id.chatInputBarView;
      ChatInputBarView chatInputBarView = (ChatInputBarView) root.findViewById(id);
      if (chatInputBarView == null) {
        break missingId;
      }
      id = R.id.chatProfileCardView;
      ChatProfileCardView chatProfileCardView = (ChatProfileCardView) root.findViewById(id);
      if (chatProfileCardView == null) {
        break missingId;
      }
      id = R.id.chatProfileCardViewContainer;
      LinearLayout chatProfileCardViewContainer = (LinearLayout) root.findViewById(id);
      if (chatProfileCardViewContainer == null) {
        break missingId;
      }
      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) root.findViewById(id);
      if (rvList == null) {
        break missingId;
      }
      // The title bar is required for the bind to succeed, yet the binding stores no field for it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The FrameLayout cast throws ClassCastException if the layout root is another type.
      FragmentChatConversationBinding _result = new FragmentChatConversationBinding((FrameLayout) root, chatInputBarView, chatProfileCardView, chatProfileCardViewContainer, rvList, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.bind");
      return _result;
    }
    // Produces the resource name of the missing id for the exception message.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw so that failed binds are timed as well.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
