package app.databinding;

import android.view.View;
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
  public final FrameLayout rootView;

  public final LinearLayout contentLayout;

  public final ChatInputBarView inputBar;

  public final RecyclerView messageList;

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

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the FrameLayout root stored at construction.
    FrameLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.getRoot", _startTime, "com.soldalio.naren.databinding.FragmentChatConversationBinding.getRoot");
    return _result;
  }
}
